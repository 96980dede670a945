package unnamed;

import okhttp3.OkHttpClient;

/** OkHttp's client, built from a {@link bi2}. */
public class ci2 extends OkHttpClient {
    public ci2(bi2 builder) {
        super(builder.toBuilder());
    }
}

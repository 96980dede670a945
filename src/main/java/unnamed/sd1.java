package unnamed;

import okhttp3.Interceptor;

/** An OkHttp interceptor. */
public interface sd1 extends Interceptor {
}

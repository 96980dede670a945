package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Short name for kotlin.Deprecated, used without a message. */
@Retention(RetentionPolicy.RUNTIME)
public @interface mh0 {
}

package unnamed

import java.nio.charset.Charset

/** kotlin.text.Charsets as Java reads it. */
object TextEncodings {
    @JvmField val UTF_8: Charset = Charsets.UTF_8
}

package unnamed

import java.util.regex.Pattern

/** kotlin.text.Regex as Java reads it: the compiled pattern is a field. */
class Charset2(pattern: String) {
    @JvmField val pattern: Pattern = Regex(pattern).toPattern()
}

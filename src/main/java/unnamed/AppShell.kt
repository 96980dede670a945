package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable

/** The activity base of MainActivity: androidx ComponentActivity. */
open class HostActivity : ComponentActivity()

object WindowSetup {
    /** Draws the app behind the system bars (enableEdgeToEdge). */
    @JvmStatic
    fun apply(activity: ComponentActivity) = activity.enableEdgeToEdge()
}

object ContentSetter {
    @JvmStatic
    fun set(activity: ComponentActivity, content: @Composable () -> Unit) = activity.setContent(content = content)
}

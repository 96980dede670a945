package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.selbenex.agent.ScreenReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeBridgeTest {

    /** AuthGate's path: a saved nav controller and a real NavHost, driven through the composer wrapper. */
    @Test
    fun navHostThroughTheWrapperShowsTheStartRoute() {
        var controller: NavHostController? = null
        val activity = show {
            val composer = ComposerAdapter.of(currentComposer)
            val context = composer.consume(CompositionLocals.localContext) as android.content.Context
            val saver = NavStateSaver(NavSaveAction(6), NavRestoreAction(context, 3), 8)
            val nav = SaveableRemember.rememberSaved(arrayOf<Any?>(), saver, NavControllerFactory(context, 28), composer, 0) as NavHostController
            controller = nav
            NavHosts.navHost(nav, "login_screen", null, null, null, null, null, null, null, null, object : OneArgFunction {
                override fun invoke(builder: Any?): Any? {
                    (builder as NavGraphBuilder).composable("login_screen") { PrivacyButtonContent() }
                    return Unit
                }
            }, composer, 0)
        }
        assertEquals("login_screen", controller!!.currentDestination?.route)
        assertTrue(ScreenReader.visibleText(activity).contains("Privacy"))
    }

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ContentSetter.set(activity, content)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        return activity
    }
}

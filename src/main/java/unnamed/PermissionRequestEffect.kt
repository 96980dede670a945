package unnamed

import android.Manifest
import android.os.Build
import kotlin.coroutines.Continuation

/**
 * LaunchedEffect(Unit) (mode 0): asks once for the runtime permissions the protection checklist
 * still misses (location, notifications, photos).
 */
class PermissionRequestEffect(
    @JvmField val launcher: h42, @JvmField val uiState: sb2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?, @JvmField val mode: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) {
        val state = uiState.value as DashboardUiState
        val missing = buildList {
            if (!state.locationGranted) addAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            if (!state.notificationGranted && Build.VERSION.SDK_INT >= 33) add(Manifest.permission.POST_NOTIFICATIONS)
            if (!state.galleryGranted) add(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (missing.isNotEmpty()) launcher.launch(missing.toTypedArray())
    }
}

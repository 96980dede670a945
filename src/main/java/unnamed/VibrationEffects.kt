package unnamed

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The vibration patterns the app plays. */
object VibrationEffects {
    /** A single 200 ms pulse, as long as the plain fallback before API 26. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun confirmation(): VibrationEffect = VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
}

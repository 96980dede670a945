package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight

/** Alignment.Vertical under its short name. */
class up(real: Alignment.Vertical) : VerticalAlignment(real)

/** Arrangement.Vertical under its short name. */
class xj(real: Arrangement.Vertical) : VerticalArrangement(real)

/** The Alignment companion's constants under their short names. */
object h51 {
    @JvmField val c_2: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.TopEnd
    @JvmField val g: Alignment = Alignment.Center
    @JvmField val m = up(Alignment.Top)
    @JvmField val n = up(Alignment.CenterVertically)
    @JvmField val q: Alignment.Horizontal = Alignment.Start
    @JvmField val r: Alignment.Horizontal = Alignment.CenterHorizontally
}

/** Arrangement's constants under their short names. */
object pg4 {
    @JvmField val c = xj(Arrangement.Top)
    @JvmField val d = xj(Arrangement.Center)
    @JvmField val a = HorizontalArrangement(Arrangement.Start)
    @JvmField val e = HorizontalArrangement(Arrangement.SpaceBetween)
}

/** FontWeight constants as PairingScreen.kt reads them (it imports them as qz0; the Java files' qz0 is a holder). */
object FontWeights {
    @JvmField val f: FontWeight = FontWeight.Medium
    @JvmField val g: FontWeight = FontWeight.SemiBold
    @JvmField val h: FontWeight = FontWeight.Bold
}

/** The material icon of the pairing badge. */
object aj4 {
    @JvmStatic fun f(): ImageVector = Icons.Filled.Lock
}

/** Window-insets padding: a(modifier, side) pads by the status bars (a), navigation bars (b) or keyboard (c). */
object y75 {
    @JvmField val a = 0
    @JvmField val b = 1
    @JvmField val c = 2

    @JvmStatic
    fun a(modifier: Modifier, side: Int): Modifier = when (side) {
        a -> modifier.statusBarsPadding()
        b -> modifier.navigationBarsPadding()
        else -> modifier.imePadding()
    }
}

/*
 * Forwards the Kotlin composable call to the Java artwork function, wrapping the modifier and the
 * current composer in the adapters that function takes.
 */
package com.selbenex.agent.presentation.blocked.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.ComposerAdapter

/** The blocked screen's mascot: the Kotlin call into the Java artwork. */
@Composable
fun BlockedMascotArtwork(state: String, modifier: Modifier = Modifier, size: Dp = 140.dp, animate: Boolean = true) {
    // Only the number of the size is passed, so the default 140.dp arrives as 140f.
    BlockedMascotArtworkKt.BlockedMascotArtwork_942rkJo(
        state, unnamed.Modifier(modifier), size.value, animate, ComposerAdapter.of(currentComposer), 0, 0,
    )
}

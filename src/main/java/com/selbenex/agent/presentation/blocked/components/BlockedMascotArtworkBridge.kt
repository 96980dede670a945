package com.selbenex.agent.presentation.blocked.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The blocked screen's mascot: the Kotlin call into the recovered Java artwork
 * (BlockedMascotArtworkKt.BlockedMascotArtwork_942rkJo). That file waits for the bridge's Compose
 * names, so until it compiles in this draws nothing; the join then is
 * `BlockedMascotArtwork_942rkJo(state, unnamed.Modifier(modifier), size.value, animate, ComposerAdapter.of(currentComposer), 0, 0)`.
 */
@Composable
fun BlockedMascotArtwork(state: String, modifier: Modifier = Modifier, size: Dp = 140.dp, animate: Boolean = true) {
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.currentComposer
import com.selbenex.agent.presentation.dashboard.DashboardViewModel

/**
 * The dashboard scaffold's bars: the top bar (the tab's title and the header actions,
 * ScheduleScreenLambda 4) and the bottom bar that switches between the overview and the rules.
 */
class ScaffoldBars private constructor(
    @JvmField val selectedTab: sb2, @JvmField val uiState: sb2, @JvmField val viewModel: DashboardViewModel, @JvmField val bottom: Boolean,
) : (Any?, Any?) -> Any? {
    constructor(selectedTab: sb2, uiState: sb2, viewModel: DashboardViewModel) : this(selectedTab, uiState, viewModel, false)
    constructor(viewModel: DashboardViewModel, selectedTab: sb2, uiState: sb2) : this(selectedTab, uiState, viewModel, true)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val tab = selectedTab.value as DashboardTab
        composerOf(composer).call {
            if (!bottom) {
                TopAppBar(
                    title = { Text(if (tab == DashboardTab.OVERVIEW) "Selbenex" else "Rules", maxLines = 1) },
                    actions = { ScheduleScreenLambda(viewModel, 4).invoke(j63(this), ComposerAdapter.of(currentComposer), 0) },
                )
            } else {
                NavigationBar {
                    NavigationBarItem(
                        selected = tab == DashboardTab.OVERVIEW, onClick = { selectedTab.value = DashboardTab.OVERVIEW },
                        icon = { Icon(Icons.Filled.Home, contentDescription = null) }, label = { Text("Home") },
                    )
                    NavigationBarItem(
                        selected = tab == DashboardTab.RULES, onClick = { selectedTab.value = DashboardTab.RULES },
                        icon = { Icon(Icons.Filled.List, contentDescription = null) }, label = { Text("Rules") },
                    )
                }
            }
        }
        return Unit
    }
}

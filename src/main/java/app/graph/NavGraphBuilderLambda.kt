package app.graph

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.NavigationState
import app.navigation.AccountsDestination
import app.navigation.RequestsDestination
import app.navigation.SettingsDestination
import app.screen.Owner
import app.screen.PaddedContentLambda
import app.settings.SettingsPage
import app.theme.ThemeViewModel
import app.ui2.AccountsScreen
import app.viewmodel.ViewModel

/**
 * The dashboard's navigation graph (kind 3): the accounts with their codes, the pending login
 * requests (their list is the navigation state's, which the bottom bar's badge also follows), and
 * the settings, which change the theme the dashboard is drawn in.
 */
class NavGraphBuilderLambda(
    val themeViewModel: ThemeViewModel,
    val kind: Int,
    val navigationState: NavigationState,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(AccountsDestination.route) {
            AccountsScreen()
        }
        builder.composable(RequestsDestination.route) {
            val owner: Owner = hiltViewModel()
            val listModel = remember(owner, navigationState) { ViewModel(owner.repository, navigationState) }
            val items = navigationState.items.collectAsState()
            Scaffold { PaddedContentLambda(owner, listModel, items)(it) }
        }
        builder.composable(SettingsDestination.route) {
            SettingsPage(themeViewModel)
        }
    }
}

package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * The click on a bottom-navigation entry: unless the entry is already selected, navigate to its
 * route, popping up to the graph's start destination (keeping its state), as a single top.
 */
class NavItemClickAction(
    val selected: Boolean,
    val navController: NavController,
    val item: NavItem
) : () -> Unit {
    override fun invoke() {
        if (selected) return
        navController.navigate(item.route) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }
}

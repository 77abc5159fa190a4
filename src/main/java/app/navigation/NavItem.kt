package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/** One entry of the bottom navigation bar: its route, its icon and the string id of its label. */
data class NavItem(val route: String, val icon: ImageVector, val labelRes: Int)

/*
 * Gives each dashboard page its route, icon and label id. NavGraphBuilderLambda registers its
 * composables under these same route values, so changing a route here changes it in both places.
 */
package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import com.lanvirio.android.authenticator.R

/** The dashboard's three pages, in the order of its bottom bar. */
val AccountsDestination = NavItem("accounts", Icons.Filled.Lock, R.string.accounts_title)

val RequestsDestination = NavItem("requests", Icons.Filled.Notifications, R.string.pending_requests_title)

val SettingsDestination = NavItem("settings", Icons.Filled.Settings, R.string.settings)

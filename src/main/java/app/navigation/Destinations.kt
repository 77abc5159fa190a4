package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import com.lanvirio.android.authenticator.R

/** The dashboard's three pages, in the order of its bottom bar (DashboardDestination = NavItem). */
val StartDestination = NavItem("accounts", Icons.Filled.Lock, R.string.accounts_title)

val SecondDestination = NavItem("requests", Icons.Filled.Notifications, R.string.pending_requests_title)

val ThirdDestination = NavItem("settings", Icons.Filled.Settings, R.string.settings)

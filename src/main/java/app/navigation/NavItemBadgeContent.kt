package app.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.theme.AppColors
import com.lanvirio.android.authenticator.R

/**
 * The icon of a bottom-navigation entry inside its badge box: drawn like the entry's plain icon,
 * in AppColors.highlight when selected and the scheme's onPrimary colour otherwise.
 */
class NavItemBadgeContent(val item: NavItem, val selected: Boolean) {
    @Composable
    operator fun invoke() {
        val tint = if (selected) AppColors.highlight else MaterialTheme.colorScheme.onPrimary
        Icon(item.icon, null, Modifier.size(dimensionResource(R.dimen.nav_item_icon_size)), tint)
    }
}

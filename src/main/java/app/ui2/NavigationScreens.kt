@file:JvmName("NavigationKt")

package app.navigation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import app.ui.SearchScreenContent

@Composable
fun NavigationContent(navController: NavController, destinations: List<NavItem>, viewModel: NavigationState) {
	// Recomposes each time the item flow emits.
	val persistedItems = viewModel.items.collectAsState()
	// Null until the back stack has an entry. Until then currentDestination is null.
	val currentScreen by navController.currentBackStackEntryFlow.collectAsState(initial = null)
	val currentDestination = currentScreen?.destination?.route
	// The bottom padding is applied after the navigation-bar inset, so it adds extra space above
	// the bar.
	Box(
		Modifier.fillMaxWidth()
			.padding(horizontal = dimensionResource(2131166018), vertical = dimensionResource(2131166019))
			.navigationBarsPadding()
			.padding(bottom = dimensionResource(2131166020))
	) {
		// The border uses the same rounded shape as the surface so the outline follows the clipped
		// corners. Border and fill share the tertiary color.
		Surface(
			modifier = Modifier.fillMaxWidth()
				.height(dimensionResource(2131165268))
				.border(
					dimensionResource(2131165267),
					MaterialTheme.colorScheme.tertiary,
					RoundedCornerShape(dimensionResource(2131166024))
				),
			shape = RoundedCornerShape(dimensionResource(2131166024)),
			color = MaterialTheme.colorScheme.tertiary,
			shadowElevation = dimensionResource(2131165336)
		) {
			SearchScreenContent(destinations, currentDestination.orEmpty(), navController, persistedItems)()
		}
	}
}

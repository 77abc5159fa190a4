/*
 * Draws the bottom navigation bar. It watches the pending items from the navigation state and the
 * current back-stack route, then passes both, with the destinations, to SearchScreenContent inside
 * a rounded, bordered surface.
 */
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
import com.lanvirio.android.authenticator.R

@Composable
fun NavigationContent(navController: NavController, destinations: List<NavItem>, viewModel: NavigationState) {
	// This stays a State object rather than an unwrapped value, because SearchScreenContent takes
	// the State itself.
	val pendingRequests = viewModel.items.collectAsState()
	// This is null until the controller emits its first back-stack entry, so the route below has
	// to allow null.
	val currentScreen by navController.currentBackStackEntryFlow.collectAsState(initial = null)
	val currentDestination = currentScreen?.destination?.route
	Box(
		Modifier.fillMaxWidth()
			.padding(horizontal = dimensionResource(R.dimen.content_padding), vertical = dimensionResource(R.dimen.small_padding))
			.navigationBarsPadding()
			.padding(bottom = dimensionResource(R.dimen.medium_spacing))
	) {
		Surface(
			modifier = Modifier.fillMaxWidth()
				.height(dimensionResource(R.dimen.nav_bar_height))
				.border(
					dimensionResource(R.dimen.nav_bar_border_width),
					MaterialTheme.colorScheme.tertiary,
					RoundedCornerShape(dimensionResource(R.dimen.nav_bar_corner_radius))
				),
			shape = RoundedCornerShape(dimensionResource(R.dimen.nav_bar_corner_radius)),
			color = MaterialTheme.colorScheme.tertiary,
			shadowElevation = dimensionResource(R.dimen.nav_bar_elevation)
		) {
			// With no entry yet, the route goes in as an empty string. SearchScreenContent returns
			// a composable lambda, which is invoked at once.
			SearchScreenContent(destinations, currentDestination.orEmpty(), navController, pendingRequests)()
		}
	}
}

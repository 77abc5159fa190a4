/*
 * Builds the Hilt view-model factory for a ViewModelStoreOwner by wrapping the owner's default
 * factory. Owners without a default factory get null, so viewModel() uses its standard factory.
 */
package app.ui2

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

// *** Hilt Integration ***
@Composable
fun hiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    if (owner is HasDefaultViewModelProviderFactory) {
        var context = LocalContext.current as Context
        val delegateFactory = owner.defaultViewModelProviderFactory

        // Unwraps ContextWrapper layers until it finds a ComponentActivity, since the
        // composition's context can be a wrapper around the activity.
        while (context is ContextWrapper) {
            if (context is ComponentActivity) {
                // Create a HiltViewModelFactory with the activity context
                return HiltViewModelFactory.createInternal(context, delegateFactory)
            }
            context = context.baseContext
        }
        // Reached when the chain ends at a non-wrapper context without meeting an activity.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
        )
    }
    // If this ViewModelStoreOwner is not a HasDefaultViewModelProviderFactory, return null
    return null
}

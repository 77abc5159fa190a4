/*
 * Finds the SharedViewModel scoped to the host activity, or failing that to the parent fragment.
 * It uses that owner's store, default factory and creation extras.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// *** Helpers ***

fun Fragment.sharedViewModel(hostFallback: Boolean): SharedViewModel
{
	var factoryProvider: HasDefaultViewModelProviderFactory? = null
	var ownerProvider: ViewModelStoreOwner? = null
	if (hostFallback) {
		this.activity?.apply {
			factoryProvider = this
			ownerProvider = this
		}
	}
	if (factoryProvider == null) {
		// With no parent fragment, apply runs on null and both fields become null, which leads to
		// the exception below.
		this.parentFragment.apply {
			factoryProvider = this
			ownerProvider = this
		}
	}
	if (factoryProvider == null) {
		throw IllegalStateException("view model not found")
	}
	val provider = ViewModelProvider(ownerProvider!!.viewModelStore, factoryProvider!!.defaultViewModelProviderFactory, factoryProvider!!.defaultViewModelCreationExtras)
	val modelName = SharedViewModel::class.qualifiedName
		?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
	// The key uses the DefaultKey prefix from ViewModelProvider.get(Class), so a lookup by class
	// alone shares this instance.
	return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", SharedViewModel::class.java)
}

/*
 * Activity opened from FirebaseService's notification tap, with the request in the extra "data";
 * it shows the request in NotificationCard and passes the flag "isUserDeleted" in as
 * truncateMessage. Hilt is wired by hand as on the main screen: an injector in init, a lazily
 * locked component manager, and a saved-state holder set in onCreate and cleared in onDestroy.
 */
package com.lanvirio.android.authenticator.ui.screens.pushNotification

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.login.ActivityInjector
import app.ui.AppSurface
import app.ui2.NotificationCard
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The push request screen: the request of the extra "data" with its details and the approve and
 * deny buttons; with "isUserDeleted" it also tells that the account is no longer on this device.
 */
class PushNotificationActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField
    var injected = false

    init {
        // Runs as soon as the activity gets a context, so injection is done before the rest of
        // onCreate runs.
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    private fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder.also {
                // An invalid holder gets the activity's default view-model creation extras so a
                // SavedStateHandle can be built for its view models.
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
        // IntentCompat reads the typed parcelable across API levels; FirebaseService puts the
        // request under this key.
        val response = IntentCompat.getParcelableExtra(intent, "data", NotificationResponse::class.java)
        if (response == null) {
            // Without a request there is nothing to show.
            finish()
            return
        }
        // A missing extra counts as the account still being present. FirebaseService sets this
        // flag from the database when the notification is posted, not when it is tapped.
        val isUserDeleted = intent.getBooleanExtra("isUserDeleted", false)
        setContent {
            AppSurface {
                NotificationCard(response = response, truncateMessage = isUserDeleted)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}

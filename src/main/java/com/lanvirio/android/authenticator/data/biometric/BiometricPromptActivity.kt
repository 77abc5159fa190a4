package com.lanvirio.android.authenticator.data.biometric

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.login.BiometricCallback
import auth.biometric.BiometricPromptCompat
import auth.biometric.notificationActionContinuation
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import com.lanvirio.android.authenticator.network.firebase.FirebaseService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger
import app.login.ActivityInjector
import app.repository.RegisteredUserRepository
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import util.IntentHelper

/**
 * Activity that presents a biometric prompt for a push-notification response.
 *
 * The flow is:
 * 1. Parse the [NotificationResponse] from the intent.
 * 2. Show a biometric prompt via [BiometricPromptCompat].
 * 3. On success, hand the user's decision to [notificationActionContinuation].
 *
 * @see BiometricPromptCompat
 * @see notificationActionContinuation
 */
class BiometricPromptActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    lateinit var userRepository: RegisteredUserRepository

    /** Injected biometric prompt wrapper. */
    @Inject
    lateinit var biometric: BiometricPromptCompat

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /** Registers the listener that runs once a context is available. */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    /** Delegates to the activity-scoped component manager. */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /** Wraps the view-model factory provided by the superclass. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Initialises the activity, logs notification receipt, and triggers the biometric prompt.
     *
     * On API 33+ uses [IntentHelper.getNotificationResponse]; on older API levels
     * falls back to the standard `getParcelableExtra` call.
     *
     * @param savedInstanceState Saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setDimAmount(DIM_AMOUNT.toFloat())
        initialize(savedInstanceState)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the notification posted under this fixed id; it must match the id used when
        // posting, or the notification stays visible.
        notificationManager.cancel(FirebaseService.NOTIFICATION_ID)
        Logger.log("NotificationActionReceiver onReceive called")

        val payload: NotificationResponse? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentHelper.getNotificationResponse(intent)
            } else {
                // Before API 33 the untyped getParcelableExtra is used; the key "response" must
                // match the extra the sender put on the intent.
                intent.getParcelableExtra("response")
            }

        if (payload != null) {
            // Only onError closes the activity; a fallback is ignored, and onSuccess answers with
            // the notification action that opened this activity, together with the payload.
            biometric.authenticate(
                activity = this,
                onSuccess = BiometricCallback(this, 4, payload),
                onError = { finish() },
                onFallback = {},
            )
        } else {
            Logger.warn("NotificationResponse is null")
            // Without a payload there is nothing to answer, so the activity closes without showing
            // the prompt.
            finish()
        }
    }

    /** Clears the reference held by [savedStateHandleHolder]. */
    override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras set in initialize.
        savedStateHandleHolder?.clear()
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentManagerLock = Any()

    @JvmField
    var injected = false

    /** Lazily creates the component manager, guarded by [componentManagerLock]. */
    private fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager; @Volatile makes the write visible to the unlocked first
                // check.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Never null here: the field is assigned above and never cleared.
        return componentManager!!
    }

    /**
     * Calls `super.onCreate` and, when the application provides a generated component,
     * fills [savedStateHandleHolder] from the component manager.
     *
     * @param savedInstanceState Optional saved state bundle.
     */
    private fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasComponent = application is GeneratedComponentManager<*>
        // When the application has no generated component, savedStateHandleHolder stays null, which
        // the safe call in onDestroy allows for.
        if (hasComponent) {
            savedStateHandleHolder =
                componentManager().savedStateHandleHolder.apply {
                    if (isInvalid) setExtras(this@BiometricPromptActivity.defaultViewModelCreationExtras)
                }
        }
    }

    /**
     * Launches [notificationActionContinuation] on the IO dispatcher with the user's decision.
     *
     * @param context         Application or activity [Context].
     * @param accept          Whether the user approves the request (true) or denies it.
     * @param response        The [NotificationResponse] taken from the intent.
     */
    fun performApiCall(
        context: Context,
        accept: Boolean,
        response: NotificationResponse,
    ) {
        Logger.log("Performing Api Call")
        // This scope is not tied to the activity's lifecycle, so the launched work keeps running
        // after finish() or onDestroy.
        val coroutineAppScope = CoroutineScope(Dispatchers.IO)
        coroutineAppScope.launch {
                notificationActionContinuation(
                    activity = this@BiometricPromptActivity,
                    response = response,
                    accept = accept,
                    context = context,
                )
        }
    }

    private companion object {
        /** Window dim amount; `0` leaves the content behind the prompt undimmed. */
        private const val DIM_AMOUNT = 0
    }
}

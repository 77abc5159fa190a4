package com.lanvirio.android.authenticator.data.biometric

import J3.p5_2
import L6.b_2
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.a0_2
import auth.biometric.BiometricPromptCompat
import auth.biometric.NotificationActionContinuation
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import app.login.ActivityInjector
import r5.c_2
import app.repository.RegisteredUserRepository
import t2.t_2
import util.IntentHelper

/**
 * Activity that presents a biometric prompt for a push-notification response.
 *
 * The flow is:
 * 1. Parse the [NotificationResponse] from the intent.
 * 2. Show a biometric prompt via [BiometricPromptCompat].
 * 3. On success, hand the user's decision to [NotificationActionContinuation].
 *
 * @see BiometricPromptCompat
 * @see NotificationActionContinuation
 */
class BiometricPromptActivity : t_2(), b_2 {
    lateinit var viewModelFactory: RegisteredUserRepository

    /** Injected biometric prompt wrapper. */
    @Inject
    lateinit var biometric: BiometricPromptCompat

    private var promptHelper: c_2? = null

    /** Registers the listener that runs once a context is available. */
    init {
        l(ActivityInjector(this, 1))
    }

    /** Delegates to the activity-scoped component manager. */
    override fun c(): Any = componentManager().c()

    /** Wraps the view-model factory provided by the superclass. */
    override fun e(): a0_2 = p5_2.a(this, super.e())

    /**
     * Initialises the activity, logs notification receipt, and triggers the biometric prompt.
     *
     * On API 33+ uses [IntentHelper.getNotificationResponse]; on older API levels
     * falls back to the standard `getParcelableExtra` call.
     *
     * @param savedInstanceState Saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setDimAmount(DEFAULT_VALUE.toFloat())
        initialize(savedInstanceState)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the notification posted under this fixed id; it must match the id used when
        // posting, or the notification stays visible.
        notificationManager.cancel(120456)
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
            // Only onError closes the activity; a failed match is ignored, and onSuccess forwards
            // the flag together with the payload.
            biometric.authenticate(
                activity = this,
                onSuccess = { isApproved -> performApiCall(this, isApproved, payload) },
                onError = { finish() },
                onFailed = {},
            )
        } else {
            Logger.warn("NotificationResponse is null")
            // Without a payload there is nothing to answer, so the activity closes without showing
            // the prompt.
            finish()
        }
    }

    /** Clears the reference held by [promptHelper]. */
    override fun onDestroy() {
        super.onDestroy()
        // Drops the value set from f() in initialize.
        promptHelper?.Y = null
    }

    @Volatile
    private var componentManager: J6.b_2? = null

    private val componentManagerLock = Any()

    var injected = false

    /** Lazily creates the component manager, guarded by [componentManagerLock]. */
    private fun componentManager(): J6.b_2 {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager; @Volatile makes the write visible to the unlocked first
                // check.
                if (componentManager == null) {
                    componentManager = J6.b_2(this)
                }
            }
        }
        // Never null here: the field is assigned above and never cleared.
        return componentManager!!
    }

    /**
     * Calls `super.onCreate` and, when the application provides a generated component,
     * fills [promptHelper] from the component manager.
     *
     * @param savedInstanceState Optional saved state bundle.
     */
    private fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasComponent = application is b_2
        // When the application is not a b_2, promptHelper stays null, which the safe call in
        // onDestroy allows for.
        if (hasComponent) {
            promptHelper =
                componentManager().b().apply {
                    with(A()) {
                        if (this) Y = this@BiometricPromptActivity.f()
                    }
                }
        }
    }

    /**
     * Launches [NotificationActionContinuation] on the IO dispatcher with the user's decision.
     *
     * @param context         Application or activity [Context].
     * @param isBiometricPass Result flag passed on from the biometric prompt.
     * @param response        The [NotificationResponse] taken from the intent.
     */
    private fun performApiCall(
        context: Context,
        isBiometricPass: Boolean,
        response: NotificationResponse,
    ) {
        Logger.log("Performing Api Call")
        // This scope is not tied to the activity's lifecycle, so the launched work keeps running
        // after finish() or onDestroy.
        val coroutineAppScope = CoroutineScope(Dispatchers.IO)
        coroutineAppScope.launch(
            block =
                NotificationActionContinuation(
                    context = this,
                    response = response,
                    isBiometricPass = isBiometricPass,
                    activityContext = context,
                ),
        )
    }

    private companion object {
        /** Window dim amount; `0` leaves the content behind the prompt undimmed. */
        private const val DEFAULT_VALUE = 0
    }
}

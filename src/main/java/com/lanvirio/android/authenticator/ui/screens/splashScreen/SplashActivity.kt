package com.lanvirio.android.authenticator.ui.screens.splashScreen

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.T_2
import androidx.lifecycle.a0_2
import app.login.ActivityInjector
import app.login.CallbackAdapter
import app.login.ComposeLambda
import app.login.SplashLaunchCoroutine
import app.login.SplashViewModel
import app.login.SplashViewModelProducer
import E.e_2
import J3.p5_2
import L6.b_2
import g.a_2
import app.appcompat.internal.g_2
import m7.x_2
import r5.c_2

class SplashActivity : g_2(), b_2 {

    lateinit var sessionManager: c_2

    @Volatile
    var activityComponent: J6.b_2? = null
    val componentLock = Any()
    var componentInjected: Boolean = false

    init {
        l(ActivityInjector(this, 0))
    }

    val viewModel: SplashViewModel by e_2(
        SplashViewModel::class,
        SplashViewModelProducer(this, 1),
        SplashViewModelProducer(this, 0),
        SplashViewModelProducer(this, 2)
    )

    override fun e(): a0_2 {
        return p5_2.a(this, super.e())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call is made before onCreateBase and before the content is set, and its result is
        // handed to the content lambda.
        val updateLauncher = p(CallbackAdapter(0, this), a_2(1))

        onCreateBase(savedInstanceState)
        // A missing extra becomes the string "false", so the content always receives a non-null
        // value.
        val isUserAware: String = intent.getStringExtra("isUserAware") ?: "false"

        x_2.s(T_2.i(viewModel), null, SplashLaunchCoroutine(viewModel, null), 3)

        d.e_2.a(this, G0.b_2(-837704732, ComposeLambda(this, updateLauncher, isUserAware, 1), true))
    }

    override fun onDestroy() {
        super.onDestroy()
        // sessionManager is assigned only when the application is b_2, so it may be uninitialized
        // here.
        if (::sessionManager.isInitialized) {
            sessionManager.Y = null
        }
    }

    override fun c(): Any = getActivityComponent().c()

    fun getActivityComponent(): J6.b_2 {
        if (activityComponent == null) {
            synchronized(componentLock) {
                if (activityComponent == null) {
                    activityComponent = J6.b_2(this as Activity)
                }
            }
        }
        return activityComponent!!
    }

    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        if (application is b_2) {
            sessionManager = getActivityComponent().b()
            if (sessionManager.A()) sessionManager.Y = f()
        }
    }
}

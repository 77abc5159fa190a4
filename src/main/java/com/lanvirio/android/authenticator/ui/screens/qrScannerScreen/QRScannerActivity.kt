package com.lanvirio.android.authenticator.ui.screens.qrScannerScreen

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.a0_2
import app.account.AccountSwitcher
import app.login.ActivityInjector
import app.scanner.QRScannerContent
import app.scanner.QrScannerViewModel
import app.scanner.ScannerViewModelProducer
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import c.l_2
import D2.o_2
import E.e_2
import J3.p5_2
import L4.d_2
import L6.b_2
import r5.c_2

class QRScannerActivity : l_2(), b_2 {

    lateinit var sessionManager: c_2

    @Volatile
    var activityComponent: J6.b_2? = null

    lateinit var accountSwitcher: AccountSwitcher
    lateinit var registeredUser: RegisteredUser
    val componentLock = Any()
    var componentInjected = false

    init {
        l(ActivityInjector(this, 8))
    }

    val viewModel: QrScannerViewModel by e_2(
        QrScannerViewModel::class,
        ScannerViewModelProducer(this, 1),
        ScannerViewModelProducer(this, 0),
        ScannerViewModelProducer(this, 2)
    )

    override fun c(): Any = getActivityComponent().c()

    override fun e(): a0_2 {
        return p5_2.a(this, super.e())
    }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBase(savedInstanceState)

        a().a(this, o_2(this))
        // A missing extra counts as true.
        val isRegisterType = intent.getBooleanExtra(
            "isRegister",
            true
        )
        // On API 33 and up the read goes through d_2.D; older versions use the untyped
        // getParcelableExtra. Either path falls back to an empty RegisteredUser, so registeredUser
        // is never null.
        registeredUser = if (Build.VERSION.SDK_INT >= 33) {
            (d_2.D(intent) as RegisteredUser?)
                ?: RegisteredUser()
        } else {
            intent.getParcelableExtra<RegisteredUser>("registeredUser")
                ?: RegisteredUser()
        }
        d.e_2.a(this, G0.b_2(-1326190390, QRScannerContent(this, isRegisterType, 1), true))
    }

    override fun onDestroy() {
        super.onDestroy()
        // sessionManager is left unset when the application is not b_2, so it is checked before
        // clearing.
        if (::sessionManager.isInitialized) {
            sessionManager.Y = null
        }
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

package com.lanvirio.android.authenticator.ui.screens.dashboard

import D2.C_2
import D2.J_2
import J3.K0_2
import J3.L0_2
import J3.p5_2
import J3.u0_2
import K3.D4_2
import L6.b_2
import T3.j
import T3.p_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.a0_2
import app.callbacks.UpdateTaskCallback
import app.dashboard.DashboardViewModel
import app.graph.NavGraphBuilderLambda
import app.login.ActivityInjector
import app.login.CallbackAdapter
import app.login.ComposeLambda
import app.login.DashboardContentLambda
import app.login.DashboardContentRestarter
import app.navigation.DashboardDestination
import app.navigation.DashboardNavViewModel
import app.navigation.SecondDestination
import app.navigation.StartDestination
import app.navigation.ThirdDestination
import app.screens.ContentRestarter
import app.update.DashboardRootContent
import app.update.DashboardViewModelProducer
import app.update.InstallStatusListener
import app.update.TaskCallbackAdapter
import app.update.UpdatePromptCoroutine
import app.update.UpdateResultHandler
import d.e_2
import e0.L_2
import app.appcompat.internal.g_2
import r5.c_2
import u0.C1_2
import u0.q1_2
import y0.O_2
import y0.b0_2
import y0.l_2
import y0.o_2

/**
 * All three activities share the same lazy component setup. sessionManager is set only when the
 * application implements b_2, so teardown must check that it was initialized.
 */
class DashboardActivity : g_2(), b_2 {

    lateinit var appUpdateManager: u4.e_2

    lateinit var updateLauncher: f.g_2

    lateinit var sessionManager: c_2

    @Volatile
    var activityComponent: J6.b_2? = null

    val componentLock = Any()

    var componentInjected = false

    init {
        l(ActivityInjector(this, 3))
    }

    val viewModel: DashboardViewModel by E.e_2(
        DashboardViewModel::class,
        DashboardViewModelProducer(this, 1),
        DashboardViewModelProducer(this, 0),
        DashboardViewModelProducer(this, 2)
    )

    val snackBarState: b0_2 = y0.d_2.J(false, O_2.c0)

    val appUpdateListener: InstallStatusListener = InstallStatusListener(this)

    override fun c(): Any = getActivityComponent().c()

    override fun e(): a0_2 {
        return p5_2.a(this, super.e())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs super.onCreate and assigns sessionManager before the update manager or the content
        // are set up.
        onCreateBase(savedInstanceState)
        updateLauncher = p(UpdateTaskCallback(18), g.a_2(3))

        // Shared update manager holder, created once per process
        val updateComponent = synchronized(u4.b_2::class.java) {
            // The check runs under a lock on the class, so two activities starting together still
            // create only one shared instance.
            if (u4.b_2.a == null) {
                val applicationContext: Context? = applicationContext
                // applicationContext can be null this early, so the activity itself serves as the
                // fallback context.
                u4.b_2.a = W4.e_2(K6.a_2(applicationContext ?: this, 0.toByte()))
            }
            u4.b_2.a
        }
        appUpdateManager = (updateComponent.Y_3 as v4.c_2).a() as u4.e_2

        val updateInfoTask: p_2 = appUpdateManager.a()

        updateInfoTask.c(j.a, UpdateTaskCallback(19))

        val taskCallbackAdapter = TaskCallbackAdapter(0, UpdateResultHandler(this, 1))
        updateInfoTask.d(j.a, taskCallbackAdapter)

        e_2.a(this, G0.b_2(559167189, DashboardRootContent(1, this), true))
    }

    override fun onDestroy() {
        onDestroyBase()
        // Removes the listener that onResume adds, so the manager keeps no reference to a
        // destroyed activity.
        appUpdateManager.c(appUpdateListener)
    }

    override fun onResume() {
        super.onResume()
        val listener = appUpdateListener
        // Both locks are taken manager first, then registry. Any other path that takes both must
        // use the same order or the two can deadlock.
        synchronized(appUpdateManager) {
            val listenerRegistry = appUpdateManager.b
            synchronized(listenerRegistry) {
                listenerRegistry.a.f("registerListener")
                if (listener == null) {
                    throw NullPointerException("Registered Play Core listener should not be null.")
                }
                listenerRegistry.d.add(listener)
                listenerRegistry.a()
            }
        }

        // The update info is queried again on every resume, not only in onCreate, so its state is
        // rechecked after the user returns.
        appUpdateManager.a().d(j.a, CallbackAdapter(29, UpdateResultHandler(this, 0)))
    }

    fun DashboardContent(
        viewModel: DashboardViewModel,
        activity: Activity,
        showUpdateSnackBar: b0_2,
        composer: o_2,
        changed: Int
    ) {
        composer.S(659751158)
        // Each argument gets its own bit slot. viewModel uses bits 1-2 (4 or 2), activity bits 4-5
        // (32 or 16), showUpdateSnackBar bits 7-8 (256 or 128), and the receiver bits 10-11 (2048
        // or 1024).
        val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(activity)) 32 else 16) or
                (if (composer.f(showUpdateSnackBar)) 256 else 128) or (if (composer.h(this)) 2048 else 1024)
        // 0x493 is 1171, which is bit 0 plus the low bit of each slot. The result equals 1170
        // (2+16+128+1024) only when every slot took its lower value and bit 0 is clear.
        if ((dirty and 0x493) == 1170 && composer.x()) {
            composer.L()
        } else {
            val navController: C_2 = K0_2.b(arrayOf<J_2<*>>(), composer)

            composer.Q(614447800)
            var rememberedHostState = composer.G()
            val emptySlot = l_2.a
            // The host state is built only when the slot is empty, so it survives recompositions.
            if (rememberedHostState === emptySlot) {
                rememberedHostState = C1_2()
                composer.a0(rememberedHostState)
            }
            val snackBarHostState = rememberedHostState as C1_2
            composer.p(false)

            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val shouldShowSnackBar = showUpdateSnackBar.getValue()

            composer.Q(614454180)
            // (dirty and 0x380) == 256 is true when showUpdateSnackBar took its 256 value. That,
            // or a new receiver or context, rebuilds the prompt.
            val keysChanged = ((dirty and 0x380) == 256) or composer.h(this) or composer.h(context)
            var rememberedPrompt = composer.G()
            if (keysChanged || rememberedPrompt === emptySlot) {
                val updatePrompt = UpdatePromptCoroutine(showUpdateSnackBar, snackBarHostState, this, context, null)
                composer.a0(updatePrompt)
                rememberedPrompt = updatePrompt
            }
            val updatePromptEffect = rememberedPrompt as c7.e_2
            composer.p(false)
            y0.d_2.e(updatePromptEffect, shouldShowSnackBar, composer)

            val topLevelDestinations: List<DashboardDestination> =
                listOf(StartDestination, SecondDestination, ThirdDestination)

            // Resolves the Hilt view model from the current ViewModelStoreOwner
            composer.R(1890788296)
            // Fails immediately when no owner is in scope, rather than creating the view model
            // without one.
            val storeOwner = A2.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = D4_2.a(storeOwner, composer)
            composer.R(1729797275)
            val creationExtras =
                if (storeOwner is androidx.lifecycle.k) storeOwner.f() else z2.a_2.b
            val resolvedViewModel =
                C.d_2.a(DashboardNavViewModel::class.java, storeOwner, factory, creationExtras, composer)
            composer.p(false)
            composer.p(false)
            val dashboardViewModel = resolvedViewModel as DashboardNavViewModel

            // dirty and 0x70 forwards only activity's bits (4-6).
            u0_2.a(navController, activity, composer, dirty and 0x70)
            q1_2.a(
                null, null,
                G0.c_2.c(-318948677, ComposeLambda(navController, topLevelDestinations, dashboardViewModel, 2), composer),
                null, null, 0, 0L, 0L, null,
                G0.c_2.c(135346565, DashboardContentLambda(this, navController, dashboardViewModel, viewModel), composer),
                composer, 805306752, 507
            )
        }
        val scope = composer.r()
        if (scope != null) {
            // The restarter receives the caller's original changed value, not dirty.
            scope.d = DashboardContentRestarter(this, viewModel, activity, showUpdateSnackBar, changed)
        }
    }

    fun NavigationContent(
        navController: C_2,
        paddingValues: L_2,
        dashboardViewModel: DashboardNavViewModel,
        viewModel: DashboardViewModel,
        composer: o_2,
        changed: Int
    ) {
        composer.S(20138178)
        // A slot is probed only when the caller left its bits at zero; otherwise the caller's bits
        // are kept as given.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(navController)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(paddingValues)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(dashboardViewModel)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(viewModel)) 2048 else 1024)
        }
        if ((dirty and 0x493) == 1170 && composer.x()) {
            composer.L()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.f(K0.l_2.a, paddingValues)
            val startDestination = StartDestination.route
            composer.Q(-1044898412)
            val keysChanged = composer.h(viewModel) or composer.h(dashboardViewModel)
            var rememberedBuilder = composer.G()
            // The graph builder is rebuilt only when either view model differs, or on first use.
            if (keysChanged || rememberedBuilder === l_2.a) {
                rememberedBuilder = NavGraphBuilderLambda(viewModel, 3, dashboardViewModel)
                composer.a0(rememberedBuilder)
            }
            val navGraphBuilder = rememberedBuilder as c7.c_2
            composer.p(false)
            // dirty and 0xe forwards only navController's bits (1-3).
            L0_2.b(navController, startDestination, modifier, navGraphBuilder, composer, dirty and 0xe, 8)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = ContentRestarter(this, navController, paddingValues, dashboardViewModel, viewModel, changed, 1)
        }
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

    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        if (application is b_2) {
            sessionManager = getActivityComponent().b()
            if (sessionManager.A()) {
                sessionManager.Y = f()
            }
        }
    }

    fun onDestroyBase() {
        super.onDestroy()
        if (::sessionManager.isInitialized) {
            sessionManager.Y = null
        }
    }
}

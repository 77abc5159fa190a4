/*
 * Hosts the dashboard screen: a Compose scaffold with a bottom navigation bar, a snackbar host and
 * a navigation graph that starts at the accounts route, together with Play in-app update checks.
 * onCreate first runs the base setup that ties the activity to its Hilt component, then registers
 * the update result launcher, builds the AppUpdateManager and requests update info, with success
 * and failure callbacks posted to the main thread. Each onResume registers the install listener
 * and queries update info again, and onDestroy removes the listener. snackBarState is the state
 * shared between the update callbacks and the composed prompt, which reacts whenever its value
 * changes.
 */
package com.lanvirio.android.authenticator.ui.screens.dashboard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.callbacks.UpdateTaskCallback
import app.theme.ThemeViewModel
import app.graph.NavGraphBuilderLambda
import app.login.ActivityInjector
import app.navigation.NavigationContent
import app.login.DashboardContentLambda
import app.navigation.NavItem
import app.navigation.NavigationState
import app.navigation.AccountsDestination
import app.navigation.RequestsDestination
import app.navigation.SettingsDestination
import app.scanner.ScannerActivityAccessor
import app.ui.BackPressHandler
import app.update.DashboardRootContent
import app.update.InstallStatusListener
import app.update.TaskCallbackAdapter
import app.update.UpdatePromptCoroutine
import app.update.UpdateResultHandler
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import stubs.play.PlayUpdateStandIn

/**
 * All three activities share the same lazy component setup. savedStateHandleHolder is set only when the
 * application implements GeneratedComponentManager, so teardown must check that it was
 * initialized.
 */
class DashboardActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreate; onResume and onDestroy dereference it, so both rely on onCreate having
     * run first.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Registered in onCreate, before the activity reaches STARTED, which the Activity Result API
     * requires.
     */
    lateinit var updateLauncher: ActivityResultLauncher<IntentSenderRequest>

    lateinit var savedStateHandleHolder: SavedStateHandleHolder

    @Volatile
    private var activityComponent: ActivityComponentManager? = null

    /**
     * Monitor for the locked second check in getActivityComponent.
     */
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // The listener fires once a context is available during super.onCreate, so it runs before
        // any step that follows onCreateBase in onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    /**
     * In ViewModelLazy's parameter order the three accessors supply the ViewModelStore, the
     * factory and the creation extras; the view model is created on first read of this property.
     */
    val viewModel: ThemeViewModel by ViewModelLazy(
        ThemeViewModel::class,
        ScannerActivityAccessor(this, 1),
        ScannerActivityAccessor(this, 0),
        ScannerActivityAccessor(this, 2)
    )

    /**
     * True asks the composed prompt to show the update snackbar; DashboardContent keys its
     * LaunchedEffect on this value, so each change restarts the prompt coroutine.
     */
    val snackBarState: MutableState<Boolean> = mutableStateOf(false)

    val appUpdateListener: InstallStatusListener = InstallStatusListener(this)

    override fun generatedComponent(): Any = getActivityComponent().generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so view models obtained through it can
     * receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs super.onCreate and assigns savedStateHandleHolder before the update manager or the content
        // are set up.
        onCreateBase(savedInstanceState)
        updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), UpdateTaskCallback(18))

        // Shared update manager, created once per process by the factory
        val applicationContext: Context? = applicationContext
        // applicationContext can be null this early, so the activity itself serves as the
        // fallback context.
        // The Play Store's stand-in when a run's setting asks for it (stubs.play.PlayUpdateStandIn).
        appUpdateManager = PlayUpdateStandIn.create(applicationContext ?: this) ?: AppUpdateManagerFactory.create(applicationContext ?: this)

        // One Task feeds both listeners, so the failure and success handlers react to the same
        // query.
        val updateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        updateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, UpdateTaskCallback(19))

        val taskCallbackAdapter = TaskCallbackAdapter(0, UpdateResultHandler(this, 1))
        // The success path hands the AppUpdateInfo to the result handler on the main thread;
        // failures go only to the callback added above.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, taskCallbackAdapter)

        // Composition starts after appUpdateManager and updateLauncher are assigned, so the
        // composed content can read both.
        setContent { DashboardRootContent(1, this)() }
    }

    override fun onDestroy() {
        // Base teardown calls super.onDestroy and clears the saved-state holder before the install
        // listener is removed.
        onDestroyBase()
        appUpdateManager.unregisterListener(appUpdateListener)
    }

    override fun onResume() {
        super.onResume()
        // The install-status listener is added here and removed in onDestroy.
        appUpdateManager.registerListener(appUpdateListener)

        // A fresh query on each resume, using a different handler than the one in onCreate, so
        // coming back to the screen re-checks the update state.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, TaskCallbackAdapter(29, UpdateResultHandler(this, 0)))
    }

    @Composable
    fun DashboardContent(
        viewModel: ThemeViewModel,
        activity: Activity,
        showUpdateSnackBar: MutableState<Boolean>
    ) {
        // Remembered across recompositions; the back handler, the bottom bar and the content all
        // share this one controller.
        val navController: NavHostController = rememberNavController()

        // The host state is built only once, so it survives recompositions.
        val snackBarHostState = remember { SnackbarHostState() }

        val context = LocalContext.current
        // Reading value here subscribes this composable to the flag, and the read value keys the
        // LaunchedEffect below.
        val shouldShowSnackBar = showUpdateSnackBar.value

        // showUpdateSnackBar, or a new receiver or context, rebuilds the prompt.
        val updatePromptEffect = remember(showUpdateSnackBar, this, context) {
            UpdatePromptCoroutine(showUpdateSnackBar, snackBarHostState, this, context, null)
        }
        // Keyed on the flag's value: a change from false to true cancels any running prompt
        // coroutine and starts a new one.
        LaunchedEffect(shouldShowSnackBar) { updatePromptEffect(this) }

        // The list order is the order handed to the bottom bar.
        val topLevelDestinations: List<NavItem> =
            listOf(AccountsDestination, RequestsDestination, SettingsDestination)

        // Resolves the Hilt view model from the current ViewModelStoreOwner
        val dashboardViewModel = hiltViewModel<NavigationState>()

        BackPressHandler(navController, activity)
        // The content lambda receives the scaffold's inner padding, which it passes on so screens
        // stay clear of the bottom bar.
        Scaffold(
            bottomBar = { NavigationContent(navController, topLevelDestinations, dashboardViewModel) },
            snackbarHost = { SnackbarHost(snackBarHostState) },
            content = { DashboardContentLambda(this, navController, dashboardViewModel, viewModel)(it) }
        )
    }

    @Composable
    fun NavigationContent(
        navController: NavHostController,
        paddingValues: PaddingValues,
        dashboardViewModel: NavigationState,
        viewModel: ThemeViewModel
    ) {
        // Applying the scaffold padding keeps the graph's screens from drawing under the bottom
        // bar.
        val modifier = Modifier.padding(paddingValues)
        val startDestination = AccountsDestination.route
        // Rebuilt only when either view model instance changes, so NavHost does not receive a new
        // builder on every recomposition.
        val navGraphBuilder = remember(viewModel, dashboardViewModel) {
            NavGraphBuilderLambda(viewModel, 3, dashboardViewModel)
        }
        NavHost(navController, startDestination, modifier, builder = navGraphBuilder)
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * recheck inside the lock stops two threads that both saw null from creating two managers. The
     * !! holds because the field is only ever assigned a non-null value.
     */
    fun getActivityComponent(): ActivityComponentManager {
        if (activityComponent == null) {
            synchronized(componentLock) {
                if (activityComponent == null) {
                    activityComponent = ActivityComponentManager(this)
                }
            }
        }
        return activityComponent!!
    }

    /**
     * super.onCreate runs first; then, for an application that is a GeneratedComponentManager, the
     * holder comes from the activity component and, when it reports invalid, is seeded with this
     * activity's default creation extras.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = getActivityComponent().savedStateHandleHolder
            if (savedStateHandleHolder.isInvalid) {
                savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * super.onDestroy runs before the holder is cleared.
     */
    fun onDestroyBase() {
        super.onDestroy()
        if (::savedStateHandleHolder.isInitialized) {
            savedStateHandleHolder.clear()
        }
    }
}

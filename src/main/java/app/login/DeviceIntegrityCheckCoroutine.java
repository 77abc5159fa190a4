/*
 * Runs as a coroutine body that starts a data migration in the view model's scope, then checks the
 * device for root, emulator and debug state. The first finding, in that order, opens
 * DeviceIntegrityActivity with a matching "type" extra and finishes the current activity. With no
 * finding, it marks integrity passed in the view model. Then, when permissionFlag is true, it
 * settles notification permission and launches the biometric coroutine. The body has no suspension
 * points, so it finishes in one pass.
 */
package app.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.lanvirio.android.authenticator.R;
import com.lanvirio.android.authenticator.ui.screens.detectorScreen.DeviceIntegrityActivity;
import com.lanvirio.android.authenticator.ui.screens.detectorScreen.debugDetection.DebugDetection;
import com.lanvirio.android.authenticator.ui.screens.detectorScreen.emulatorDetection.EmulationDetection;
import com.lanvirio.android.authenticator.ui.screens.detectorScreen.rootDetection.RootDetection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;

import timber.log.Timber;

public final class DeviceIntegrityCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final Context context;
    /**
     * Compared with "true" by the case-sensitive String.equals. It is read only when debugging is
     * detected, and a null value would then throw NullPointerException.
     */
    public final String isUserAware;
    public final Activity activity;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Read once, only after the device passes, to decide whether the permission and biometric
     * steps run.
     */
    public final MutableState<Boolean> permissionFlag;

    public DeviceIntegrityCheckCoroutine(LoginViewModel viewModel, Context context, String isUserAware, Activity activity,
            ActivityResultLauncher permissionLauncher, MutableState<Boolean> permissionFlag, Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.isUserAware = isUserAware;
        this.activity = activity;
        this.permissionLauncher = permissionLauncher;
        this.permissionFlag = permissionFlag;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        ActivityResultLauncher permissionLauncher = this.permissionLauncher;
        MutableState<Boolean> permissionFlag = this.permissionFlag;
        return new DeviceIntegrityCheckCoroutine(viewModel, context, isUserAware, activity, permissionLauncher, permissionFlag, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Creates a new instance and runs its body at once with Unit, returning Unit whatever the
        // body returns.
        DeviceIntegrityCheckCoroutine coroutine = (DeviceIntegrityCheckCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LoginViewModel viewModel = this.viewModel;
        Context context = this.context;
        // The migration runs as a separate coroutine that is not awaited, so the checks below do
        // not wait for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DataMigrationCoroutine(viewModel, context));
        String isUserAware = this.isUserAware;
        Activity activity = this.activity;
        // All three detectors run before any branching, so each check executes even when an
        // earlier one has already found something. Precedence comes from the if chain: for
        // example, a rooted emulator is reported as "root".
        boolean isRooted = new RootDetection().isRooted();
        boolean isEmulator = new EmulationDetection().isEmulatorDetected();
        boolean isDebug = new DebugDetection().isDebugActive(context);
        Intent integrityIntent = new Intent(context, DeviceIntegrityActivity.class);
        if (isRooted) {
            integrityIntent.putExtra("type", "root");
            context.startActivity(integrityIntent);
            activity.finish();
            return Unit.INSTANCE;
        } else if (isEmulator) {
            integrityIntent.putExtra("type", "emulator");
            context.startActivity(integrityIntent);
            activity.finish();
            return Unit.INSTANCE;
        } else if (isDebug && !isUserAware.equals("true")) {
            integrityIntent.putExtra("type", "debug");
            context.startActivity(integrityIntent);
            activity.finish();
            return Unit.INSTANCE;
        } else {
            MutableStateFlow<Boolean> integrityResult = viewModel.getIntegrityResult();
            integrityResult.setValue(Boolean.TRUE);
        }
        // A finding above has finished the activity and returned, so this step runs only on a
        // device that passed.
        if (permissionFlag.getValue()) {
            ActivityResultLauncher permissionLauncher = this.permissionLauncher;
            int sdkInt = Build.VERSION.SDK_INT;
            MutableStateFlow<Boolean> notificationResult = viewModel.getNotificationResult();
            // Below API 33 (TIRAMISU), the code marks notifications as allowed without asking.
            if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
                notificationResult.setValue(Boolean.TRUE);
            } else {
                // The context must itself be an Activity here, or the cast throws
                // ClassCastException.
                Activity contextActivity = (Activity) context;
                String permission = viewModel.getPermission();
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    notificationResult.setValue(Boolean.TRUE);
                    Timber.d("Notification permission already granted");
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(contextActivity, permission)) {
                    // Explain why the permission is needed before asking again
                    new AlertDialog.Builder(context).setTitle(context.getString(R.string.notification_permission_title))
                            .setMessage(context.getString(R.string.notification_permission_message))
                            .setPositiveButton(context.getString(R.string.ok), new DialogClickListener(permissionLauncher, 0, viewModel))
                            .setNegativeButton(context.getString(R.string.not_now), new DismissClickListener(0))
                            .setOnDismissListener(dialog -> notificationResult.setValue(Boolean.TRUE)).show();
                } else {
                    // This branch sets no result itself. The rationale dialog above sets the
                    // result to true when it is dismissed, whichever button closes it.
                    permissionLauncher.launch(permission);
                }
            }
            // Launched right after the permission step, without waiting for the dialog or the
            // launcher's answer, and only on a device that passed with permissionFlag true.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiometricLaunchCoroutine(viewModel, activity));
        }
        return Unit.INSTANCE;
    }
}

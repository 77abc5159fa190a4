/*
 * Handles a dialog button press in one of two ways chosen by kind. Kind 0 asks for the view
 * model's permission through an ActivityResultLauncher. Any other kind closes the dialog and opens
 * the system screen for adding biometrics, or the security settings on older releases.
 */
package app.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.biometric.BiometricManager;

import auth.biometric.BiometricPromptCompat;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 0 expects first to be the launcher and second the LoginViewModel; other kinds expect an
     * Activity and a BiometricPromptCompat.
     */
    public DialogClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                {
                    // Ask for the notification permission
                    LoginViewModel viewModel = (LoginViewModel) second;
                    ((ActivityResultLauncher) first).launch(viewModel.getPermission());
                    return;
                }
            default:
                {
                    // Open the system screen for enrolling biometrics
                    Activity activity = (Activity) first;
                    dialog.dismiss();
                    int sdkInt = Build.VERSION.SDK_INT;
                    Intent intent;
                    // ACTION_BIOMETRIC_ENROLL exists from API 30 (R). The extra allows enrolling
                    // strong biometrics or a device credential.
                    if (sdkInt >= Build.VERSION_CODES.R) {
                        intent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                        ((BiometricPromptCompat) second).getClass();
                        intent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                                BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
                    } else {
                        intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // When no app handles the intent, startActivity throws
                    // ActivityNotFoundException and a short toast is shown instead.
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "Biometric settings unavailable", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }
}

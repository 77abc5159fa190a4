/*
 * Dispatches on a kind number fixed at construction to prepare one of several activity types when
 * the activity's context becomes available. Most branches cast the held activity to the class that
 * kind expects, test and set its injected flag, then read from the component the activity returns
 * from generatedComponent(). Kind 2 instead installs AppCompat's view factory and restores its
 * delegate state. The caller must pair kind with a matching activity, because a mismatch throws
 * ClassCastException at the first cast. Kinds outside 0 to 7 all fall to the QR scanner branch.
 */
package app.login;

import app.accounts.AccountsComponent;
import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;
import app.integrity.DeviceIntegrityComponent;
import app.license.LicenseComponent;
import app.push.PushComponent;
import app.qr.QrCodeParser;
import app.account.AccountSwitcher;
import app.repository.DataCache;
import app.repository.RegisteredUserRepository;
import app.scanner.ScannerComponent;
import app.session.SessionManager;
import app.update.UpdateComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import auth.biometric.BiometricEntryPoint;
import auth.biometric.BiometricPromptCompat;

import com.lanvirio.android.authenticator.data.biometric.BiometricPromptActivity;
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity;
import com.lanvirio.android.authenticator.ui.screens.detectorScreen.DeviceIntegrityActivity;
import com.lanvirio.android.authenticator.ui.screens.licenseScreen.LicenseActivity;
import com.lanvirio.android.authenticator.ui.screens.mainScreen.MainScreenActivity;
import com.lanvirio.android.authenticator.ui.screens.pushNotification.PushNotificationActivity;
import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity;
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity;

// Runs the one-time injection of an activity once its context is available.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch: 0 splash, 1 biometric prompt, 2 AppCompat delegate setup, 3 dashboard, 4
     * device integrity, 5 license, 6 main screen, 7 push notification, and any other value the QR
     * scanner.
     */
    public final int kind;
    /**
     * Held as ComponentActivity and narrowed in each branch, so it must be an instance of the
     * class its kind names.
     */
    public final ComponentActivity activity;

    public ActivityInjector(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                {
                    SplashActivity splashActivity = (SplashActivity) activity;
                    // The flag is set before anything is read, so a later call that finds it
                    // already true returns without touching the component.
                    if (!splashActivity.injected) {
                        // The next statement only casts the component and calls getClass(), which
                        // throws if the component is null or of another type; it assigns nothing
                        // to the activity.
                        splashActivity.injected = true;
                        ((ComponentEntryPoint) splashActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            case 1:
                {
                    BiometricPromptActivity biometricActivity = (BiometricPromptActivity) activity;
                    if (!biometricActivity.injected) {
                        biometricActivity.injected = true;
                        // The component is cast to the activity-level implementation to reach its
                        // singletonComponent, and the fields below are taken from that singleton's
                        // providers.
                        SingletonComponentImpl component = ((ActivityComponentImpl) (BiometricEntryPoint) biometricActivity
                                .generatedComponent()).singletonComponent;
                        biometricActivity.userRepository = (RegisteredUserRepository) component.userRepositoryProvider.get();
                        DataCache dataCache = (DataCache) component.dataCacheProvider.get();
                        biometricActivity.biometric = (BiometricPromptCompat) component.biometricProvider.get();
                    }
                    return;
                }
            case 2:
                {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    AppCompatDelegate delegate = appCompatActivity.getDelegate();
                    // AppCompat needs its view factory installed before any layout is inflated, so
                    // this runs before delegate.onCreate.
                    delegate.installViewFactory();
                    // consumeRestoredStateForKey returns null when nothing was saved under the
                    // key, as on a first launch, and removes the entry once consumed, so the
                    // delegate gets the saved bundle at most once.
                    Bundle state = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                    delegate.onCreate(state);
                    return;
                }
            case 3:
                {
                    DashboardActivity dashboardActivity = (DashboardActivity) activity;
                    if (!dashboardActivity.injected) {
                        dashboardActivity.injected = true;
                        ((UpdateComponent) dashboardActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            case 4:
                {
                    DeviceIntegrityActivity integrityActivity = (DeviceIntegrityActivity) activity;
                    if (!integrityActivity.injected) {
                        integrityActivity.injected = true;
                        ((DeviceIntegrityComponent) integrityActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            case 5:
                {
                    LicenseActivity licenseActivity = (LicenseActivity) activity;
                    if (!licenseActivity.injected) {
                        licenseActivity.injected = true;
                        ((LicenseComponent) licenseActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            case 6:
                {
                    MainScreenActivity mainActivity = (MainScreenActivity) activity;
                    if (!mainActivity.injected) {
                        mainActivity.injected = true;
                        ((AccountsComponent) mainActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            case 7:
                {
                    PushNotificationActivity pushActivity = (PushNotificationActivity) activity;
                    if (!pushActivity.injected) {
                        pushActivity.injected = true;
                        ((PushComponent) pushActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            default:
                {
                    QRScannerActivity scannerActivity = (QRScannerActivity) activity;
                    // This branch keys on componentInjected rather than injected, but guards the
                    // same way: set the flag first, then fill the field.
                    if (!scannerActivity.componentInjected) {
                        scannerActivity.componentInjected = true;
                        ActivityComponentImpl activityComponent = (ActivityComponentImpl) (ScannerComponent) scannerActivity
                                .generatedComponent();
                        SingletonComponentImpl component;
                        // Only accountSwitcher is assigned here. SessionManager and QrCodeParser
                        // are created new for it, while the repository and cache come from the
                        // singleton component; the inline assignment reads that component once and
                        // reuses it for both providers.
                        scannerActivity.accountSwitcher = new AccountSwitcher(new SessionManager(), new QrCodeParser(),
                                (RegisteredUserRepository) (component = activityComponent.singletonComponent).userRepositoryProvider.get(),
                                (DataCache) component.dataCacheProvider.get());
                    }
                    return;
                }
        }
    }
}

package app.login;

import app.accounts.AccountsComponent;
import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;
import app.integrity.DeviceIntegrityComponent;
import app.license.LicenseComponent;
import app.push.PushComponent;
import app.qr.QrCodeParser;
import app.qrscanner.ScannerHelper;
import app.repository.DataCache;
import app.repository.RegisteredUserRepository;
import app.scanner.ScannerComponent;
import app.time.DefaultTimeSource;
import app.update.UpdateComponent;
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
public final class ActivityInjector implements e.a_2 {
    public final int kind;
    public final c.l_2 activity;

    /**
     * kind picks the activity type below. The activity must be of that type, or the cast throws
     * ClassCastException.
     */
    public ActivityInjector(c.l_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The parameter is ignored; all work uses the activity captured at construction.
     */
    @Override
    public final void a(c.l_2 l_) {
        // Kinds 0 to 7 name fixed activity types. Any other value falls through to the QR scanner
        // branch.
        switch (this.kind) {
            case 0:
                {
                    SplashActivity splashActivity = (SplashActivity) activity;
                    // The flag is set before injecting, so a repeated call on the same instance
                    // does nothing.
                    if (!splashActivity.injected) {
                        // Nothing is assigned for this kind. The cast and getClass() that follow
                        // throw only when the component is null or of another type.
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
                        // Both dependencies come from the shared singleton component, reached
                        // through the activity component.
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
                    // This kind has no injected guard, so its three calls run on every invocation,
                    // in this order.
                    i.g_2 appCompatActivity = (i.g_2) activity;
                    i.k delegate = appCompatActivity.r();
                    delegate.a();
                    ((M2.e_2) appCompatActivity.a0.a0).c("androidx:appcompat");
                    delegate.c();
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
                    // This branch uses componentInjected rather than injected as its once-only
                    // guard.
                    QRScannerActivity scannerActivity = (QRScannerActivity) activity;
                    if (!scannerActivity.componentInjected) {
                        scannerActivity.componentInjected = true;
                        ActivityComponentImpl activityComponent = (ActivityComponentImpl) (ScannerComponent) scannerActivity
                                .generatedComponent();
                        SingletonComponentImpl component;
                        // The time source and parser are created anew for each injection. The
                        // repository and cache come from the singleton component's providers.
                        scannerActivity.scannerHelper = new ScannerHelper(new DefaultTimeSource(), new QrCodeParser(),
                                (RegisteredUserRepository) (component = activityComponent.singletonComponent).userRepositoryProvider.get(),
                                (DataCache) component.dataCacheProvider.get());
                    }
                    return;
                }
        }
    }
}

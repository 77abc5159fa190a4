/*
 * Tells the view model factory how to create each of the app's view models. keys lists the classes
 * it can create, and getHiltViewModelMap gives one provider for each of them. Both maps name the
 * same ten classes. Two classes share the simple name AccountViewModel, one in app.totp and one in
 * app.accounts, so both are written with full names.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.login.LoginViewModel;
import app.push.NotificationViewModel;
import app.scanner.QrScannerViewModel;
import app.theme.ThemeViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** A view model's component, as Hilt generates it: how each of the app's view models is made. */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SingletonComponentImpl singletonComponent;
    private final SavedStateHandle savedStateHandle;

    ViewModelComponentImpl(SingletonComponentImpl singletonComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
    }

    /** The view models made here. */
    static Map<Class<?>, Boolean> keys() {
        // Built anew on each call, so a caller's copy is its own.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(LoginViewModel.class, true);
        keys.put(ThemeViewModel.class, true);
        keys.put(app.totp.AccountViewModel.class, true);
        keys.put(app.accounts.AccountViewModel.class, true);
        keys.put(app.navigation.NavigationState.class, true);
        keys.put(app.screen.Owner.class, true);
        keys.put(app.manualentry.ManualEntryViewModel.class, true);
        keys.put(NotificationViewModel.class, true);
        keys.put(QrScannerViewModel.class, true);
        keys.put(app.settings.SettingsViewModel.class, true);
        return keys;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Each provider is a lambda that creates a new view model each time it is called. The
        // objects passed in are the singleton component's shared instances, so view models of
        // different classes see the same repository and cache.
        SingletonComponentImpl c = singletonComponent;
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // LoginViewModel takes the most dependencies: the user repository, data cache, migrator,
        // biometric prompt and pending request repository.
        map.put(LoginViewModel.class, () -> new LoginViewModel(c.userRepositoryProvider.get(), c.dataCacheProvider.get(),
                c.legacyMigratorProvider.get(), c.biometricProvider.get(), c.pendingRequestRepositoryProvider.get()));
        map.put(ThemeViewModel.class, () -> new ThemeViewModel(c.dataCacheProvider.get()));
        // app.totp.AccountViewModel and app.accounts.AccountViewModel are distinct classes with
        // the same two dependencies, so each needs its own entry.
        map.put(app.totp.AccountViewModel.class, () -> new app.totp.AccountViewModel(c.userRepositoryProvider.get(),
                c.dataCacheProvider.get()));
        map.put(app.accounts.AccountViewModel.class, () -> new app.accounts.AccountViewModel(c.userRepositoryProvider.get(),
                c.dataCacheProvider.get()));
        map.put(app.navigation.NavigationState.class, () -> new app.navigation.NavigationState(
                c.pendingRequestRepositoryProvider.get()));
        map.put(app.screen.Owner.class, () -> new app.screen.Owner(c.pendingRequestRepositoryProvider.get(),
                c.userRepositoryProvider.get(), c.biometricProvider.get()));
        map.put(app.manualentry.ManualEntryViewModel.class, () -> new app.manualentry.ManualEntryViewModel(
                c.userRepositoryProvider.get()));
        map.put(NotificationViewModel.class, () -> new NotificationViewModel(c.userRepositoryProvider.get(),
                c.dataCacheProvider.get(), c.legacyMigratorProvider.get()));
        map.put(QrScannerViewModel.class, () -> new QrScannerViewModel(c.dataCacheProvider.get()));
        map.put(app.settings.SettingsViewModel.class, () -> new app.settings.SettingsViewModel(c.dataCacheProvider.get(),
                c.biometricProvider.get()));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, because every view model here is made by the providers above without assisted
        // arguments.
        return Collections.emptyMap();
    }
}

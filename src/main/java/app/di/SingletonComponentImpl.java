/*
 * The providers reach one another only through get, so the order of creation is set at first use,
 * not in the constructor. Asking for the migrator first creates the database, then the user
 * repository, then the data cache. Each retained-activity and service builder receives this
 * component and passes it to every component it builds.
 */
package app.di;

import android.app.Application;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import app.data.db.LegacyDataMigrator;
import app.qr.QrCodeParser;
import app.repository.DataCache;
import app.repository.PendingRequestRepository;
import app.repository.RegisteredUserRepository;
import app.security.EncryptionHelper;
import app.ui2.DataStoreFilesKt;
import auth.biometric.BiometricPromptCompat;

import com.lanvirio.android.authenticator.data.database.AppDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The application's singleton component, in the form Hilt generates it: one instance of each
 * shared object, made on first use, and the builders of the activity and service components.
 */
public final class SingletonComponentImpl implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public final Application application;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<RegisteredUserRepository> userRepositoryProvider;
    public final Provider<DataCache> dataCacheProvider;
    public final Provider<BiometricPromptCompat> biometricProvider;
    public final Provider<LegacyDataMigrator> legacyMigratorProvider;
    public final Provider<PendingRequestRepository> pendingRequestRepositoryProvider;

    public SingletonComponentImpl(Application application) {
        this.application = application;
        databaseProvider = DoubleCheck.provider(() -> AppDatabase.Companion.getInstance(application));
        // The EncryptionHelper is created inside this factory, so it only comes into being when
        // the repository is first requested.
        userRepositoryProvider = DoubleCheck.provider(() -> new RegisteredUserRepository(
                databaseProvider.get().registeredUserDao(), new EncryptionHelper(application)));
        // The store's file is passed as a function for the store to call. Because DoubleCheck
        // keeps one store, the settings file has a single DataStore instance in the process, as
        // DataStore requires.
        dataCacheProvider = DoubleCheck.provider(() -> new DataCache(PreferenceDataStoreFactory.INSTANCE.create(
                () -> DataStoreFilesKt.preferencesFile(application, "settings"))));
        biometricProvider = DoubleCheck.provider(() -> new BiometricPromptCompat(application));
        // The migrator's factory calls get on the user repository and the data cache, creating
        // either one if it does not exist yet.
        legacyMigratorProvider = DoubleCheck.provider(() -> new LegacyDataMigrator(
                userRepositoryProvider.get(), new QrCodeParser(), dataCacheProvider.get()));
        pendingRequestRepositoryProvider = DoubleCheck.provider(() -> new PendingRequestRepository(
                userRepositoryProvider.get(), dataCacheProvider.get()));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on each call, each carrying this component.
        return new ActivityRetainedComponentImpl.Builder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A new builder on each call, each carrying this component.
        return new ServiceComponentImpl.Builder(this);
    }
}

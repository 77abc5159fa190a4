/*
 * Migrates legacy user entries once, guarded by the OldDbMigrated cache flag, which is read as
 * "false" when it is absent. migrationFlow is set to true on every path (skipped, completed or
 * failed), so anything waiting on it can go on.
 */
package app.login

import android.content.Context
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import com.lanvirio.android.authenticator.data.model.PreferenceKeys

class DataMigrationCoroutine(
    private val viewModel: LoginViewModel,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val cache = viewModel.dataCache
        val migrationFlow = viewModel.migrationDone
        val alreadyMigrated = cache.getValue(
            PreferenceKeys.OldDbMigrated.key,
            "false"
        ).toBoolean()
        try {

            if (alreadyMigrated) {
                Logger.log("Data already Migrated")
                migrationFlow.value = (true)
                return
            }
            Logger.log("Starting Data Migration")
            viewModel.legacyMigrator.migrateUserEntries(context)
        } catch (e: Exception) {
            Logger.logError("Data Migration failed: $e")
            migrationFlow.value = (true)
            cache.setValue(PreferenceKeys.OldDbMigrated.key, "true")
            return
        }
        try {
            Logger.log("Data Migration complete")
            migrationFlow.value = (true)
        } catch (e: Exception) {
            Logger.logError("Data Migration failed: $e")
            migrationFlow.value = (true)
            cache.setValue(PreferenceKeys.OldDbMigrated.key, "true")
        }
    }
}

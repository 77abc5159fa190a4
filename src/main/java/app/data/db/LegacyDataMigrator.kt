/*
 * Copies account rows from an older SQLite database named mobile_auth, opened read-only, into the
 * repository as RegisteredUser objects. TOTP settings come from parsing each row's totp_url,
 * falling back to 6 digits, SHA1 and a period of 30. Columns missing from the old table get fixed
 * defaults. The device id is then moved from default shared preferences into the data cache. The
 * migrated flag is written last, so an exception at any earlier point leaves it unset.
 */
package app.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager

import app.codec.Base32
import app.qr.QrCodeParser
import app.repository.DataCache
import app.repository.RegisteredUserRepository

import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.QRRegistration
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import timber.log.Timber

class LegacyDataMigrator(
    val userRepository: RegisteredUserRepository,
    val urlParser: QrCodeParser,
    val dataStore: DataCache
) {
    /**
     * Walks the whole old table with a cursor. The loop body runs only if moveToFirst finds a row,
     * so an empty table adds no users but still migrates the device id and sets the flag.
     */
    suspend fun migrateUserEntries(context: Context) {
        Timber.d("Migrating data to new database")
        val oldDatabase =
            SQLiteDatabase.openDatabase(
                context.getDatabasePath("mobile_auth").path,
                null,
                SQLiteDatabase.OPEN_READONLY
            )
        val oldRegisteredUsers = oldDatabase.rawQuery("SELECT * FROM user_entries", null)
        var totpRegistration: QRRegistration? = null
        if (oldRegisteredUsers.moveToFirst()) {
            do {
                // A row whose URL fails to parse takes the default TOTP settings, not the previous
                // row's.
                totpRegistration = null
                // getColumnIndex returns -1 for a column the old table lacks, and each field then
                // takes a default: id 0, empty strings, a fixed issuer name, or a null customerId.
                // Cursor getString returns null for a NULL value, which is why the nullable checks
                // below exist.
                val idIndex = oldRegisteredUsers.getColumnIndex("id")
                val usernameIndex = oldRegisteredUsers.getColumnIndex("username")
                val accountNameIndex = oldRegisteredUsers.getColumnIndex("accountname")
                val sharedSecretIndex = oldRegisteredUsers.getColumnIndex("shared_secret")
                val customerIdIndex = oldRegisteredUsers.getColumnIndex("customer_id")
                val baseUrlIndex = oldRegisteredUsers.getColumnIndex("baseUrl")
                val totpUrlIndex = oldRegisteredUsers.getColumnIndex("totp_url")
                val id = if (idIndex == -1) {
                    0
                } else {
                    oldRegisteredUsers.getInt(idIndex)
                }
                val username =
                    if (usernameIndex == -1) "" else oldRegisteredUsers.getString(usernameIndex)
                val accountname =
                    if (accountNameIndex == -1) "Example Corp" else oldRegisteredUsers.getString(
                        accountNameIndex
                    )
                val sharedSecret =
                    if (sharedSecretIndex == -1) "" else oldRegisteredUsers.getString(sharedSecretIndex)
                val customerId =
                    if (customerIdIndex == -1) null else oldRegisteredUsers.getLong(customerIdIndex)
                val baseUrl =
                    if (baseUrlIndex == -1) "" else oldRegisteredUsers.getString(baseUrlIndex)
                val totpUrl =
                    if (totpUrlIndex == -1) "" else oldRegisteredUsers.getString(totpUrlIndex)
                try {
                    // Parsing is tried on every row, including the empty string used when totp_url
                    // is missing. A NULL totp_url makes the !! throw inside the try, so it is
                    // logged like any parse failure and leaves the defaults in place.
                    totpRegistration = urlParser.parseOtpUri(totpUrl!!)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
                // With a base URL, the stored secret is derived from sharedSecret. A null
                // sharedSecret here throws outside the try and ends the migration before the flag
                // is set.
                val secretKey = if (baseUrl.isNullOrEmpty()) {
                    // Example: a 12-character ASCII sharedSecret is cut to its first 10
                    // characters, giving 10 bytes, or 80 bits, which Base32 encodes to 16
                    // characters.
                    sharedSecret
                } else Base32.encode(sharedSecret!!.take(10).toByteArray(Charsets.UTF_8))

                // guid is always null here, which the unique guid index allows for any number of
                // rows. id is passed through from the old row, or 0 when that column is missing.
                val registeredUser = RegisteredUser(
                    id = id,
                    digits = totpRegistration?.digits ?: 6,
                    algorithm = totpRegistration?.algorithm ?: "SHA1",
                    period = totpRegistration?.period ?: 30,
                    username = username,
                    issuer = accountname,
                    sharedSecret = sharedSecret,
                    secretKey = secretKey,
                    baseUrl = baseUrl,
                    customerId = customerId,
                    guid = null
                )
                // Called once per row. An exception here ends the whole migration before the flag
                // is written.
                userRepository.addUser(registeredUser)
            } while (oldRegisteredUsers.moveToNext())
        }
        // Both are closed before the device id step, and the flag is set only after that step
        // returns.
        oldRegisteredUsers.close()
        oldDatabase.close()
        migrateDeviceId(context)
        Timber.d("Migration to new database complete")
        dataStore.setValue(PreferenceKeys.OldDbMigrated.key, "true")
    }


    /**
     * Copies only when the data cache holds no device id; an empty stored value counts as none. A
     * null or empty shared-preferences value leaves the cache unchanged. The shared-preferences
     * entry is never removed.
     */
    suspend fun migrateDeviceId(context: Context) {
        Timber.d("Migrating shared preferences to datastore")
        val existingDeviceIdDataStore: String =
            dataStore.getValue(PreferenceKeys.DeviceId.key, "")
        if (existingDeviceIdDataStore.isNotEmpty()) {
            Timber.d("Migration failed: deviceId already exists")
            return
        }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val existingDeviceIdSharedPrefs: String? = sharedPreferences.getString(
            "com.lanvirio.android.authenticator.DEVICE_ID",
            null
        )
        if (!existingDeviceIdSharedPrefs.isNullOrEmpty()) {
            dataStore.setValue(PreferenceKeys.DeviceId.key, existingDeviceIdSharedPrefs)
        }
        Timber.d("Migrating shared preferences to datastore complete")

    }
}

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
    val newDb: RegisteredUserRepository,
    val urlParser: QrCodeParser,
    val dataStore: DataCache
) {
    suspend fun migrateUserEntries(mContext: Context) {
        Timber.d("Migrating data to new database")
        val oldDatabase =
            SQLiteDatabase.openDatabase(
                mContext.getDatabasePath("mobile_auth").path,
                null,
                1
            )
        val oldRegisteredUsers = oldDatabase.rawQuery("SELECT * FROM user_entries", null)
        var totpRegistration: QRRegistration? = null
        if (oldRegisteredUsers.moveToFirst()) {
            do {
                // A row whose URL fails to parse takes the default TOTP settings, not the previous
                // row's.
                totpRegistration = null
                val columnIndex = oldRegisteredUsers.getColumnIndex("id")
                val columnIndex2 = oldRegisteredUsers.getColumnIndex("username")
                val columnIndex3 = oldRegisteredUsers.getColumnIndex("accountname")
                val columnIndex4 = oldRegisteredUsers.getColumnIndex("shared_secret")
                val columnIndex5 = oldRegisteredUsers.getColumnIndex("customer_id")
                val columnIndex6 = oldRegisteredUsers.getColumnIndex("baseUrl")
                val columnIndex7 = oldRegisteredUsers.getColumnIndex("totp_url")
                // If a legacy column is missing, a fixed default is used in its place.
                val id = if (columnIndex == -1) {
                    0
                } else {
                    oldRegisteredUsers.getInt(columnIndex)
                }
                val username =
                    if (columnIndex2 == -1) "" else oldRegisteredUsers.getString(columnIndex2)
                val accountname =
                    if (columnIndex3 == -1) "Example Corp" else oldRegisteredUsers.getString(
                        columnIndex3
                    )
                val shared_secret =
                    if (columnIndex4 == -1) "" else oldRegisteredUsers.getString(columnIndex4)
                val customerId =
                    if (columnIndex5 == -1) null else oldRegisteredUsers.getLong(columnIndex5)
                val baseUrl =
                    if (columnIndex6 == -1) "" else oldRegisteredUsers.getString(columnIndex6)
                val totpUrl =
                    if (columnIndex7 == -1) "" else oldRegisteredUsers.getString(columnIndex7)
                try {
                    // A null URL cell throws inside the try and is logged the same way as a parse
                    // failure.
                    totpRegistration = urlParser.parseOtpUri(totpUrl!!)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
                // With a base URL, the stored secret is derived from shared_secret. A null
                // shared_secret here throws outside the try and ends the migration before the flag
                // is set.
                val secretKey = if (baseUrl.isNullOrEmpty()) {
                    shared_secret
                } else Base32.encode(shared_secret!!.take(10).toByteArray(Charsets.UTF_8))

                val registeredUser: RegisteredUser = RegisteredUser(
                    id = id,
                    digits = totpRegistration?.digits ?: 6,
                    algorithm = totpRegistration?.algorithm ?: "SHA1",
                    period = totpRegistration?.period ?: 30,
                    username = username,
                    issuer = accountname,
                    sharedSecret = shared_secret,
                    secretKey = secretKey,
                    baseUrl = baseUrl,
                    customerId = customerId,
                    guid = null
                )
                newDb.addUser(registeredUser)
            } while (oldRegisteredUsers.moveToNext())
        }
        oldRegisteredUsers.close()
        oldDatabase.close()
        migrateDeviceId(mContext)
        Timber.d("Migration to new database complete")
        // The flag is written only after all rows and the device id have been migrated.
        dataStore.setValue(PreferenceKeys.OldDbMigrated.key, "true")
    }


    suspend fun migrateDeviceId(mContext: Context) {
        Timber.d("Migrating shared preferences to datastore")
        val existingDeviceIdDataStore: String =
            dataStore.getValue(PreferenceKeys.DeviceId.key, "") as String
        // An existing DataStore value wins, and the shared preferences are not read.
        if (existingDeviceIdDataStore.isNotEmpty()) {
            Timber.d("Migration failed: deviceId already exists")
            return
        }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        val existingDeviceIdSharedPrefs: String? = sharedPreferences.getString(
            "com.lanvirio.android.authenticator.DEVICE_ID",
            null
        )
        // A missing or empty legacy value leaves the DataStore untouched.
        if (!existingDeviceIdSharedPrefs.isNullOrEmpty()) {
            dataStore.setValue(PreferenceKeys.DeviceId.key, existingDeviceIdSharedPrefs)
        }
        Timber.d("Migrating shared preferences to datastore complete")

    }
}

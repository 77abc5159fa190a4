package app.data.db

import J3.v0_2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager

import app.qr.QrCodeParser
import app.repository.DataCache
import app.repository.RegisteredUserRepository

import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.QRRegistration
import com.lanvirio.android.authenticator.data.model.RegisteredUser

class LegacyDataMigrator(
    val newDb: RegisteredUserRepository,
    val urlParser: QrCodeParser,
    val dataStore: DataCache
) {
    suspend fun migrateUserEntries(mContext: Context) {
        M7.c_2.a.a("Migrating data to new database")
        val oldDatabase =
            SQLiteDatabase.openDatabase(
                mContext.getDatabasePath("mobile_auth").path,
                null,
                1
            )
        val oldRegisteredUsers = oldDatabase.rawQuery("SELECT * FROM user_entries", null)
        // Kept across rows: a row whose URL fails to parse reuses the last parsed registration
        var totpRegistration: QRRegistration? = null
        if (oldRegisteredUsers.moveToFirst()) {
            do {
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
                    M7.c_2.a.d(ex)
                }
                // With a base URL, the stored secret is derived from shared_secret. A null
                // shared_secret here throws outside the try and ends the migration before the flag
                // is set.
                val secretKey = if (baseUrl.isNullOrEmpty()) {
                    shared_secret
                } else v0_2.v(k7.e_2.F(10, shared_secret!!).toByteArray(k7.a_2.a))

                val registeredUser: RegisteredUser = RegisteredUser(
                    id = id,
                    digits = totpRegistration?.digits ?: 6,
                    algorithm = totpRegistration?.algorithm ?: "SHA1",
                    period = totpRegistration?.period ?: 30,
                    username = username,
                    issuer = accountname,
                    shared_secret = secretKey,
                    secret_key = shared_secret,
                    base_url = baseUrl,
                    customer_id = customerId,
                    guid = null
                )
                newDb.addUser(registeredUser)
            } while (oldRegisteredUsers.moveToNext())
        }
        oldRegisteredUsers.close()
        migrateDeviceId(mContext)
        M7.c_2.a.a("Migration to new database complete")
        // The flag is written only after all rows and the device id have been migrated.
        dataStore.setValue(PreferenceKeys.OldDbMigrated.key, "true")
    }


    suspend fun migrateDeviceId(mContext: Context) {
        M7.c_2.a.a("Migrating shared preferences to datastore")
        val existingDeviceIdDataStore: String =
            dataStore.getValue(PreferenceKeys.DeviceId.key, "") as String
        // An existing DataStore value wins, and the shared preferences are not read.
        if (existingDeviceIdDataStore.isNotEmpty()) {
            M7.c_2.a.a("Migration failed: deviceId already exists")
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
        M7.c_2.a.a("Migrating shared preferences to datastore complete")

    }
}

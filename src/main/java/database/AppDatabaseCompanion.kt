package database

import android.content.Context
import androidx.room.Room
import com.lanvirio.android.authenticator.data.database.AppDatabase

/** AppDatabase's companion: the one database of the app, opened on first use. */
class AppDatabaseCompanion {
    fun getInstance(context: Context): AppDatabase =
        AppDatabase.`access$getInstance$cp`() ?: synchronized(this) {
            AppDatabase.`access$getInstance$cp`() ?: Room.databaseBuilder(
                context.applicationContext, AppDatabase::class.java, "authenticator_database"
            ).build().also { AppDatabase.`access$setInstance$cp`(it) }
        }
}

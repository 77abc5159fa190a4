package database

import android.content.Context
import androidx.room.Room
import com.lanvirio.android.authenticator.data.database.AppDatabase

/** AppDatabase's companion: the one database of the app, opened on first use. */
class AppDatabaseCompanion {
    fun getInstance(context: Context): AppDatabase =
        AppDatabase.getCachedInstance() ?: synchronized(this) {
            AppDatabase.getCachedInstance() ?: Room.databaseBuilder(
                context.applicationContext, AppDatabase::class.java, "authenticator_database"
            ).build().also { AppDatabase.setCachedInstance(it) }
        }
}

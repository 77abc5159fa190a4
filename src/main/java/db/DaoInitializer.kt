package db

import com.lanvirio.android.authenticator.data.dao.RegisteredUserDao
import com.lanvirio.android.authenticator.data.dao.RegisteredUserDao_Impl
import com.lanvirio.android.authenticator.data.database.AppDatabase_Impl

/** Creates the DAO of [database] when its lazy holder is first read. */
class DaoInitializer(val value: Int, val database: AppDatabase_Impl) : () -> RegisteredUserDao {
    override fun invoke(): RegisteredUserDao = RegisteredUserDao_Impl(database)
}

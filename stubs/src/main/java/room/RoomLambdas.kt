// Stand-ins for the bodies of Room's own lambdas (library internals under Room's class names, not
// public there) that app.ui.DispatchLambda's merged kinds 5 to 11 call; the app itself uses the
// real Room. Each does what its lambda does in Room's flow: run the query or body on the
// connection, bind the statement, keep the chosen column match, record the opened database.
package room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

object AmbiguousColumnResolver {
    /** Keeps the first complete match of the result's columns. */
    @JvmStatic
    fun c(best: Ref.ObjectRef<Any?>, match: List<*>) {
        if (best.element == null) best.element = match
    }
}

class CoroutinesRoom {
    companion object Companion {
        fun a(callable: Callable<*>, connection: SQLiteConnection): Any? = callable.call()
    }
}

class RoomConnectionManager {
    var openedDatabase: SupportSQLiteDatabase? = null

    companion object {
        fun a(manager: RoomConnectionManager, database: SupportSQLiteDatabase) {
            manager.openedDatabase = database
        }
    }
}

object RoomDatabase {
    fun a(body: () -> Any?, connection: SQLiteConnection): Any? = body()
}

object RoomRawQuery {
    fun b(bind: (Any?) -> Any?, statement: SQLiteStatement): Any? = bind(statement)
}

class RoomSQLiteQuery(private val bindings: List<String?>) {
    companion object {
        /** Binds the query's arguments to the statement, 1-based. */
        fun d(query: RoomSQLiteQuery, statement: SQLiteStatement) {
            query.bindings.forEachIndexed { i, value ->
                if (value == null) statement.bindNull(i + 1) else statement.bindText(i + 1, value)
            }
        }
    }
}

class AutoClosingRoomOpenHelper {
    class AutoClosingSupportSQLiteDatabase {
        companion object {
            fun h(locale: Locale, database: SupportSQLiteDatabase) = database.setLocale(locale)
        }
    }
}

package com.lanvirio.android.authenticator.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.lanvirio.android.authenticator.data.dao.RegisteredUserDao
import com.lanvirio.android.authenticator.data.dao.RegisteredUserDao_Impl
import app.data.db.AppDatabaseOpenDelegate
import db.DaoInitializer
import kotlin.reflect.KClass

/**
 * Room database implementation for [AppDatabase], managing the `user_entries` table persistence.
 *
 * Provides access to [RegisteredUserDao] through a lazy-initialized holder.
 *
 * @see AppDatabase
 * @see RegisteredUserDao
 */
class AppDatabase_Impl : AppDatabase() {
    /** Lazily initialized holder for the [RegisteredUserDao] implementation. */
    val registeredUserDaoHolder = lazy(DaoInitializer(value = 1, database = this))

    /**
     * Clears all tables in the database, deleting all rows from `user_entries`.
     */
    public override fun clearAllTables() {
        // false means no foreign-key handling is done while clearing. Every table in the schema
        // must be named here, or its rows survive clearAllTables.
        super.performClear(false, "user_entries")
    }

    /**
     * Creates auto-migration specs for schema migrations.
     *
     * Returns an empty list.
     *
     * @param autoMigrationSpecs Map of auto-migration spec classes to spec instances.
     * @return List of auto-migration objects (empty for this implementation).
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Returns an empty set as no auto-migration specs are used.
     *
     * @return Empty set of auto-migration spec classes.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * Creates the open delegate for database lifecycle management.
     *
     * The delegate is responsible for handling database creation, opening, and migrations.
     *
     * @return [AppDatabaseOpenDelegate] instance wrapping this database.
     */
    public override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenDelegate(this)

    /**
     * Creates the invalidation tracker for monitoring database table changes.
     *
     * The tracker enables observing updates to the `user_entries` table and can notify
     * registered observers when data changes.
     *
     * @return Configured [InvalidationTracker] instance.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // There are no full-text shadow tables and no views, so both maps stay empty.
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // user_entries is the only tracked table; a new table must be added here, or changes to it
        // won't reach observers.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "user_entries")
    }

    /**
     * Returns the required type converters for the database schema.
     *
     * Provides the mapping of DAO interfaces to their required type converters.
     * [RegisteredUserDao] requires converters from the DAO implementation.
     *
     * @return Map of DAO class to list of required converter classes.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // Room uses this map to check that the type converters each DAO requires were supplied to
        // the database builder.
        map[RegisteredUserDao::class] = RegisteredUserDao_Impl.getRequiredConverters()
        return map
    }

    /**
     * Retrieves the [RegisteredUserDao] instance from the lazy-initialized holder.
     *
     * The DAO is initialized only on first access.
     *
     * @return Singleton instance of [RegisteredUserDao].
     */
    public override fun registeredUserDao(): RegisteredUserDao = registeredUserDaoHolder.value

    /** Lets [AppDatabaseOpenDelegate], outside this class, start the invalidation tracker on open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}

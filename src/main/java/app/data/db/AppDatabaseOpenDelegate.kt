/*
 * Tells Room how to build and check the schema of a database with one table, user_entries, which
 * has a unique index on guid. createAllTables creates the table and the index, then writes an
 * identity value into room_master_table. onValidateSchema rebuilds the expected layout by hand and
 * compares it with what the connection reports, so it must stay in step with the CREATE statements
 * or every open fails validation. onOpen passes the connection to the database's invalidation
 * tracker.
 */
package app.data.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

import com.lanvirio.android.authenticator.data.database.AppDatabase_Impl

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The first argument is the schema version. The second string is the same value that
 * createAllTables writes into room_master_table, so the two must change together.
 */
class AppDatabaseOpenDelegate(database: AppDatabase_Impl) : RoomOpenDelegate(
    1,
    "ea7cbc677a5fd5e0ecdc82d8284a22df",
    "ffd9166849b433022decd0744ffa1849",
) {
    /**
     * Kept only so that onOpen can start the invalidation tracker on each opened connection.
     */
    val database: AppDatabase_Impl = database


    /**
     * Each statement uses IF NOT EXISTS or INSERT OR REPLACE, so running this against existing
     * objects neither fails nor adds rows. The master row always uses the fixed id 42, so the
     * replace overwrites that one row.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        val string1 =
            "CREATE TABLE IF NOT EXISTS `user_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `digits` INTEGER NOT NULL, `algorithm` TEXT, `period` INTEGER NOT NULL, `username` TEXT, `issuer` TEXT, `shared_secret` TEXT, `secret_key` TEXT, `base_url` TEXT, `customer_id` INTEGER, `guid` TEXT)"
        connection.execSQL(string1)


        // SQLite treats NULLs in a unique index as distinct, so any number of rows may have a null
        // guid, but two rows cannot share the same non-null guid.
        val string =
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_entries_guid` ON `user_entries` (`guid`)"
        connection.execSQL(string)

        val string2 =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        connection.execSQL(string2)
        val string3 =
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea7cbc677a5fd5e0ecdc82d8284a22df')"
        connection.execSQL(string3)

    }

    /**
     * Only user_entries is dropped, and room_master_table stays in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        val string1 = "DROP TABLE IF EXISTS `user_entries`"
        connection.execSQL(string1)


    }

    override fun onCreate(connection: SQLiteConnection) {

    }

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)

    }

     override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {

    }

    /**
     * Builds a TableInfo from literal columns, foreign keys and indexes, then compares it with
     * TableInfo.read on the live table. A mismatch in any column's name, type, nullability or
     * primary-key position, or in the foreign keys or indexes, returns a failed result.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val hashMap = LinkedHashMap<String, TableInfo.Column>()

        // id is the only column with a primary-key position (1) and notNull false, matching
        // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. The positional calls below use the
        // same order: name, type, notNull, primaryKeyPosition, defaultValue, createdFrom.
        hashMap.put(
            "id",

            TableInfo.Column(
                name = "id",
                type = "INTEGER",
                notNull = false,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = 1
            )
        )

        // digits and period are the only columns with notNull true; this must match the NOT NULL
        // clauses in createAllTables.
        hashMap.put(
            "digits",
            TableInfo.Column(
                "digits",
                "INTEGER",
                true,
                0,
                null,
                1
            )
        )

        hashMap.put(
            "algorithm",
            TableInfo.Column(
                "algorithm",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )

        hashMap.put(
            "period",
            TableInfo.Column(
                "period",
                "INTEGER",
                true,
                0,
                null,
                1
            )
        )

        hashMap.put(
            "username",
            TableInfo.Column(
                "username",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )

        hashMap.put(
            "issuer",
            TableInfo.Column(
                "issuer",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )

        hashMap.put(
            "shared_secret",
            TableInfo.Column(
                "shared_secret",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )

        hashMap.put(
            "secret_key",
            TableInfo.Column(
                "secret_key",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )

        hashMap.put(
            "base_url",
            TableInfo.Column(
                "base_url",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )

        hashMap.put(
            "customer_id",
            TableInfo.Column(
                "customer_id",
                "INTEGER",
                false,
                0,
                null,
                1
            )
        )

        hashMap.put(

            "guid",
            TableInfo.Column(
                "guid",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )

        // Left empty because the table declares no foreign keys; a live table with any foreign key
        // fails the comparison.
        val hashSet = LinkedHashSet<TableInfo.ForeignKey>()

        val hashSet2: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()

        // Must match the index created in createAllTables: the same name, unique, the single
        // column guid, ascending.
        hashSet2.add(
            TableInfo.Index(
                "index_user_entries_guid",
                true,
                listOf("guid"),
                listOf("ASC")
            )
        )


        val tableInfo = TableInfo(
            "user_entries",
            hashMap,
            hashSet,
            hashSet2
        )

        val read = TableInfo.read(
            connection,
            "user_entries"
        )

        // On failure, the message names the table and the model class and prints the expected
        // layout first and the found layout second.
        if (tableInfo != read) {
            return RoomOpenDelegate.ValidationResult(false,
                "user_entries(com.lanvirio.android.authenticator.data.model.RegisteredUser).\n Expected:\n" + tableInfo +
                        "\n Found:\n" + read
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null)

    }
}

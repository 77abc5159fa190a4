/*
 * Stores and loads RegisteredUser objects in the user_entries table through the RoomDatabase held
 * in __db. Three adapter objects hold the insert, update and delete SQL and bind an entity's
 * fields to numbered parameters in a fixed column order. The suspend write methods pass those
 * adapters a connection from performSuspending inside a write transaction. The read methods
 * prepare a statement on a read-only connection, bind their arguments, step through the result
 * rows and rebuild each value field by field, closing the statement in a finally block. The
 * methods that take no arguments hand their connection to companion functions that need nothing
 * but that connection.
 */
package com.lanvirio.android.authenticator.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.lanvirio.android.authenticator.data.model.IssuerUsernamePair
import com.lanvirio.android.authenticator.data.model.RegisteredUser

import kotlin.reflect.KClass

/**
 * Holds no state besides __db and the three adapters, which are built once per instance and reused
 * by every write call. Each method borrows a connection only for the span of one performSuspending
 * block.
 */
class RegisteredUserDao_Impl(
    private val __db: RoomDatabase,
) : RegisteredUserDao {
    /**
     * Used only by insertUser. Its bind must fill parameters 1 to 11 in the same order as the
     * column list in createQuery. Adding a column means editing the SQL and the bind indices
     * together, or values land in the wrong columns.
     */
    private val insertAdapter = object : EntityInsertAdapter<RegisteredUser>() {
        // OR REPLACE means a row whose key collides with an existing row removes that row first
        // and then writes this one. For example, inserting two users that both have id 5 leaves
        // one row holding the second user's fields.
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `user_entries` (`id`,`digits`,`algorithm`,`period`,`username`,`issuer`,`shared_secret`,`secret_key`,`base_url`,`customer_id`,`guid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        // Parameter i corresponds to the i-th column named in createQuery: for example, index 7 is
        // shared_secret, 8 is secret_key and 11 is guid.
        public override fun bind(statement: SQLiteStatement, entity: RegisteredUser) {
            // A null id is bound as SQL NULL rather than skipped. This keeps parameter 1 occupied,
            // so the next ten indices stay aligned with the column list.
            val _tmpId: Int? = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId.toLong())
            }
            // digits and period are non-null Ints on the entity, so they are widened to Long with
            // no null branch. SQLite keeps every integer as a 64-bit value.
            statement.bindLong(2, entity.digits.toLong())
            val _tmpAlgorithm: String? = entity.algorithm
            if (_tmpAlgorithm == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpAlgorithm)
            }
            statement.bindLong(4, entity.period.toLong())
            val _tmpUsername: String? = entity.username
            if (_tmpUsername == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpUsername)
            }
            val _tmpIssuer: String? = entity.issuer
            if (_tmpIssuer == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpIssuer)
            }
            val _tmpSharedSecret: String? = entity.sharedSecret
            if (_tmpSharedSecret == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpSharedSecret)
            }
            val _tmpSecretKey: String? = entity.secretKey
            if (_tmpSecretKey == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpSecretKey)
            }
            val _tmpBaseUrl: String? = entity.baseUrl
            if (_tmpBaseUrl == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpBaseUrl)
            }
            // customerId is already a Long, so it is bound without conversion. A null becomes SQL
            // NULL, which the lookup by customer_id can never match.
            val _tmpCustomerId: Long? = entity.customerId
            if (_tmpCustomerId == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpCustomerId)
            }
            val _tmpGuid: String? = entity.guid
            if (_tmpGuid == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpGuid)
            }
        }
    }

    /**
     * Used only by deleteUser. Only the id field takes part, so a stale or partly filled object
     * still deletes the row that has the same id.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<RegisteredUser>() {
        // With a null id, the comparison id = NULL is never true in SQL. No row is deleted and no
        // error is raised.
        public override fun createQuery(): String = "DELETE FROM `user_entries` WHERE `id` = ?"

        public override fun bind(statement: SQLiteStatement, entity: RegisteredUser) {
            val _tmpId: Int? = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId.toLong())
            }
        }
    }

    /**
     * Used only by updateUser. It binds twelve parameters: the eleven new column values, then the
     * id again for the WHERE clause.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<RegisteredUser>() {
        // OR ABORT makes a constraint violation undo this statement's changes and surface as an
        // exception. If no row has the given id, nothing changes and no error is raised, whereas
        // insertUser would add the row.
        public override fun createQuery(): String = "UPDATE OR ABORT `user_entries` SET `id` = ?,`digits` = ?,`algorithm` = ?,`period` = ?,`username` = ?,`issuer` = ?,`shared_secret` = ?,`secret_key` = ?,`base_url` = ?,`customer_id` = ?,`guid` = ? WHERE `id` = ?"

        // Indices 1 to 11 follow the same column mapping as insertAdapter's bind. A mismatch
        // between the two would show only as misplaced data, not as an error, as long as the types
        // agree.
        public override fun bind(statement: SQLiteStatement, entity: RegisteredUser) {
            val _tmpId: Int? = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId.toLong())
            }
            statement.bindLong(2, entity.digits.toLong())
            val _tmpAlgorithm: String? = entity.algorithm
            if (_tmpAlgorithm == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpAlgorithm)
            }
            statement.bindLong(4, entity.period.toLong())
            val _tmpUsername: String? = entity.username
            if (_tmpUsername == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpUsername)
            }
            val _tmpIssuer: String? = entity.issuer
            if (_tmpIssuer == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpIssuer)
            }
            val _tmpSharedSecret: String? = entity.sharedSecret
            if (_tmpSharedSecret == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpSharedSecret)
            }
            val _tmpSecretKey: String? = entity.secretKey
            if (_tmpSecretKey == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpSecretKey)
            }
            val _tmpBaseUrl: String? = entity.baseUrl
            if (_tmpBaseUrl == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpBaseUrl)
            }
            val _tmpCustomerId: Long? = entity.customerId
            if (_tmpCustomerId == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpCustomerId)
            }
            val _tmpGuid: String? = entity.guid
            if (_tmpGuid == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpGuid)
            }
            // Parameter 12 feeds WHERE id = ?. Because it reads the same entity.id as parameter 1,
            // an update never moves a row to a different id, and a null id matches no row at all.
            val _tmpId_1: Int? = entity.id
            if (_tmpId_1 == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, _tmpId_1.toLong())
            }
        }
    }

    /**
     * Calls performSuspending with isReadOnly false and inTransaction true, so the insert runs on
     * a writer connection inside a transaction. If the insert throws, the transaction is rolled
     * back.
     */
    override suspend fun insertUser(user: RegisteredUser) {
        return performSuspending(__db, false, true) { _connection ->
            insertAdapter.insert(_connection, user)
        }
    }

    /**
     * handle yields the number of changed rows, but the Unit return type drops it. Callers
     * therefore get the same outcome whether or not a row with that id existed.
     */
    override suspend fun updateUser(user: RegisteredUser) {
        return performSuspending(__db, false, true) { _connection ->
            updateAdapter.handle(_connection, user)
        }
    }

    /**
     * Like updateUser, this runs in a write transaction and discards the affected-row count.
     * Deleting an entity whose id is absent or null completes without any signal.
     */
    override suspend fun deleteUser(user: RegisteredUser) {
        return performSuspending(__db, false, true) { _connection ->
            deleteAdapter.handle(_connection, user)
        }
    }

    /**
     * Returns the first matching row or null. Every read method in this class passes isReadOnly
     * true and inTransaction false, so its query runs on a read-only connection without opening a
     * transaction.
     */
    override suspend fun getUserByUsername(username: String): RegisteredUser? {
        // LIMIT 1 stops SQLite after one match. With no ORDER BY, the query does not fix which of
        // several rows sharing a username comes back.
        val sql = "SELECT * FROM user_entries WHERE username = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(sql)
            // The finally block closes the statement whether binding, column lookup or reading
            // throws. A failed query therefore does not leave a prepared statement open on the
            // borrowed connection.
            try {
                // SQL parameters are 1-based, so the single ? takes index 1.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, username)
                // Indices are resolved by name once, before the first step, and then reused for
                // the row. getColumnIndexOrThrow throws if a named column is missing from the
                // SELECT * result, for example after a schema change that renames shared_secret.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDigits: Int = getColumnIndexOrThrow(_stmt, "digits")
                val _columnIndexOfAlgorithm: Int = getColumnIndexOrThrow(_stmt, "algorithm")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _columnIndexOfSharedSecret: Int = getColumnIndexOrThrow(_stmt, "shared_secret")
                val _columnIndexOfSecretKey: Int = getColumnIndexOrThrow(_stmt, "secret_key")
                val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "base_url")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                // _result is assigned exactly once in the if/else below. It is a full
                // RegisteredUser when step() yields a row and null when nothing matched.
                val _result: RegisteredUser?
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        // The stored 64-bit value is narrowed with toInt(), which keeps only the
                        // low 32 bits. An id of 4294967301 (2^32 + 5) would come back as 5, while
                        // ids within Int range round-trip unchanged.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpDigits: Int
                    // digits has no isNull check because the entity field is a non-null Int. It is
                    // narrowed to Int the same way as id.
                    _tmpDigits = _stmt.getLong(_columnIndexOfDigits).toInt()
                    val _tmpAlgorithm: String?
                    if (_stmt.isNull(_columnIndexOfAlgorithm)) {
                        _tmpAlgorithm = null
                    } else {
                        // Nullable text columns are checked with isNull first, so SQL NULL becomes
                        // Kotlin null instead of relying on getText for a NULL cell.
                        _tmpAlgorithm = _stmt.getText(_columnIndexOfAlgorithm)
                    }
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpUsername: String?
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    }
                    val _tmpIssuer: String?
                    if (_stmt.isNull(_columnIndexOfIssuer)) {
                        _tmpIssuer = null
                    } else {
                        _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
                    }
                    val _tmpSharedSecret: String?
                    if (_stmt.isNull(_columnIndexOfSharedSecret)) {
                        _tmpSharedSecret = null
                    } else {
                        _tmpSharedSecret = _stmt.getText(_columnIndexOfSharedSecret)
                    }
                    val _tmpSecretKey: String?
                    if (_stmt.isNull(_columnIndexOfSecretKey)) {
                        _tmpSecretKey = null
                    } else {
                        _tmpSecretKey = _stmt.getText(_columnIndexOfSecretKey)
                    }
                    val _tmpBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfBaseUrl)) {
                        _tmpBaseUrl = null
                    } else {
                        _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
                    }
                    val _tmpCustomerId: Long?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        // customer_id is read as a full Long with no narrowing, unlike id, digits
                        // and period.
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
                    }
                    val _tmpGuid: String?
                    if (_stmt.isNull(_columnIndexOfGuid)) {
                        _tmpGuid = null
                    } else {
                        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    }
                    // The arguments are positional and must follow the RegisteredUser
                    // constructor's parameter order. Swapping two String columns here would still
                    // compile and would silently mix up fields.
                    _result = RegisteredUser(_tmpId,_tmpDigits,_tmpAlgorithm,_tmpPeriod,_tmpUsername,_tmpIssuer,_tmpSharedSecret,_tmpSecretKey,_tmpBaseUrl,_tmpCustomerId,_tmpGuid)
                } else {
                    _result = null
                }
                // The label returns from the lambda only. The finally block still runs and closes
                // the statement before the value reaches the caller.
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads every row on a read-only connection by delegating to selectAllUsers, which needs
     * nothing but the connection.
     */
    override suspend fun getAllUsers(): List<RegisteredUser> {
        return performSuspending(__db, true, false) { _connection -> selectAllUsers(_connection) }
    }

    /**
     * Answers whether a username exists without building a RegisteredUser or reading any row
     * fields.
     */
    override suspend fun isUserRegistered(username: String): Boolean {
        // EXISTS yields exactly one row holding 1 if any row has this username and 0 otherwise.
        // The result is therefore read from column 0 with no name lookup.
        val sql = "SELECT EXISTS(SELECT * FROM user_entries WHERE username = ?)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, username)
                val _result: Boolean
                // EXISTS always produces one row, but the else branch still maps a no-row result
                // to false.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    // Any non-zero value counts as true. For EXISTS that value is 1.
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Delegates to selectUserCount on a read-only connection. An empty table gives 0.
     */
    override suspend fun getUserCount(): Int {
        return performSuspending(__db, true, false) { _connection -> selectUserCount(_connection) }
    }

    /**
     * Delegates to selectIssuerUsernamePairs. Only the issuer and username columns are read, so
     * the secret columns are never loaded for this call.
     */
    override suspend fun getIssuerUsernamePairs(): List<IssuerUsernamePair> {
        return performSuspending(__db, true, false) { _connection -> selectIssuerUsernamePairs(_connection) }
    }

    /**
     * Matches on both username and issuer. The SQL has no LIMIT, but only one step() is taken, so
     * when several rows match, the first one SQLite yields is returned and the rest stay unread.
     */
    override suspend fun getUserByUsernameAndIssuer(username: String, issuer: String): RegisteredUser? {
        // Both arguments are non-null Strings and bind as text. Rows whose issuer is NULL can
        // never be returned here, because a comparison with NULL is never true.
        val sql = "SELECT * FROM user_entries WHERE username = ? AND issuer = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, username)
                // _argIndex is set explicitly rather than incremented. The values must stay 1 for
                // username and 2 for issuer to line up with the order of the ? marks in the SQL.
                _argIndex = 2
                _stmt.bindText(_argIndex, issuer)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDigits: Int = getColumnIndexOrThrow(_stmt, "digits")
                val _columnIndexOfAlgorithm: Int = getColumnIndexOrThrow(_stmt, "algorithm")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _columnIndexOfSharedSecret: Int = getColumnIndexOrThrow(_stmt, "shared_secret")
                val _columnIndexOfSecretKey: Int = getColumnIndexOrThrow(_stmt, "secret_key")
                val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "base_url")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _result: RegisteredUser?
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpDigits: Int
                    _tmpDigits = _stmt.getLong(_columnIndexOfDigits).toInt()
                    val _tmpAlgorithm: String?
                    if (_stmt.isNull(_columnIndexOfAlgorithm)) {
                        _tmpAlgorithm = null
                    } else {
                        _tmpAlgorithm = _stmt.getText(_columnIndexOfAlgorithm)
                    }
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpUsername: String?
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    }
                    val _tmpIssuer: String?
                    if (_stmt.isNull(_columnIndexOfIssuer)) {
                        _tmpIssuer = null
                    } else {
                        _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
                    }
                    val _tmpSharedSecret: String?
                    if (_stmt.isNull(_columnIndexOfSharedSecret)) {
                        _tmpSharedSecret = null
                    } else {
                        _tmpSharedSecret = _stmt.getText(_columnIndexOfSharedSecret)
                    }
                    val _tmpSecretKey: String?
                    if (_stmt.isNull(_columnIndexOfSecretKey)) {
                        _tmpSecretKey = null
                    } else {
                        _tmpSecretKey = _stmt.getText(_columnIndexOfSecretKey)
                    }
                    val _tmpBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfBaseUrl)) {
                        _tmpBaseUrl = null
                    } else {
                        _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
                    }
                    val _tmpCustomerId: Long?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
                    }
                    val _tmpGuid: String?
                    if (_stmt.isNull(_columnIndexOfGuid)) {
                        _tmpGuid = null
                    } else {
                        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    }
                    // Builds the same eleven-field object as getUserByUsername, from the indices
                    // resolved above.
                    _result = RegisteredUser(_tmpId,_tmpDigits,_tmpAlgorithm,_tmpPeriod,_tmpUsername,_tmpIssuer,_tmpSharedSecret,_tmpSecretKey,_tmpBaseUrl,_tmpCustomerId,_tmpGuid)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Uses the same row mapping as getUserByUsernameAndIssuer but filters on base_url instead of
     * issuer, again reading only the first matching row.
     */
    override suspend fun getUserByUsernameAndUrl(username: String, baseUrl: String?): RegisteredUser? {
        val sql = "SELECT * FROM user_entries WHERE username = ? AND base_url = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, username)
                _argIndex = 2
                // A null baseUrl is bound as SQL NULL, and base_url = NULL evaluates to NULL
                // rather than true. This call then returns null even when rows with a NULL
                // base_url exist, so only a non-null baseUrl can find a match.
                if (baseUrl == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, baseUrl)
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDigits: Int = getColumnIndexOrThrow(_stmt, "digits")
                val _columnIndexOfAlgorithm: Int = getColumnIndexOrThrow(_stmt, "algorithm")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _columnIndexOfSharedSecret: Int = getColumnIndexOrThrow(_stmt, "shared_secret")
                val _columnIndexOfSecretKey: Int = getColumnIndexOrThrow(_stmt, "secret_key")
                val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "base_url")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _result: RegisteredUser?
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpDigits: Int
                    _tmpDigits = _stmt.getLong(_columnIndexOfDigits).toInt()
                    val _tmpAlgorithm: String?
                    if (_stmt.isNull(_columnIndexOfAlgorithm)) {
                        _tmpAlgorithm = null
                    } else {
                        _tmpAlgorithm = _stmt.getText(_columnIndexOfAlgorithm)
                    }
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpUsername: String?
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    }
                    val _tmpIssuer: String?
                    if (_stmt.isNull(_columnIndexOfIssuer)) {
                        _tmpIssuer = null
                    } else {
                        _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
                    }
                    val _tmpSharedSecret: String?
                    if (_stmt.isNull(_columnIndexOfSharedSecret)) {
                        _tmpSharedSecret = null
                    } else {
                        _tmpSharedSecret = _stmt.getText(_columnIndexOfSharedSecret)
                    }
                    val _tmpSecretKey: String?
                    if (_stmt.isNull(_columnIndexOfSecretKey)) {
                        _tmpSecretKey = null
                    } else {
                        _tmpSecretKey = _stmt.getText(_columnIndexOfSecretKey)
                    }
                    val _tmpBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfBaseUrl)) {
                        _tmpBaseUrl = null
                    } else {
                        _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
                    }
                    val _tmpCustomerId: Long?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
                    }
                    val _tmpGuid: String?
                    if (_stmt.isNull(_columnIndexOfGuid)) {
                        _tmpGuid = null
                    } else {
                        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    }
                    _result = RegisteredUser(_tmpId,_tmpDigits,_tmpAlgorithm,_tmpPeriod,_tmpUsername,_tmpIssuer,_tmpSharedSecret,_tmpSecretKey,_tmpBaseUrl,_tmpCustomerId,_tmpGuid)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The narrowest lookup, requiring username, issuer and base_url all to match. Like the other
     * multi-column lookups, it reads only the first matching row.
     */
    override suspend fun getUserByUsernameAndIssuerAndUrl(
        username: String,
        issuer: String,
        baseUrl: String?,
    ): RegisteredUser? {
        val sql = "SELECT * FROM user_entries WHERE username = ? AND issuer = ? AND base_url = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, username)
                _argIndex = 2
                _stmt.bindText(_argIndex, issuer)
                _argIndex = 3
                // Parameter 3 follows the same NULL rule as in getUserByUsernameAndUrl. A null
                // baseUrl makes the whole WHERE clause fail for every row, so the result is null.
                if (baseUrl == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, baseUrl)
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDigits: Int = getColumnIndexOrThrow(_stmt, "digits")
                val _columnIndexOfAlgorithm: Int = getColumnIndexOrThrow(_stmt, "algorithm")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _columnIndexOfSharedSecret: Int = getColumnIndexOrThrow(_stmt, "shared_secret")
                val _columnIndexOfSecretKey: Int = getColumnIndexOrThrow(_stmt, "secret_key")
                val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "base_url")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _result: RegisteredUser?
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpDigits: Int
                    _tmpDigits = _stmt.getLong(_columnIndexOfDigits).toInt()
                    val _tmpAlgorithm: String?
                    if (_stmt.isNull(_columnIndexOfAlgorithm)) {
                        _tmpAlgorithm = null
                    } else {
                        _tmpAlgorithm = _stmt.getText(_columnIndexOfAlgorithm)
                    }
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpUsername: String?
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    }
                    val _tmpIssuer: String?
                    if (_stmt.isNull(_columnIndexOfIssuer)) {
                        _tmpIssuer = null
                    } else {
                        _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
                    }
                    val _tmpSharedSecret: String?
                    if (_stmt.isNull(_columnIndexOfSharedSecret)) {
                        _tmpSharedSecret = null
                    } else {
                        _tmpSharedSecret = _stmt.getText(_columnIndexOfSharedSecret)
                    }
                    val _tmpSecretKey: String?
                    if (_stmt.isNull(_columnIndexOfSecretKey)) {
                        _tmpSecretKey = null
                    } else {
                        _tmpSecretKey = _stmt.getText(_columnIndexOfSecretKey)
                    }
                    val _tmpBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfBaseUrl)) {
                        _tmpBaseUrl = null
                    } else {
                        _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
                    }
                    val _tmpCustomerId: Long?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
                    }
                    val _tmpGuid: String?
                    if (_stmt.isNull(_columnIndexOfGuid)) {
                        _tmpGuid = null
                    } else {
                        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    }
                    _result = RegisteredUser(_tmpId,_tmpDigits,_tmpAlgorithm,_tmpPeriod,_tmpUsername,_tmpIssuer,_tmpSharedSecret,_tmpSecretKey,_tmpBaseUrl,_tmpCustomerId,_tmpGuid)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Filters on username and the integer customer_id column. Rows whose customer_id is NULL are
     * never returned.
     */
    override suspend fun getUserByUsernameAndCustomerKey(username: String, customerId: Long): RegisteredUser? {
        val sql = "SELECT * FROM user_entries WHERE username = ? AND customer_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, username)
                _argIndex = 2
                // customerId binds as a 64-bit integer, the same way the insert and update
                // adapters store customer_id, so neither side narrows the value.
                _stmt.bindLong(_argIndex, customerId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDigits: Int = getColumnIndexOrThrow(_stmt, "digits")
                val _columnIndexOfAlgorithm: Int = getColumnIndexOrThrow(_stmt, "algorithm")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _columnIndexOfSharedSecret: Int = getColumnIndexOrThrow(_stmt, "shared_secret")
                val _columnIndexOfSecretKey: Int = getColumnIndexOrThrow(_stmt, "secret_key")
                val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "base_url")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _result: RegisteredUser?
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpDigits: Int
                    _tmpDigits = _stmt.getLong(_columnIndexOfDigits).toInt()
                    val _tmpAlgorithm: String?
                    if (_stmt.isNull(_columnIndexOfAlgorithm)) {
                        _tmpAlgorithm = null
                    } else {
                        _tmpAlgorithm = _stmt.getText(_columnIndexOfAlgorithm)
                    }
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpUsername: String?
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    }
                    val _tmpIssuer: String?
                    if (_stmt.isNull(_columnIndexOfIssuer)) {
                        _tmpIssuer = null
                    } else {
                        _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
                    }
                    val _tmpSharedSecret: String?
                    if (_stmt.isNull(_columnIndexOfSharedSecret)) {
                        _tmpSharedSecret = null
                    } else {
                        _tmpSharedSecret = _stmt.getText(_columnIndexOfSharedSecret)
                    }
                    val _tmpSecretKey: String?
                    if (_stmt.isNull(_columnIndexOfSecretKey)) {
                        _tmpSecretKey = null
                    } else {
                        _tmpSecretKey = _stmt.getText(_columnIndexOfSecretKey)
                    }
                    val _tmpBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfBaseUrl)) {
                        _tmpBaseUrl = null
                    } else {
                        _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
                    }
                    val _tmpCustomerId: Long?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
                    }
                    val _tmpGuid: String?
                    if (_stmt.isNull(_columnIndexOfGuid)) {
                        _tmpGuid = null
                    } else {
                        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    }
                    _result = RegisteredUser(_tmpId,_tmpDigits,_tmpAlgorithm,_tmpPeriod,_tmpUsername,_tmpIssuer,_tmpSharedSecret,_tmpSecretKey,_tmpBaseUrl,_tmpCustomerId,_tmpGuid)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up by guid alone. Nothing in the query limits the result, so if two rows share a guid,
     * only the first one SQLite yields is mapped.
     */
    override suspend fun getUserByGuid(guid: String): RegisteredUser? {
        // A guid that no row holds, or one stored as NULL, leaves step() false and the method
        // returns null.
        val sql = "SELECT * FROM user_entries WHERE guid = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, guid)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDigits: Int = getColumnIndexOrThrow(_stmt, "digits")
                val _columnIndexOfAlgorithm: Int = getColumnIndexOrThrow(_stmt, "algorithm")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _columnIndexOfSharedSecret: Int = getColumnIndexOrThrow(_stmt, "shared_secret")
                val _columnIndexOfSecretKey: Int = getColumnIndexOrThrow(_stmt, "secret_key")
                val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "base_url")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _result: RegisteredUser?
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpDigits: Int
                    _tmpDigits = _stmt.getLong(_columnIndexOfDigits).toInt()
                    val _tmpAlgorithm: String?
                    if (_stmt.isNull(_columnIndexOfAlgorithm)) {
                        _tmpAlgorithm = null
                    } else {
                        _tmpAlgorithm = _stmt.getText(_columnIndexOfAlgorithm)
                    }
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpUsername: String?
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    }
                    val _tmpIssuer: String?
                    if (_stmt.isNull(_columnIndexOfIssuer)) {
                        _tmpIssuer = null
                    } else {
                        _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
                    }
                    val _tmpSharedSecret: String?
                    if (_stmt.isNull(_columnIndexOfSharedSecret)) {
                        _tmpSharedSecret = null
                    } else {
                        _tmpSharedSecret = _stmt.getText(_columnIndexOfSharedSecret)
                    }
                    val _tmpSecretKey: String?
                    if (_stmt.isNull(_columnIndexOfSecretKey)) {
                        _tmpSecretKey = null
                    } else {
                        _tmpSecretKey = _stmt.getText(_columnIndexOfSecretKey)
                    }
                    val _tmpBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfBaseUrl)) {
                        _tmpBaseUrl = null
                    } else {
                        _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
                    }
                    val _tmpCustomerId: Long?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
                    }
                    val _tmpGuid: String?
                    if (_stmt.isNull(_columnIndexOfGuid)) {
                        _tmpGuid = null
                    } else {
                        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    }
                    _result = RegisteredUser(_tmpId,_tmpDigits,_tmpAlgorithm,_tmpPeriod,_tmpUsername,_tmpIssuer,_tmpSharedSecret,_tmpSecretKey,_tmpBaseUrl,_tmpCustomerId,_tmpGuid)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Holds functions that need only a SQLiteConnection, not the DAO instance. None of them opens
     * a transaction itself; each runs within whatever block supplied the connection.
     */
    public companion object {
        /**
         * Empty because every column maps directly to Int, Long or String, so no converter classes
         * are required.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * COUNT(*) counts every row, including rows with NULL columns, and always returns exactly
         * one row. The else branch returning 0 therefore covers only a no-row result, and toInt()
         * narrows the 64-bit count.
         */
        public fun selectUserCount(_connection: SQLiteConnection): Int {
            val sql = "SELECT COUNT(*) FROM user_entries"
            val _stmt = _connection.prepare(sql)
            try {
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Returns every row as a RegisteredUser in the order SQLite yields them. No ORDER BY is
         * given, so a caller that needs a stable order must sort. An empty table yields an empty
         * list, never null.
         */
        public fun selectAllUsers(_connection: SQLiteConnection): List<RegisteredUser> {
            val sql = "SELECT * FROM user_entries"
            val _stmt = _connection.prepare(sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDigits: Int = getColumnIndexOrThrow(_stmt, "digits")
                val _columnIndexOfAlgorithm: Int = getColumnIndexOrThrow(_stmt, "algorithm")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _columnIndexOfSharedSecret: Int = getColumnIndexOrThrow(_stmt, "shared_secret")
                val _columnIndexOfSecretKey: Int = getColumnIndexOrThrow(_stmt, "secret_key")
                val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "base_url")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                // The list grows by one element per row, so all rows, including their secret
                // columns, are held in memory at once.
                val _result: MutableList<RegisteredUser> = mutableListOf()
                // step() returns false after the last row, which ends the loop. Each iteration
                // declares fresh _tmp values, so no field carries over from one item into the
                // next.
                while (_stmt.step()) {
                    val _item: RegisteredUser
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpDigits: Int
                    _tmpDigits = _stmt.getLong(_columnIndexOfDigits).toInt()
                    val _tmpAlgorithm: String?
                    if (_stmt.isNull(_columnIndexOfAlgorithm)) {
                        _tmpAlgorithm = null
                    } else {
                        _tmpAlgorithm = _stmt.getText(_columnIndexOfAlgorithm)
                    }
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpUsername: String?
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    }
                    val _tmpIssuer: String?
                    if (_stmt.isNull(_columnIndexOfIssuer)) {
                        _tmpIssuer = null
                    } else {
                        _tmpIssuer = _stmt.getText(_columnIndexOfIssuer)
                    }
                    val _tmpSharedSecret: String?
                    if (_stmt.isNull(_columnIndexOfSharedSecret)) {
                        _tmpSharedSecret = null
                    } else {
                        _tmpSharedSecret = _stmt.getText(_columnIndexOfSharedSecret)
                    }
                    val _tmpSecretKey: String?
                    if (_stmt.isNull(_columnIndexOfSecretKey)) {
                        _tmpSecretKey = null
                    } else {
                        _tmpSecretKey = _stmt.getText(_columnIndexOfSecretKey)
                    }
                    val _tmpBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfBaseUrl)) {
                        _tmpBaseUrl = null
                    } else {
                        _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
                    }
                    val _tmpCustomerId: Long?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId)
                    }
                    val _tmpGuid: String?
                    if (_stmt.isNull(_columnIndexOfGuid)) {
                        _tmpGuid = null
                    } else {
                        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    }
                    // Uses the same positional constructor order as the single-row lookups, so
                    // both places must change together if RegisteredUser's parameters change.
                    _item = RegisteredUser(_tmpId,_tmpDigits,_tmpAlgorithm,_tmpPeriod,_tmpUsername,_tmpIssuer,_tmpSharedSecret,_tmpSecretKey,_tmpBaseUrl,_tmpCustomerId,_tmpGuid)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Selects only issuer and username and reads them by position: 0 for issuer and 1 for
         * username, matching the SELECT list. Reordering that list would swap the two fields in
         * every pair.
         */
        public fun selectIssuerUsernamePairs(_connection: SQLiteConnection): List<IssuerUsernamePair> {
            val sql = "SELECT issuer, username FROM user_entries"
            val _stmt = _connection.prepare(sql)
            try {
                // An empty table yields an empty list. Each row adds one pair, with no
                // deduplication, so repeated issuer and username combinations appear as many times
                // as they are stored.
                val _result: MutableList<IssuerUsernamePair> = mutableListOf()
                while (_stmt.step()) {
                    val _item: IssuerUsernamePair
                    val _tmpIssuer: String
                    _tmpIssuer = _stmt.getText(0)
                    val _tmpUsername: String
                    _tmpUsername = _stmt.getText(1)
                    _item = IssuerUsernamePair(_tmpIssuer,_tmpUsername)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}

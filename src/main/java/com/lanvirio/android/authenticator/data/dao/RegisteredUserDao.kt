/*
 * Declares the suspend queries on stored accounts: lookups by guid, username, customer key, issuer
 * or url, a count, the full list, and insert, update and delete.
 */
package com.lanvirio.android.authenticator.data.dao

import com.lanvirio.android.authenticator.data.model.IssuerUsernamePair
import com.lanvirio.android.authenticator.data.model.RegisteredUser

interface RegisteredUserDao {
    suspend fun deleteUser(registeredUser: RegisteredUser)

    suspend fun getAllUsers(): List<RegisteredUser>

    suspend fun getIssuerUsernamePairs(): List<IssuerUsernamePair>

    /**
     * Each single-account lookup is nullable, so no matching account gives null.
     */
    suspend fun getUserByGuid(guid: String): RegisteredUser?

    suspend fun getUserByUsername(username: String): RegisteredUser?

    suspend fun getUserByUsernameAndCustomerKey(username: String, customerKey: Long): RegisteredUser?

    suspend fun getUserByUsernameAndIssuer(username: String, issuer: String): RegisteredUser?

    suspend fun getUserByUsernameAndIssuerAndUrl(username: String, issuer: String, url: String?): RegisteredUser?

    suspend fun getUserByUsernameAndUrl(username: String, url: String?): RegisteredUser?

    suspend fun getUserCount(): Int

    suspend fun insertUser(registeredUser: RegisteredUser)

    /**
     * Keyed by username alone, so it cannot tell apart same-named accounts of different issuers.
     */
    suspend fun isUserRegistered(username: String): Boolean

    suspend fun updateUser(registeredUser: RegisteredUser)
}

package app.repository

import app.security.EncryptionHelper
import com.lanvirio.android.authenticator.data.dao.RegisteredUserDao
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import java.util.concurrent.ConcurrentHashMap

// Shared secrets and secret keys are stored encrypted and decrypted on read.
class RegisteredUserRepository(val userDao: RegisteredUserDao,
    private val encryptionHelper: EncryptionHelper
) {

    /**
     * Keyed by username only, so users with the same username under different customer keys share
     * one entry, and removeUser evicts by that same key.
     */
    private val userCache = ConcurrentHashMap<String, RegisteredUser>()

    /**
     * Loads every stored row and returns copies with the shared secret and secret key decrypted,
     * so the stored rows stay encrypted.
     */
    suspend fun getAllUsersDecrypted(): ArrayList<RegisteredUser> {
        val encryptedUsers = userDao.getAllUsers()
        return encryptedUsers.map { encryptedUser ->
            encryptedUser.copy(
                sharedSecret = encryptionHelper.decrypt(encryptedUser.sharedSecret.toString()),
                secretKey = encryptionHelper.decrypt(encryptedUser.secretKey.toString())
            )
        } as ArrayList<RegisteredUser>
    }

    /**
     * Deletes from the database first, then evicts the username so a later lookup by name cannot
     * return the removed user from the cache.
     */
    suspend fun removeUser(registeredUser: RegisteredUser){
        userDao.deleteUser(registeredUser)
        userCache.remove(registeredUser.username)
    }

    suspend fun getUserByUsernameAndCustomerKey(userName : String,customerKey : Long) : RegisteredUser?{
        // A cache hit is returned unchanged, without checking the customer key and without
        // decrypting.
        val cachedUser=userCache[userName]
        if(cachedUser!=null){
            return cachedUser
        }

        // On a miss the database row is decrypted into a copy, and that result is not put into the
        // cache.
        var registeredUserEncrypted=userDao.getUserByUsernameAndCustomerKey(userName,customerKey)
        registeredUserEncrypted?.let {
            return registeredUserEncrypted.copy(
                sharedSecret = encryptionHelper.decrypt(registeredUserEncrypted.sharedSecret.toString()),
                secretKey = encryptionHelper.decrypt(registeredUserEncrypted.secretKey.toString())
            )
        }
        return null
    }


    suspend fun getUserByUsernameIssuerAndUrl(username: String,issuer: String?,url: String) : RegisteredUser?{
        var registeredUserEncrypted : RegisteredUser?=null
        // A null or empty issuer selects the query without issuer, so issuer "" and issuer null
        // both take the username-and-url lookup.
        if(issuer.isNullOrEmpty()){
             registeredUserEncrypted= userDao.getUserByUsernameAndUrl(username,url)
        }else{
             registeredUserEncrypted = userDao.getUserByUsernameAndIssuerAndUrl(username, issuer, url)
        }
        return registeredUserEncrypted?.copy(
            sharedSecret = encryptionHelper.decrypt(registeredUserEncrypted.sharedSecret.toString()),
            secretKey = encryptionHelper.decrypt(registeredUserEncrypted.secretKey.toString())
        )
    }

    suspend fun findUserByGuidOrUsername(userName : String,guid : String,customerKey: Long) : RegisteredUser?{
        // A non-empty guid is tried first. If no row has that guid, the search falls through to
        // username and customer key. An empty guid skips straight to that fallback.
        if(guid.isNotEmpty()){
            var registeredUserEncrypted = userDao.getUserByGuid(guid)
            registeredUserEncrypted?.let {
                return registeredUserEncrypted.copy(
                    sharedSecret = encryptionHelper.decrypt(registeredUserEncrypted.sharedSecret.toString()),
                    secretKey = encryptionHelper.decrypt(registeredUserEncrypted.secretKey.toString())
                )
            }
        }
         var registeredUserEncrypted = userDao.getUserByUsernameAndCustomerKey(userName,customerKey)
         registeredUserEncrypted?.let {
             return registeredUserEncrypted.copy(
                 sharedSecret = encryptionHelper.decrypt(registeredUserEncrypted.sharedSecret.toString()),
                 secretKey = encryptionHelper.decrypt(registeredUserEncrypted.secretKey.toString())
             )
         }
         return null
    }

    /**
     * Both secrets are encrypted into a copy before insert, so the caller's object keeps its
     * plaintext values.
     */
    suspend fun addUser(registeredUser: RegisteredUser) {
        val encryptedUser = registeredUser.copy(
            sharedSecret = encryptionHelper.encrypt(registeredUser.sharedSecret.toString()),
            secretKey = encryptionHelper.encrypt(registeredUser.secretKey.toString())
        )
        userDao.insertUser(encryptedUser)
    }

    /**
     * True when the issuer-aware lookup finds a row. That lookup also decrypts the match's
     * secrets, which are then discarded.
     */
    suspend fun userExists(issuer: String?,username: String, url: String): Boolean {
        return getUserByUsernameIssuerAndUrl(username, issuer, url) != null
    }

    /**
     * Re-encrypts both secrets like addUser, so the caller must pass plaintext secrets. An object
     * taken straight from the database without decrypting would be encrypted twice.
     */
    suspend fun updateUser(registeredUser: RegisteredUser) {
        val encryptedUser = registeredUser.copy(
            sharedSecret = encryptionHelper.encrypt(registeredUser.sharedSecret.toString()),
            secretKey = encryptionHelper.encrypt(registeredUser.secretKey.toString())
        )
        userDao.updateUser(encryptedUser)
    }

}

/*
 * Loads one AES key at construction and shares it between both directions: encrypt puts a fresh
 * random 12-byte IV in front of the GCM output, and decrypt splits it off again at byte 12. Both
 * return null rather than throwing on any failure, such as bad Base64, an altered value or a value
 * made under another key.
 */
package app.security

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the stored secrets with AES-GCM under a key made on first use and kept in the app's
 * private preferences. A stored value is Base64 of the IV followed by the ciphertext.
 */
class EncryptionHelper(context: Context) {
    private val key: SecretKey = loadKey(context)

    fun encrypt(plain: String): String? = try {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        // For example, a 5-byte string gives 12 IV bytes, 5 ciphertext bytes and a 16-byte tag, 33
        // bytes before Base64.
        Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    fun decrypt(stored: String): String? = try {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    private fun loadKey(context: Context): SecretKey {
        val prefs = context.getSharedPreferences("encryption", Context.MODE_PRIVATE)
        val saved = prefs.getString("key", null)
        // Reusing the saved key keeps values stored in earlier runs readable; a new key is made
        // only when none is saved.
        if (saved != null) return SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES")
        val made = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        prefs.edit().putString("key", Base64.encodeToString(made.encoded, Base64.NO_WRAP)).apply()
        return made
    }
}

/*
 * Decrypts a Base64 AES ciphertext with a text key, giving null on any failure, and shows a short
 * toast.
 */
package app.ui.account

import android.content.Context
import android.util.Base64
import android.widget.Toast
import app.logging.Logger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The key's UTF-8 bytes must number at least 16. A 10-byte key makes init throw, and a null key
 * fails at !!, so both give a logged null.
 */
fun decryptAes(encrypted: String?, key: String?): String? {
    return try {
        val encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT)
        var keyBytes = key!!.toByteArray(Charsets.UTF_8)
        // Keys longer than 16 bytes are truncated to AES-128
        if (keyBytes.size > 16) {
            keyBytes = keyBytes.copyOf(16)
        }
        val spec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, spec)
        val decrypted = cipher.doFinal(encryptedBytes)
        String(decrypted, Charsets.UTF_8)
    } catch (e: Throwable) {
        Logger.log(e)
        null
    }
}

fun showToast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

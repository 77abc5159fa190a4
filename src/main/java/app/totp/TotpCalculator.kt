package app.totp

import app.codec.Base32
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow

/** The TOTP arithmetic of the account cards. */
object TotpCalculator {
    fun decodeSecret(secret: String): ByteArray = Base32.decode(secret)

    /**
     * The code of an account registered with its server: HMAC-SHA1 over 30-second steps, keyed by
     * the first ten characters of the key exchange's shared secret, as the server derives it.
     */
    fun serverAccountCode(digits: Int, timeOffset: Long, secret: String): String {
        val timeStep = (System.currentTimeMillis() + timeOffset) / 30_000L
        val mac = Mac.getInstance("HmacSHA1").apply {
            init(SecretKeySpec(secret.take(10).toByteArray(Charsets.UTF_8), "HmacSHA1"))
        }
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeStep).array())
        val offset = hash.last().toInt() and 0xf
        val binaryCode = (hash[offset].toInt() and 0x7f shl 24) or
            (hash[offset + 1].toInt() and 0xff shl 16) or
            (hash[offset + 2].toInt() and 0xff shl 8) or
            (hash[offset + 3].toInt() and 0xff)
        return (binaryCode % 10.0.pow(digits).toInt()).toString().padStart(digits, '0')
    }
}

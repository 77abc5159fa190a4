/*
 * Converts between bytes and Base32 text, five bits per character, with each direction keeping an
 * int bit buffer and a count of bits not yet used. For example, the single byte 0xFF encodes as
 * "74======", and that text decodes back to 0xFF.
 */
package app.codec

import java.util.Locale

/** RFC 4648 Base32, the alphabet of TOTP secrets. */
object Base32 {
    fun decode(secret: String): ByteArray {
        // Lowercase is accepted and '=' padding is ignored anywhere, so "74" and "74==" decode
        // alike.
        val normalized = secret.uppercase(Locale.US).replace("=", "")
        val bytes = ArrayList<Byte>()
        var buffer = 0
        var bitsLeft = 0
        for (char in normalized) {
            val index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(char)
            if (index == -1) {
                throw IllegalArgumentException("Invalid Base32 character: $char")
            }
            buffer = (buffer shl 5) or index
            // When 8 or more bits are waiting, the oldest 8 become a byte. Fewer than 8 bits left
            // over at the end are dropped.
            if (bitsLeft + 5 >= 8) {
                bitsLeft -= 3
                bytes.add((buffer shr bitsLeft).toByte())
            } else {
                bitsLeft += 5
            }
        }
        return bytes.toByteArray()
    }

    fun encode(bytes: ByteArray): String {
        val builder = StringBuilder()
        var bitCount = 0
        var buffer = 0
        for (byte in bytes) {
            buffer = (buffer shl 8) or (byte.toInt() and 0xff)
            bitCount += 8
            while (bitCount >= 5) {
                builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[(buffer shr (bitCount - 5)) and 0x1f])
                bitCount -= 5
            }
        }
        // The last 1 to 4 bits are shifted left and zero-filled into one more character before the
        // '=' padding.
        if (bitCount > 0) {
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[(buffer shl (5 - bitCount)) and 0x1f])
        }
        while (builder.length % 8 != 0) {
            builder.append('=')
        }
        return builder.toString()
    }
}

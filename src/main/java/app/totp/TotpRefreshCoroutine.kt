/*
 * Recomputes one card's one-time code once per second and publishes it with the seconds left in
 * the current period. The entry's secret, algorithm, digits, period and time offset feed an HMAC
 * over the time step, or go to calculator.serverAccountCode when baseUrl is set. The result lands
 * in entry.otp, and the loop has no exit condition, so only cancelling the calling coroutine stops
 * it.
 */
package app.totp

import app.logging.Logger
import kotlinx.coroutines.delay
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow

class TotpRefreshCoroutine(private val entry: OtpCardViewModel) {
    suspend operator fun invoke() {
        while (true) {
            val currentSeconds = (System.currentTimeMillis() + entry.timeOffset) / 1000
            val period = entry.period.toLong()
            // With period 30 and currentSeconds 95, 95 % 30 = 5, so 25 seconds remain.
            val nextOtpIn = entry.period - (currentSeconds % period).toInt()
            entry.remainingSeconds.value = nextOtpIn

            // A non-empty baseUrl takes the code from serverAccountCode instead of computing it here.
            val totp = if (entry.baseUrl.isEmpty()) {
                try {
                    // Uses the same offset-adjusted clock as the countdown; at 95000 ms and period
                    // 30 the step is 3.
                    val timeStep = (System.currentTimeMillis() + entry.timeOffset) / (period * 1000L)
                    val secretBytes = entry.calculator.decodeSecret(entry.secret)

                    val algorithm = when (entry.algorithm) {
                        "SHA256" -> "HmacSHA256"
                        "SHA512" -> "HmacSHA512"
                        else -> "HmacSHA1"
                    }
                    val mac = Mac.getInstance(algorithm).apply {
                        init(SecretKeySpec(secretBytes, algorithm))
                    }
                    val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeStep).array())
                    // The low four bits of the last byte pick an offset of 0 to 15, so the four
                    // bytes read always lie inside the 20, 32 or 64-byte hash.
                    val offset = hash.last().toInt() and 0xf
                    // Masking the top byte with 0x7f keeps the 31-bit value non-negative.
                    val binaryCode = (hash[offset].toInt() and 0x7f shl 24) or
                            (hash[offset + 1].toInt() and 0xff shl 16) or
                            (hash[offset + 2].toInt() and 0xff shl 8) or
                            (hash[offset + 3].toInt() and 0xff)
                    // With 6 digits this takes the value modulo 1,000,000, and padding turns 42
                    // into "000042".
                    val otp = binaryCode % 10.0.pow(entry.digits).toInt()
                    otp.toString().padStart(entry.digits, '0')
                } catch (e: Exception) {
                    // Any failure, such as a secret that won't decode, shows an empty code for
                    // that second.
                    Logger.log("Error while generating totp: $e")
                    ""
                }
            } else {
                entry.calculator.serverAccountCode(entry.digits, entry.timeOffset, entry.secret)
            }
            entry.otp.value = totp
            delay(1000L)
        }
    }
}

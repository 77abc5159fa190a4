package app.totp

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One account card: its TOTP settings, the code now and the seconds it has left, kept current by
 * [TotpRefreshCoroutine]. timeOffset is the server's clock minus this device's, in ms.
 */
class OtpCardViewModel(
    val secret: String,
    val baseUrl: String,
    val period: Int,
    val algorithm: String,
    val digits: Int,
    val timeOffset: Long,
) {
    val calculator = TotpCalculator
    val otp = MutableStateFlow("")
    val remainingSeconds = MutableStateFlow(period)
    val remaining: StateFlow<Int> get() = remainingSeconds
}

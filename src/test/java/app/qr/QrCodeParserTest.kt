/*
 * Checks QrCodeParser.parseOtpUri on otpauth URIs. A full URI yields the issuer from its
 * percent-decoded issuer parameter, the username from the label, and the secret, digits, period
 * and algorithm from the query. Without an issuer parameter, the label's prefix before the colon
 * becomes the issuer. A lower-case, padded secret comes back upper-cased without its trailing '='.
 * A URI with no secret throws IllegalArgumentException.
 */
package app.qr

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeParserTest {
    @Test
    fun otpauthUriGivesTheAccountsSettings() {
        val registration = QrCodeParser().parseOtpUri(
            "otpauth://totp/ACME:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=ACME%20Co&digits=8&period=60&algorithm=SHA256")
        // The query's issuer wins over the label prefix ACME, and %20 is decoded to a space.
        assertEquals("ACME Co", registration.issuer)
        assertEquals("alice@example.com", registration.username)
        assertEquals("JBFHX9CSUMMI2IFV", registration.sharedSecret)
        assertEquals(8, registration.digits)
        assertEquals(60, registration.period)
        assertEquals("SHA256", registration.algorithm)
    }

    @Test
    fun labelIssuerLosesThePathsSlashAndAPaddedLowerCaseSecretIsTaken() {
        val registration = QrCodeParser().parseOtpUri("otpauth://totp/ACME:bob?secret=jbswy3dpehpk3px=")
        assertEquals("ACME" to "bob", registration.issuer to registration.username)
        // jbswy3dpehpk3px= becomes JBSWY3DPEHPK3PX: upper-cased, padding dropped.
        assertEquals("JBSWY3DPEHPK3PX", registration.sharedSecret)
    }

    @Test
    fun uriWithoutSecretIsRefused() {
        assertThrows(IllegalArgumentException::class.java) {
            QrCodeParser().parseOtpUri("otpauth://totp/ACME:alice?issuer=ACME")
        }
    }
}

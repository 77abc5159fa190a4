package app.qr

import android.util.Base64
import app.codec.Base32
import app.parser.QrParser
import com.google.android.gms.internal.measurement.c3_2
import com.lanvirio.android.authenticator.data.model.QRRegistration
import java.math.BigInteger
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.regex.Pattern

/**
 * The flag read is returned as a Boolean, and the cast fails with ClassCastException if c3_2.b.b()
 * returns anything else.
 */
class QrCodeParser : QrEnvironment, QrParser {
    override fun getIsFeatureEnabled(): Any {
        val enabled = c3_2.b.b() as Boolean
        return enabled
    }

    companion object {
        // Splits a query string into key/value pairs; parts without exactly one '=' are skipped.
        @JvmStatic
        fun parseQuery( query : String? ) : Map<String, String> {
            // A null query yields an empty map, so every lookup on the result is simply absent.
            if ( query == null ) return emptyMap()
            val result = mutableListOf<Pair<String, String>>()
            query.split( "&" ).forEach { part ->
                val (key, value) = part.split( "=", limit = 2 ).let {
                    // Split at the first '=' only, so a '='-padded value such as "secret=ABC=" is
                    // kept whole; a part without '=' is dropped.
                    if ( it.size == 2 )  it[0] to it[1] else null
                } ?: return@forEach
                result += key to value
            }
            // When a key repeats, the last occurrence wins. Values are stored exactly as given,
            // with no URL decoding.
            return result.toMap()
        }
    }


    override fun getCurrentTimestamp(): Long {
        return System.currentTimeMillis()
    }

    private fun randomExponent( p : BigInteger ) : BigInteger {
        val random = SecureRandom()
        // Drawing 64 more bits than p has keeps the modulo bias negligible. mod(p-2) gives 0..p-3,
        // and +1 shifts this to 1..p-2. For p=23 the result lies in 1..21. p must exceed 2,
        // otherwise mod gets a non-positive modulus and throws ArithmeticException.
        return BigInteger(p.bitLength() + 64, random)
            .mod(p.subtract(BigInteger.valueOf(2)))
            .add(BigInteger.ONE)
    }

    fun parseRegistrationQr( encodedQRData : String, deviceId : String ) : QRRegistration {

        // Every failure below, including bad Base64 and bad numbers, is rethrown as
        // IllegalArgumentException("Invalid QR Data") with the cause attached.
        try {


            // Get the "iss" parameter
            val url = encodedQRData.substringAfter("iss=").substringBefore("&data=")

            // Get the "data" parameter
            val encodedData = encodedQRData.substringAfter("data=")

            // Decode the "data" parameter from Base64
            val decodedData = Base64.decode(encodedData,Base64.DEFAULT)
            val decodedString = String(decodedData,Charsets.UTF_8)

            // Extract the values from the decoded string
            val base = decodedString.substringAfter("Base=").substringBefore("CustomerId=")
            // Each field ends where the next key's marker begins. This relies on the order Base,
            // CustomerId, Username, Prime, Gen, ResultA, with an optional Guid.
            val customerId = decodedString.substringAfter("CustomerId=").substringBefore("Username=")
            val username = decodedString.substringAfter("Username=").substringBefore("Prime=")
            val primeText = decodedString.substringAfter("Prime=").substringBefore("Gen=")
            val generatorText = decodedString.substringAfter("Gen=").substringBefore("ResultA=")
            val serverResultText = if (decodedString.contains("Guid=")) {
                decodedString.substringAfter("ResultA=").substringBefore("Guid=")
            } else {
                decodedString.substringAfter("ResultA=")
            }
            val guid: String? =  if (decodedString.contains("Guid=")) {
                // Guid runs up to a later "Base=" marker, or to the end of the string if none
                // follows.
                decodedString.substringAfter("Guid=").substringBefore("Base=")
            }
            else{
                null
            }

            // BigInteger(String) parses base 10, so the prime, generator and ResultA must be
            // decimal digits. A hex letter throws NumberFormatException.
            val p = BigInteger(primeText)
            val generator = BigInteger(generatorText)
            val yServer = BigInteger(serverResultText)
            // The client exponent is drawn at random from [1, p-2]
            val x = randomExponent(p)
            // xClient = g^x mod p is the value sent back. k = yServer^x mod p is the shared value,
            // and both sides get the same k only if they use the same p.
            val xClient = generator.modPow(x,p)
            val k = yServer.modPow(x,p)

            // The prime and generator are kept as the received strings, while xClient and k are
            // stored as decimal strings.
            val registrationData = QRRegistration(
                baseUrl = base,
                customerId = customerId,
                username=username,
                prime = primeText,
                generator = generatorText,
                intermediateServerResult = serverResultText,
                intermediateClientResult = xClient.toString(),
                sharedSecret = k.toString(),
                issuer = url,
                guid=guid
                )
            return registrationData
        }catch(e:Exception){
            throw IllegalArgumentException("Invalid QR Data",e)
        }
    }


    /**
     * Parses a TOTP QR code URI into a [QRRegistration] object.
     *
     * @param result The string representation of the QR code URI.
     * @return A [QRRegistration] object containing the parsed information.
     */
    fun parseOtpUri(result: String): QRRegistration {

        try {

            // Replace spaces with '%20' so the URI can be parsed
            val template = result.replace(" ","%20")
            // Parse the QR code URI
            val uri = URI( template )

            // Get the label from the path
            val path = uri.path.removePrefix("/")

            val labelParts = path.split(":", limit = 2).map { part ->
                URLDecoder.decode(part, StandardCharsets.UTF_8.name())
            }

            // split always returns at least one element, so index 0 exists. A URI with no path
            // fails here with an exception instead.
            val rawIssuer = labelParts.getOrNull(0)!!.trim() // Issuer from the path (if present)

            // Without a colon, the whole trimmed path becomes the name. "Untitled" is used only
            // when the path is blank.
            val rawName = labelParts.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: path.trim().ifEmpty { "Untitled" }

            val queryParams = parseQuery(uri.query)

            // Prefer issuer parameter in the query string if specified
            val finalIssuer = if (queryParams["issuer"] != null) {
                // Only the issuer query value is URL-decoded, and the other query values are used
                // as parseQuery returns them.
                URLDecoder.decode(queryParams["issuer"], StandardCharsets.UTF_8.name())
            } else {
                rawIssuer // Fall back to the issuer from the path
            }

            // If no issuer is found in either the query or the path, fall back to `rawName`
            val finalLabel = if (finalIssuer.isEmpty()) rawName else finalIssuer

            // A missing or empty secret is rejected before any format check.
            val sharedSecret = queryParams["secret"]?.uppercase()?.trimEnd('=')?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("Missing shared secret")
            // Only a non-blank sharedSecret is checked for base64 characters
            if (sharedSecret.isNotBlank()) {
                val base64Pattern = Pattern.compile("[+/=]")
                if (base64Pattern.matcher(sharedSecret).find()) {
                    try {
                        // If the sharedSecret contains base64 characters, decode it
                        Base64.decode(sharedSecret, Base64.DEFAULT)
                    } catch (e: IllegalArgumentException) {
                        // Decoding failures are ignored here
                    }
                }
            }
            // Check that the sharedSecret only uses base32 characters
            if (!sharedSecret.all { it.isLetterOrDigit() && (it in 'A'..'Z' || it in '2'..'7') }) {
                throw IllegalArgumentException("Invalid shared secret format")
            }
            // If everything is valid, decode the sharedSecret using Base32
            try {
                // The decoded bytes are discarded. This call only confirms that the secret
                // decodes.
                Base32.decode(sharedSecret)

            } catch (e: IllegalArgumentException) {
                // If decoding fails, throw an exception
                throw IllegalArgumentException("Invalid shared secret format")
            }
            // Convert queryParams to Int and handle nulls if necessary
            val digitsString = queryParams["digits"]?.toIntOrNull() ?: 6 // Default to 6 if the value is invalid
            // The algorithm name is passed through without validation.
            val algorithm = queryParams["algorithm"] ?: "SHA1" // Default to "SHA1" if not present
            val period = queryParams["period"]?.toIntOrNull() ?: 30 // Default to 30 if the value is invalid

            // Create the registration object
            val registrationData = QRRegistration(
                username = rawName,
                sharedSecret = sharedSecret,
                issuer = finalLabel,
                secretKey = sharedSecret,
                digits = digitsString,
                algorithm = algorithm,
                period = period
            )
            return registrationData
        }catch(e:Throwable){
            throw IllegalArgumentException("Invalid QR Data",e)
        }
    }


}

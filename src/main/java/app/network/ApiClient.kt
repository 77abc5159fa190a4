/*
 * Builds a Retrofit with a Gson converter for one base URL and hands out ApiInterface proxies from
 * it.
 */
package app.network

import com.lanvirio.android.authenticator.network.ApiInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The client of the app's REST server for one account's server URL. */
class ApiClient private constructor(private val retrofit: Retrofit) {
    /**
     * Each call creates a new proxy over the same Retrofit instance.
     */
    fun create(): ApiInterface = retrofit.create(ApiInterface::class.java)

    companion object {
        // A trailing slash is added when it is missing, because Retrofit requires base URLs to end
        // in "/"; for example ".../api" becomes ".../api/".
        fun forBaseUrl(baseUrl: String): ApiClient = ApiClient(
            Retrofit.Builder()
                .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        )
    }
}

package app.network

/**
 * A test-settable switch (stands for the build's configuration of the time server's address): the
 * server that tells the time (get-timestamp). Its address is the app's fixed one unless a run names
 * another in the system property "app.timeServer.baseUrl" (the tests point it at the local
 * stand-in server, or at a closed local port).
 */
object TimeServer {
    const val PROPERTY = "app.timeServer.baseUrl"
    private const val DEFAULT_BASE_URL = "https://auth-server.example/api"

    val baseUrl: String get() = System.getProperty(PROPERTY) ?: DEFAULT_BASE_URL
}

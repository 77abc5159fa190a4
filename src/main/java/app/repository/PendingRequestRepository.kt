/*
 * Gathers pending requests from each backend that registered users point at and publishes them
 * together as one set through pendingState. fetchPendingRequests groups decrypted users by base
 * URL and makes one call per URL. It keeps only replies whose status is SUCCESS, and a failure for
 * one URL is logged without stopping the rest. syncServerTimeDiff stores the time server's clock
 * offset in the shared DataCache.
 */
package app.repository

import app.network.ApiClient
import app.network.TimeServer
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.requestClass.PendingRequest
import com.lanvirio.android.authenticator.data.model.responseClass.PendingRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger

class PendingRequestRepository(
    private val userRepository: RegisteredUserRepository,
    val dataStore: DataCache
) {
    private val _pendingState = MutableStateFlow<Set<PendingRequests>>(emptySet())
    val pendingState = _pendingState.asStateFlow()

    /**
     * Holds the last non-empty device id read from the cache; the request body takes its id from
     * here.
     */
    private val deviceIdFlow = MutableStateFlow<String>("")

    /**
     * Runs in its own IO scope, so the id may still be empty just after construction.
     */
    init {
        // Load deviceId from DataStore
        CoroutineScope(Dispatchers.IO).launch {
            val deviceId = dataStore.getValue(PreferenceKeys.DeviceId.key, "")
            if (deviceId.isNotEmpty()) {
                deviceIdFlow.value = deviceId
            }
        }
    }

    suspend fun fetchPendingRequests() {
        try {
            val allUsers = userRepository.getAllUsersDecrypted()
            val usersByBaseUrl = allUsers.groupBy { it.baseUrl }
            val pendingList = mutableListOf<PendingRequests>()
            val deviceId = dataStore.getValue(PreferenceKeys.DeviceId.key,"")
            // Without a device id no requests are fetched
            if (deviceId.isNotEmpty()) {
                deviceIdFlow.value = deviceId

                // The three lists below follow the same user order, so index i in each refers to
                // the same user.
                usersByBaseUrl.forEach { (baseUrl, users) ->
                    if (baseUrl.isNullOrEmpty()) return@forEach
                    try {
                        val customerIds = users.map { it.customerId }
                        val usernames = users.map { it.username }
                        val guids = users.map { it.guid ?: "" }

                        ApiClient.forBaseUrl(baseUrl).create().getPendingNotifications(
                            PendingRequest(
                                customerId = customerIds,
                                email = usernames,
                                deviceId = deviceIdFlow.value
                            ).apply {
                                // Users without a guid keep an empty string so positions line up;
                                // for example ["", "g2"] is sent, while ["", ""] is not.
                                if (guids.any { it.isNotEmpty() }) {
                                    this.guids = guids
                                }
                            }
                        ).body()?.takeIf { it.statusCode == "SUCCESS" }?.let {
                            pendingList.add(PendingRequests(baseUrl = baseUrl, request = it.request))
                        }
                    } catch (e: Exception) {
                        Logger.error(e,"Failed to fetch pending requests for baseUrl: $baseUrl")
                    }
                }
            }
            // Replaces the whole set, so an empty device id or all calls failing leaves it empty.
            _pendingState.value = pendingList.toSet()
            Logger.debug("PENDING NOTIFICATIONS: ${_pendingState.value}")
        } catch (e: Exception) {
            Logger.error(e,"Failed to fetch pending requests")
        }
    }

    //Time Server
    public suspend fun syncServerTimeDiff() {
        try {
            val response = ApiClient.forBaseUrl(TimeServer.baseUrl).create().getTimeStamp()

            if (!response.isSuccessful) {
                return
            }

            val timestamp = response.body()
            Logger.debug("TIMESTAMP: $timestamp")
            val serverTime = timestamp?.toLong()
            // Positive when the server is ahead; for example, a server time of 1000500 and a
            // device time of 1000000 give 500.
            val diff = serverTime?.minus(System.currentTimeMillis())
            Logger.debug("TIME DIFF: $diff")

            // DataCache stores it through toString, so the difference is kept as decimal text.
            if (diff != null) dataStore.setValue(PreferenceKeys.ServerTimeDiff.key, diff)
        } catch (e: Exception) {
            Logger.error(e,"Failed to get timestamp - likely offline")
        }
    }
}

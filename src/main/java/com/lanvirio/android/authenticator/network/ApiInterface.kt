/*
 * Retrofit service for an account's server. Each member is a suspend JSON POST whose Response the
 * caller inspects, since a non-2xx status comes back as a Response rather than an exception.
 */
package com.lanvirio.android.authenticator.network


import com.lanvirio.android.authenticator.data.model.requestClass.AuditRequest
import com.lanvirio.android.authenticator.data.model.requestClass.AuthenticationRequest
import com.lanvirio.android.authenticator.data.model.requestClass.GetSecretRequest
import com.lanvirio.android.authenticator.data.model.requestClass.PendingRequest
import com.lanvirio.android.authenticator.data.model.requestClass.RegisterAccountRequest
import com.lanvirio.android.authenticator.data.model.requestClass.TokenRefreshRequest
import com.lanvirio.android.authenticator.data.model.responseClass.AuditResponse
import com.lanvirio.android.authenticator.data.model.responseClass.AuthenticationResponse
import com.lanvirio.android.authenticator.data.model.responseClass.PendingRequestResponse
import com.lanvirio.android.authenticator.data.model.responseClass.RegistrationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Paths are relative, so calls go to the base url of the client built from this interface;
 * FirebaseService builds one per account's baseUrl.
 */
interface ApiInterface {
    @Headers("Content-Type: application/json")
    @POST("rest/validate-otp")
    suspend fun acceptAuthentication(@Body authenticationRequest: AuthenticationRequest): Response<AuthenticationResponse>

    /**
     * Takes the same body as acceptAuthentication; only the path differs between approving and
     * denying a request.
     */
    @Headers("Content-Type: application/json")
    @POST("rest/validate-otp/deny")
    suspend fun denyAuthentication(@Body authenticationRequest: AuthenticationRequest): Response<AuthenticationResponse>

    /**
     * The reply body is read as a plain String, as for getTimeStamp.
     */
    @Headers("Content-Type: application/json")
    @POST("rest/mobile/fcm-token-refresh")
    suspend fun fcmTokenRefresh(@Body tokenRefreshRequest: TokenRefreshRequest): Response<String>

    @Headers("Content-Type: application/json")
    @POST("rest/get-pending-auth-requests")
    suspend fun getPendingNotifications(@Body pendingRequest: PendingRequest): Response<PendingRequestResponse>

    /**
     * Shares RegistrationResponse with registerAccount, though it posts to a different path.
     */
    @Headers("Content-Type: application/json")
    @POST("rest/mobile/response")
    suspend fun getSecret(@Body getSecretRequest: GetSecretRequest): Response<RegistrationResponse>

    /**
     * Sends no body at all.
     */
    @Headers("Content-Type: application/json")
    @POST("rest/mobile/get-timestamp")
    suspend fun getTimeStamp(): Response<String>

    @Headers("Content-Type: application/json")
    @POST("rest/mobile/register")
    suspend fun registerAccount(@Body registerAccountRequest: RegisterAccountRequest): Response<RegistrationResponse>

    /**
     * FirebaseService.sendAuditLog calls this with status RECEIVED when a request reaches the
     * device.
     */
    @Headers("Content-Type: application/json")
    @POST("rest/mobile/update-status")
    suspend fun sendAudit(@Body auditRequest: AuditRequest): Response<AuditResponse>
}

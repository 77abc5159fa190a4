package com.lanvirio.android.authenticator.network;

import J7.S_2;

import L7.a_2;
import L7.k;
import L7.o_2;

import S6.c_2;

import com.lanvirio.android.authenticator.data.model.requestClass.AuditRequest;
import com.lanvirio.android.authenticator.data.model.requestClass.AuthenticationRequest;
import com.lanvirio.android.authenticator.data.model.requestClass.GetSecretRequest;
import com.lanvirio.android.authenticator.data.model.requestClass.PendingRequest;
import com.lanvirio.android.authenticator.data.model.requestClass.RegisterAccountRequest;
import com.lanvirio.android.authenticator.data.model.requestClass.TokenRefreshRequest;
import com.lanvirio.android.authenticator.data.model.responseClass.AuditResponse;
import com.lanvirio.android.authenticator.data.model.responseClass.AuthenticationResponse;
import com.lanvirio.android.authenticator.data.model.responseClass.PendingRequestResponse;
import com.lanvirio.android.authenticator.data.model.responseClass.RegistrationResponse;

public interface ApiInterface {
    @k({"Content-Type: application/json"})
    @o_2("rest/validate-otp")
    Object acceptAuthentication(@a_2 AuthenticationRequest authenticationRequest, c_2<? super S_2<AuthenticationResponse>> continuation);

    @k({"Content-Type: application/json"})
    @o_2("rest/validate-otp/deny")
    Object denyAuthentication(@a_2 AuthenticationRequest authenticationRequest, c_2<? super S_2<AuthenticationResponse>> continuation);

    @k({"Content-Type: application/json"})
    @o_2("rest/mobile/fcm-token-refresh")
    Object fcmTokenRefresh(@a_2 TokenRefreshRequest tokenRefreshRequest, c_2<? super S_2<String>> continuation);

    @k({"Content-Type: application/json"})
    @o_2("rest/get-pending-auth-requests")
    Object getPendingNotifications(@a_2 PendingRequest pendingRequest, c_2<? super S_2<PendingRequestResponse>> continuation);

    @k({"Content-Type: application/json"})
    @o_2("rest/mobile/response")
    Object getSecret(@a_2 GetSecretRequest getSecretRequest, c_2<? super S_2<RegistrationResponse>> continuation);

    @k({"Content-Type: application/json"})
    @o_2("rest/mobile/get-timestamp")
    Object getTimeStamp(c_2<? super S_2<String>> continuation);

    @k({"Content-Type: application/json"})
    @o_2("rest/mobile/register")
    Object registerAccount(@a_2 RegisterAccountRequest registerAccountRequest, c_2<? super S_2<RegistrationResponse>> continuation);

    @k({"Content-Type: application/json"})
    @o_2("rest/mobile/update-status")
    Object sendAudit(@a_2 AuditRequest auditRequest, c_2<? super S_2<AuditResponse>> continuation);
}

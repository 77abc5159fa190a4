/*
 * Forwards the given token, which may be null, to the service's refreshTokenForUsers.
 */
package app.firebase.continuation

import com.lanvirio.android.authenticator.network.firebase.FirebaseService

suspend fun FirebaseService.uploadToken(token:String?){
    refreshTokenForUsers(token)
}

package app.model

import com.lanvirio.android.authenticator.R

/**
 * The app's reading of a server answer's HTTP code, with the message to show for it. Every 2xx
 * code is [Success].
 */
enum class ResponseStatus(val messageRes: Int) {
    Success(R.string.response_success),
    BadRequest(R.string.response_bad_request),
    Unauthorized(R.string.authentication_failed),
    Forbidden(R.string.response_forbidden),
    NotFound(R.string.response_not_found),
    Conflict(R.string.response_conflict),
    ServerError(R.string.response_server_error),
    Unknown(R.string.request_failed);

    companion object {
        fun fromCode(httpCode: Int): ResponseStatus = when (httpCode) {
            in 200..299 -> Success
            400 -> BadRequest
            401 -> Unauthorized
            403 -> Forbidden
            404 -> NotFound
            409 -> Conflict
            in 500..599 -> ServerError
            else -> Unknown
        }
    }
}

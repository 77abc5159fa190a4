package app.model

/** The outcome of a reply of the app's server, read from its HTTP status code. */
enum class ResponseStatus {
    Success,
    Failure;

    companion object {
        /** Any 2xx code is a success; every other code is a failure. */
        fun fromCode(code: Int): ResponseStatus = if (code in 200..299) Success else Failure
    }
}

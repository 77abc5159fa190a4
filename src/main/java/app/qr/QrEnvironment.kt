package app.qr

/** The measurement feature-flag side of [QrCodeParser]. */
interface QrEnvironment {
    fun getIsFeatureEnabled(): Any
}

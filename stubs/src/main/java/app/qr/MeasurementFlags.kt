package app.qr

/** Stand-in for the Play-services-measurement flag table that QrCodeParser.getIsFeatureEnabled reads. */
object MeasurementFlags {
    val all: List<Any> = emptyList()
}

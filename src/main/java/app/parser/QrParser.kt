package app.parser

/** The clock side of [app.qr.QrCodeParser]. */
interface QrParser {
    fun getCurrentTimestamp(): Long
}

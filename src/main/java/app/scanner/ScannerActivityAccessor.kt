package app.scanner

import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity

internal class ScannerActivityAccessor(
    private val activity: QRScannerActivity,
    private val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Index 0 gives the factory, 1 the store, and any other value the creation extras.
        return when (index) {
            0 -> activity.getDefaultViewModelProviderFactory()
            1 -> activity.viewModelStore
            else -> activity.getDefaultViewModelCreationExtras()
        }
    }
}

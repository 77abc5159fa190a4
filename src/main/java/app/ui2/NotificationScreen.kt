/*
 * Shows one notification full-screen. It turns the response's location and UTC timestamp into
 * display text, mirrors the view model's biometric setting into local state, and passes everything
 * to NotificationDetailsContent. The view model defaults to a Hilt-backed instance from the
 * nearest ViewModelStoreOwner. A timestamp that fails to parse and a fully missing location both
 * show NA.
 */
package app.ui2

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.push.NotificationViewModel
import app.notification.NotificationDetailsContent
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Ref
import timber.log.Timber

@Composable
// *** Notification Screen ***
fun NotificationCard(
    response: NotificationResponse,
    pushViewModel: NotificationViewModel = run {
        // Fails fast when the composition provides no ViewModelStoreOwner. The owner's creation
        // extras are passed only when it has a default factory.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        viewModel(
            modelClass = NotificationViewModel::class.java,
            viewModelStoreOwner = owner,
            factory = hiltViewModelFactory(owner),
            extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        )
    },
    truncateMessage: Boolean
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Missing parts are empty, and only three empty parts produce ", , ", which becomes NA.
    var location = "${response.location?.city ?: ""}, ${response.location?.region ?: ""}, ${response.location?.country ?: ""}"
    if (location == ", , ") {
        location = "NA"
    }
    val notificationDateTime = try {
        val originalFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd 'at' HH:mm:ss", Locale.ENGLISH)
        // A null timestamp becomes an empty string, which fails to parse and falls to NA. A parsed
        // time is read as UTC and shifted to the device's zone.
        val originalTime = ZonedDateTime.of(LocalDateTime.parse(response.timeStamp ?: "", originalFormatter), ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault())
        val day = originalTime.dayOfMonth
        // Builds the English ordinal suffix: 1 gives 1st, 22 gives 22nd and 23 gives 23rd. 11, 12
        // and 13 take th even though they end in 1, 2 and 3.
        val dateStr = "$day${
            if (day in 11..13) "th" else when (day % 10) {
                1 -> "st"; 2 -> "nd"; 3 -> "rd"; else -> "th"
            }
        } " + originalTime.format(DateTimeFormatter.ofPattern("MMMM yyyy, h:mma", Locale.ENGLISH))
        dateStr
    } catch (e: Exception) {
        Timber.d(e)
        "NA"
    }
    val activity = context as? Activity
    val biometricSetting by pushViewModel.isBiometricEnabled.collectAsState()
    // The details read the biometric setting as a MutableState; it follows the view model's value.
    val biometricEnabled = remember { mutableStateOf(biometricSetting) }
    SideEffect { biometricEnabled.value = biometricSetting }
    // This is seeded from the parameter only on first composition, so later changes to
    // truncateMessage do not reset it.
    val isTruncated = remember { mutableStateOf(truncateMessage) }
    Surface(modifier = Modifier.systemBarsPadding().fillMaxSize()) {
        // The location goes in through a Ref.ObjectRef holder. The returned lambda is invoked at
        // once to emit the content.
        NotificationDetailsContent(scrollState, context, response, notificationDateTime, Ref.ObjectRef<String>().apply { element = location }, biometricEnabled, pushViewModel, activity!!, isTruncated)()
    }
}

package app.totp

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppFontFamily
import app.ui.NavigationAction
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser

/**
 * One account's card body: issuer and username, the current code in the colour of the time it
 * has left, and the countdown. A tap copies the code; the options button opens the account's
 * sheet.
 */
@Composable
fun OtpCardContent(
    viewModel: AccountViewModel,
    user: RegisteredUser,
    clipboardManager: ClipboardManager,
    tickProgress: Int,
    context: Context,
    timeLeft: Int,
    primaryColor: Color,
    accounts: app.accounts.AccountViewModel = hiltViewModel(),
) {
    // The same entry as the card's, resolved once: the one TotpRefreshCoroutine keeps current
    // (loadUsers puts fresh entries in the map, which nothing refreshes until a card takes them).
    val cardVm = remember { viewModel.totpEntries[user.id.toString()] } ?: return
    val otp = cardVm.otp.collectAsState()
    val copyAction = remember(context, clipboardManager, otp) { NavigationAction(clipboardManager, context, otp, 4) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { copyAction() }
            .padding(dimensionResource(R.dimen.default_padding)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = user.issuer.orEmpty(),
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = otp.value.chunked(3).joinToString(" "),
                color = primaryColor,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                text = user.username.orEmpty(),
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Box(contentAlignment = Alignment.Center) {
            // The share of the period still left, e.g. 15 of 30 seconds draws half a circle.
            CircularProgressIndicator(
                progress = { tickProgress / cardVm.period.toFloat() },
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size) * 1.5f),
                color = primaryColor
            )
            Text(text = timeLeft.toString(), color = primaryColor, style = MaterialTheme.typography.labelSmall)
        }
        IconButton(onClick = {
            accounts.currentUser.value = user
            accounts.isSheetOpen.value = true
        }) {
            Icon(Icons.Filled.MoreVert, stringResource(R.string.more_options))
        }
    }
}

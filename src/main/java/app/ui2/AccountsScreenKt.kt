/*
 * Builds the accounts screen and its per-account cards in Jetpack Compose. AccountsScreen collects
 * state flows from two Hilt view models: sheet flags, progress, current user, a loading flag and
 * the selected user. It turns them into a scaffold, up to two bottom sheets and an issuer list.
 * One activity-result launcher is created first and handed to both sheets, so anything either
 * sheet starts reports back through the same callback. UserCard looks up a per-user
 * OtpCardViewModel in totpEntries and colours its card by the seconds left.
 */
package app.ui2

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Column
import app.accounts.AccountSearchField
import app.accounts.searchedUsers
import app.extras.LauncherSheet
import app.extras.UserSheet
import app.extras.showIssuerList
import app.ui.ActionCallback
import app.login.ScreenRouteLambda
import app.accounts.ViewModelAction
import app.theme.OtpColors
import app.totp.AccountViewModel
import app.totp.TotpRefreshCoroutine
import app.totp.OtpCardContent
import app.totp.OtpCardViewModel
import app.ui.AboutContent
import app.ui.ActionButtonContent
import app.ui.CardContent
import app.ui.TextInputHandler
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser

/**
 * Screen-level composable. Its default arguments fetch both view models from Hilt, scoped to the
 * current navigation entry or activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountsScreen(
    viewModel: app.accounts.AccountViewModel = hiltViewModel(),
    totpViewModel: AccountViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Each sheet gets its own state object, so opening or dragging one sheet does not move the
    // other.
    val userSheetState = rememberModalBottomSheetState()
    val isSheetOpen by viewModel.isSheetOpen.collectAsState()
    val launcherSheetState = rememberModalBottomSheetState()
    val isAddSheetOpen by viewModel.isAddSheetOpen.collectAsState()
    val showProgress by viewModel.showProgress.collectAsState()
    val regUser by viewModel.currentUser.collectAsState()
    // Although named as a dialog flag, this mirrors totpViewModel.isLoading, and it is the value
    // that gates the issuer list further down.
    val isEditDialogShown by totpViewModel.isLoading.collectAsState()
    val selectedUser = totpViewModel.currentUserFlow.collectAsState()
    // The cast needs the composition's context to be an Activity; any other context throws
    // ClassCastException on first composition.
    val activity = context as Activity
    // The route object is remembered on these keys, so it is rebuilt only when one of them
    // changes. The outer lambda adapts its invoke operator to the onResult callback type.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(context, viewModel, activity, totpViewModel) {
            ScreenRouteLambda(context, totpViewModel, activity, totpViewModel, 1)
        }.let { route -> { result -> route(result) } }
    )
    // The top bar stacks AboutContent above the search field. The body list comes from
    // searchedUsers, applied to usersFlow and viewModel.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { Column { AboutContent(context, 2)(); AccountSearchField(viewModel) } },
        floatingActionButton = { CardContent(viewModel, context, 1)() },
    ) { padding ->
        ActionButtonContent(searchedUsers(totpViewModel.usersFlow.collectAsState(), viewModel), 2, totpViewModel)(padding)
    }
    // UserSheet follows isSheetOpen, while LauncherSheet follows isAddSheetOpen. The flags are
    // independent, so both sheets can be composed at once.
    if (isSheetOpen) {
        // UserSheet receives its own sheet state, a remembered ViewModelAction with code 0, and
        // the shared launcher.
        UserSheet(
            regUser, userSheetState, remember(viewModel) { ViewModelAction(viewModel, 0) }, launcher, viewModel
        )
    }
    if (isAddSheetOpen) {
        // LauncherSheet gets the same launcher but a separate ViewModelAction built with code 4.
        LauncherSheet(
            launcherSheetState, remember(viewModel) { ViewModelAction(viewModel, 4) }, launcher
        )
    }
    // Runs with the initial value on first composition and restarts on every later change of
    // isEditDialogShown.
    LaunchedEffect(isEditDialogShown) {
        totpViewModel.setLoading(isEditDialogShown)
    }
    // selectedUser is kept as a State rather than delegated, so .value cannot be smart-cast. The !!
    // below relies on this null check.
    if (isEditDialogShown && selectedUser.value != null) {
        // Collected only while this branch is composed, so collection stops as soon as the branch
        // leaves composition.
        val users by totpViewModel.usersFlow.collectAsState()
        // A null issuer is passed on as an empty string.
        val issuer = selectedUser.value!!.issuer ?: ""
        // The dismiss callback sets loading to false. That flips isEditDialogShown on the next
        // collection and removes this whole branch.
        showIssuerList(
            issuer,
            { totpViewModel.setLoading(false) },
            remember(selectedUser, totpViewModel) { ActionCallback(totpViewModel, selectedUser, null, 4) },
            remember(totpViewModel) { TextInputHandler(totpViewModel, 0) },
            users
        )
    }
}

/**
 * Draws one account card whose colour tracks the time remaining on the user's code.
 */
@Composable
fun UserCard(
    user: RegisteredUser,
    viewModel: AccountViewModel,
) {
    // With no keys, the lookup runs once when the card enters composition. A missing entry throws
    // IllegalStateException, and an entry of another type throws ClassCastException.
    val cardVm = remember {
        viewModel.totpEntries[user.id.toString()] as OtpCardViewModel?
            ?: error("OtpCardViewModel not found for user: ${user.id}")
    }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val timeLeft by cardVm.remainingSeconds.collectAsState()
    val tickProgress by cardVm.remaining.collectAsState()
    // Worked values: 16 gives Normal, 15 and 5 give Warning, and 4, 0 or anything negative gives
    // Danger.
    val primaryColor = when {
        timeLeft > 15 -> OtpColors.Normal
        timeLeft in 5..15 -> OtpColors.Warning
        else -> OtpColors.Danger
    }
    // The code and its countdown are refreshed once a second while the card is shown.
    LaunchedEffect(cardVm) { TotpRefreshCoroutine(cardVm)() }
    // The small_padding dimension doubles as the corner radius.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.small_padding))
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)

    // Horizontal padding comes from content_padding and vertical padding from
    // item_vertical_padding.
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(dimensionResource(R.dimen.content_padding), dimensionResource(R.dimen.item_vertical_padding))
            .wrapContentHeight(),
        shape = shape,
        colors = colors,
    ) {
        OtpCardContent(viewModel, user, clipboardManager, tickProgress, context, timeLeft, primaryColor)
    }
}

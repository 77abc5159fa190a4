/*
 * Lays out the details of one NotificationResponse and wires its two answer buttons. invoke builds
 * a scrolling column with a title, a header, the transaction name, four icon rows for user, date,
 * location and IP address, an optional row of numbers and a deny/accept pair. Each of the two
 * buttons is backed by a remembered BiometricApprovalAction. The four vector icons are built on
 * first use into file-level holders, and the dialog is composed next to the column only while
 * expandedState is true. Strings come from resources through context on each pass.
 */
package app.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import app.components.ComposeDetailButton
import app.components.ComposeInfoRow
import app.components.NotificationHeader
import app.login.ReflectionLookup
import app.login.ScreenRouteLambda
import app.push.NotificationViewModel
import app.theme.AppFontFamily
import app.theme.LeftButtonColor
import app.theme.RightButtonColor
import app.ui.AboutContent
import app.ui.ConditionalDialog
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import kotlin.jvm.internal.Ref

/** The four info-row icons, each built on first use and kept for every later composition. */
private var accountIconCache: ImageVector? = null
/**
 * The holders sit at file level rather than in the class, so an icon built for one screen is
 * reused by every later NotificationDetailsContent in the process.
 */
private var calendarIconCache: ImageVector? = null
private var locationIconCache: ImageVector? = null
private var computerIconCache: ImageVector? = null

/**
 * locationRef, biometricEnabled and expandedState are shared holders whose current contents are
 * read when invoke runs, or, for biometricEnabled, when a button is tapped.
 */
class NotificationDetailsContent(
    val scrollState: ScrollState,
    val context: Context,
    val response: NotificationResponse,
    val date: String,
    val locationRef: Ref.ObjectRef<String>,
    val biometricEnabled: MutableState<Boolean>,
    val viewModel: NotificationViewModel,
    val activity: Activity,
    val expandedState: MutableState<Boolean>
) {
    /**
     * Composable operator, so the caller writes content() inside its own composition, where the
     * column and the optional dialog are emitted as siblings.
     */
    @Composable
    operator fun invoke() {

        // Compose may skip this body when nothing it reads has changed. The remembered button
        // actions are not rebuilt on such a pass.
        val modifier = Modifier

        // Outer column
        val columnModifier = Modifier.fillMaxSize().verticalScroll(
            scrollState
        ).padding(
            dimensionResource(R.dimen.content_padding)
        )
        // fillMaxSize comes before verticalScroll and padding, so the scrolling area spans the
        // screen and content_padding applies inside the scrolled content; children are centred
        // horizontally.
        Column(columnModifier, Arrangement.Center, Alignment.CenterHorizontally) {

            val title = ContextCompat.getString(context, R.string.login_request)
            val fontFamily = AppFontFamily
            val typographyLocal = MaterialTheme.typography
            val titleStyle = typographyLocal.headlineMedium
            val colorSchemeLocal = MaterialTheme.colorScheme
            // text, modifier and color go by position, font and style by name.
            Text(
                title, modifier, colorSchemeLocal.onPrimary, fontFamily = fontFamily,
                style = titleStyle
            )
            // modifier is the bare Modifier, so each padding call starts a fresh chain, and
            // all-sides padding of text_padding gives each spacer twice that in height.
            Spacer(modifier.padding(dimensionResource(R.dimen.text_padding)))
            NotificationHeader(
                context,
                modifier.size(dimensionResource(R.dimen.notification_header_size))
            )
            Spacer(modifier.padding(dimensionResource(R.dimen.text_padding)))
            // login_request is also the title, so a response with no transactionName shows the
            // same text twice, once per heading size.
            val transactionName = response.transactionName ?: ContextCompat.getString(context, R.string.login_request)
            val transactionStyle = typographyLocal.headlineSmall
            Text(
                transactionName, modifier, colorSchemeLocal.onPrimary, fontFamily = fontFamily,
                style = transactionStyle
            )
            Spacer(modifier.padding(dimensionResource(R.dimen.text_padding)))

            // Icons are built once and cached in their holder fields
            var accountIcon = accountIconCache
            // accountIconCache is filled on first use and read back on every later pass. The other
            // three icons follow the same pattern with their own holders.
            if (accountIcon == null) {
                // Arguments are the name, the default width and height in dp, then the viewport
                // width and height. With all four at 24, one path unit is one dp at default size,
                // so the coordinates below span 0 to 24.
                val builder = ImageVector.Builder("Filled.AccountCircle", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(12.0f, 2.0f)
                path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                val nodes = path.nodes
                path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                path.close()
                path.moveTo(12.0f, 6.0f)
                path.curveToRelative(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f)
                path.reflectiveCurveTo(13.93f, 13.0f, 12.0f, 13.0f)
                path.reflectiveCurveToRelative(-3.5f, -1.57f, -3.5f, -3.5f)
                path.reflectiveCurveTo(10.07f, 6.0f, 12.0f, 6.0f)
                path.close()
                path.moveTo(12.0f, 20.0f)
                path.curveToRelative(-2.03f, 0.0f, -4.43f, -0.82f, -6.14f, -2.88f)
                path.curveTo(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f)
                path.reflectiveCurveToRelative(4.45f, 0.8f, 6.14f, 2.12f)
                path.curveTo(16.43f, 19.18f, 14.03f, 20.0f, 12.0f, 20.0f)
                path.close()
                builder.addPath(nodes, fill = fill)
                accountIcon = builder.build()
                accountIconCache = accountIcon
            }
            // Labels are fetched from resources on every pass that runs this body; only the icons
            // are cached.
            val userLabel = ContextCompat.getString(context, R.string.user)
            // A response without a user, or a user without userKey, shows an empty value here,
            // while the IP row below falls back to NA.
            val userKey = response.user?.userKey ?: ""
            ComposeInfoRow(accountIcon, userLabel, userKey)

            // Same cache check as the account icon. This path is a body outline, a page area and
            // six 2-by-2 squares in two rows.
            var calendarIcon = calendarIconCache
            if (calendarIcon == null) {
                val builder = ImageVector.Builder("Filled.CalendarMonth", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(19.0f, 4.0f)
                path.horizontalLineToRelative(-1.0f)
                path.verticalLineTo(2.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineTo(8.0f)
                path.verticalLineTo(2.0f)
                path.horizontalLineTo(6.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineTo(5.0f)
                path.curveTo(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f)
                path.lineTo(3.0f, 20.0f)
                path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.horizontalLineToRelative(14.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.verticalLineTo(6.0f)
                path.curveTo(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f)
                path.close()
                path.moveTo(19.0f, 20.0f)
                path.horizontalLineTo(5.0f)
                path.verticalLineTo(10.0f)
                path.horizontalLineToRelative(14.0f)
                path.verticalLineTo(20.0f)
                path.close()
                path.moveTo(9.0f, 14.0f)
                path.horizontalLineTo(7.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineTo(14.0f)
                path.close()
                path.moveTo(13.0f, 14.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineTo(14.0f)
                path.close()
                path.moveTo(17.0f, 14.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineTo(14.0f)
                path.close()
                path.moveTo(9.0f, 18.0f)
                path.horizontalLineTo(7.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineTo(18.0f)
                path.close()
                path.moveTo(13.0f, 18.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineTo(18.0f)
                path.close()
                path.moveTo(17.0f, 18.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineTo(18.0f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                calendarIcon = builder.build()
                calendarIconCache = calendarIcon
            }
            val dateLabel = ContextCompat.getString(context, R.string.date_time)
            // date is already a String from the caller and is shown as given.
            ComposeInfoRow(calendarIcon, dateLabel, date)

            var locationIcon = locationIconCache
            if (locationIcon == null) {
                val builder = ImageVector.Builder("Filled.LocationOn", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(12.0f, 2.0f)
                path.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
                path.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
                path.reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f)
                path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                path.close()
                path.moveTo(12.0f, 11.5f)
                path.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                path.reflectiveCurveToRelative(1.12f, -2.5f, 2.5f, -2.5f)
                path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
                path.reflectiveCurveToRelative(-1.12f, 2.5f, -2.5f, 2.5f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                locationIcon = builder.build()
                locationIconCache = locationIcon
            }
            val locationLabel = ContextCompat.getString(context, R.string.location)
            // locationRef.element is read at the moment this runs. A plain Ref is not observed
            // state, so a later write shows only after something else causes this content to run
            // again.
            ComposeInfoRow(locationIcon, locationLabel, locationRef.element)

            var computerIcon = computerIconCache
            if (computerIcon == null) {
                val builder = ImageVector.Builder("Filled.Computer", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(20.0f, 18.0f)
                path.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                path.lineTo(22.0f, 6.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.horizontalLineTo(4.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.verticalLineToRelative(10.0f)
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.horizontalLineTo(0.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineToRelative(24.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(-4.0f)
                path.close()
                path.moveTo(4.0f, 6.0f)
                path.horizontalLineToRelative(16.0f)
                path.verticalLineToRelative(10.0f)
                path.horizontalLineTo(4.0f)
                path.verticalLineTo(6.0f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                computerIcon = builder.build()
                computerIconCache = computerIcon
            }
            val ipLabel = ContextCompat.getString(context, R.string.ip_address)
            // No location, or a location without ipAddress, both show the literal NA.
            val ipAddress = response.location?.ipAddress ?: "NA"
            ComposeInfoRow(computerIcon, ipLabel, ipAddress)
            // Vertical-only padding gives this spacer twice text_padding in height and no width of
            // its own.
            Spacer(
                modifier.padding(vertical = dimensionResource(R.dimen.text_padding))
            )
            // A number-matching request lists its numbers: tapping one approves with it.
            if (response.shuffledNumbers.isNotEmpty()) {
                // Keyed on the four inputs it captures, so a new response or view model gives a
                // fresh ScreenRouteLambda, while later passes with the same ones reuse it.
                val numberRow = remember(response, viewModel, context, activity) { ScreenRouteLambda(response, viewModel, context, activity, 2) }
                // The remembered object is invoked with LazyRow's LazyListScope as its argument,
                // so it adds the row's items itself.
                LazyRow(horizontalArrangement = Arrangement.Center) { numberRow(this) }
            }

            // Row holding the two action buttons
            val rowModifier = modifier.fillMaxWidth(1.0f)
            // Both buttons take weight 1f, so after the fixed button_spacing gap they split the
            // remaining width equally.
            Row(rowModifier, Arrangement.Start, Alignment.Top) {

                // Left button, deny: its action has kind 0, so a tap that gets through ends in
                // sendNotificationResponse with false.
                val firstIcon = Icons.Filled.Close
                val firstLabel = ContextCompat.getString(context, R.string.deny)
                val firstColor = LeftButtonColor
                val firstModifier = Modifier.weight(1f)
                // The action is rebuilt when any of the five captured inputs changes, and
                // remember keeps it for the next pass.
                val firstAction = remember(response, biometricEnabled, viewModel, activity, context) {
                    // biometricEnabled is a key as a holder, not by its value, so flipping the
                    // toggle keeps this action, which reads the toggle's value only when tapped.
                    BiometricApprovalAction(response, viewModel, activity, context, biometricEnabled, 0)
                }
                ComposeDetailButton(
                    firstLabel, firstIcon, firstAction, firstColor, firstModifier
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.button_spacing)))

                // Right button, accept: kind 1, so the response is sent with true.
                val secondIcon = Icons.Filled.Check
                val secondLabel = ContextCompat.getString(context, R.string.accept)
                val secondColor = RightButtonColor
                val secondModifier = Modifier.weight(1f)
                // These are the same five keys as the first button, so both actions are rebuilt
                // on the same inputs.
                val secondAction = remember(response, biometricEnabled, viewModel, activity, context) {
                    BiometricApprovalAction(response, viewModel, activity, context, biometricEnabled, 1)
                }
                ComposeDetailButton(
                    secondLabel, secondIcon, secondAction, secondColor, secondModifier
                )
            }
        }

        // The dialog is composed after the column and outside it, so it does not scroll with the
        // content, and it exists only while expandedState holds true.
        if (expandedState.value) {
            // There is no key, so one ReflectionLookup is kept for as long as the dialog stays
            // in the composition.
            val dismissAction = remember {
                ReflectionLookup(10)
            }
            // Arguments follow Material3 AlertDialog's order: onDismissRequest, confirmButton,
            // modifier, dismissButton, icon, title and text. dismissButton and icon are null. The
            // confirm slot builds a ConditionalDialog with expandedState and invokes it, and title
            // and text each invoke an AboutContent made for that slot. dismissAction is cast to
            // the () -> Unit that onDismissRequest takes.
            @Suppress("UNCHECKED_CAST")
            AlertDialog(
                dismissAction as Function0<Unit>,
                { ConditionalDialog(expandedState, context)() },
                modifier,
                null,
                null,
                { AboutContent(context, 10)() },
                { AboutContent(context, 11)() }
            )
        }
    }
}

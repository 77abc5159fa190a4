package app.ui

import app.theme.AppColors
import app.theme.AppFontFamily

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import app.accounts.ActionLambda
import app.totp.AccountViewModel
import com.lanvirio.android.authenticator.R

/** The open-in-new icon, built on first use by kind 0 and kept for every later composition. */
private var openInNewCache: ImageVector? = null

/**
 * One content block with three bodies chosen by kind. Kind 0 draws a text with a trailing
 * open-in-new icon, kind 1 draws an icon beside a label, and any other kind shows either a progress
 * indicator or the user list. The types of source and extra depend on kind.
 */
class ActionButtonContent {
    @JvmField
    val kind: Int

    @JvmField
    val extra: Any?

    @JvmField
    val source: Any?

    constructor(icon: ImageVector, text: String) {
        // This constructor always selects kind 1, with extra holding the icon and source the
        // label.
        this.kind = 1
        this.extra = icon
        this.source = text
    }

    /**
     * The casts below depend on kind. Kind 0 needs a String source and a Context extra. Kind 1
     * needs an ImageVector extra and a String source. Other kinds need a MutableState source
     * holding a List and an AccountViewModel extra, and a PaddingValues receiver (kinds 0 and 1
     * ignore the receiver). A mismatch throws ClassCastException when the body runs.
     */
    constructor(source: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.source = source
        this.extra = extra
    }

    @Composable
    operator fun invoke(receiver: Any? = null) {
        val modifier = Modifier
        when (kind) {
            0 -> {
                val rowModifier = Modifier.wrapContentSize()
                val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
                val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
                Row(rowModifier, horizontalArrangement, verticalAlignment) {

                    Text(
                        source as String,
                        Modifier.weight(1f),
                        MaterialTheme.colorScheme.onPrimary,
                        fontFamily = AppFontFamily,
                        style = MaterialTheme.typography.labelLarge
                    )

                    Spacer(Modifier.width(dimensionResource(R.dimen.link_icon_spacing)))

                    // The open-in-new icon is built once and cached
                    var openInNewIcon = openInNewCache
                    // openInNewCache is a file-level field. The first composition that reaches this
                    // builds the vector and stores it, and every later composition reuses that same
                    // object.
                    if (openInNewIcon == null) {
                        val builder = ImageVector.Builder("AutoMirrored.Filled.OpenInNew", 24.0f.dp, 24.0f.dp,
                            24.0f, 24.0f, autoMirror = true)
                        val iconFill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(19.0f, 19.0f)
                        path.horizontalLineTo(5.0f)
                        path.verticalLineTo(5.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.verticalLineTo(3.0f)
                        path.horizontalLineTo(5.0f)
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineToRelative(-7.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(7.0f)
                        path.close()
                        path.moveTo(14.0f, 3.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(3.59f)
                        path.lineToRelative(-9.83f, 9.83f)
                        path.lineToRelative(1.41f, 1.41f)
                        path.lineTo(19.0f, 6.41f)
                        path.verticalLineTo(10.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(3.0f)
                        path.horizontalLineToRelative(-7.0f)
                        path.close()
                        builder.addPath(path.nodes, fill = iconFill)
                        openInNewIcon = builder.build()
                        openInNewCache = openInNewIcon
                    }
                    Icon(
                        openInNewIcon,
                        ContextCompat.getString(extra as Context, R.string.open_link),
                        modifier.size(dimensionResource(R.dimen.open_in_new_icon_size)),
                        MaterialTheme.colorScheme.onPrimary
                    )
                }
            }

            1 -> {
                val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
                val center: Arrangement.HorizontalOrVertical = Arrangement.Center
                val rowModifier = modifier.fillMaxWidth(1f)
                Row(rowModifier, center, verticalAlignment) {

                    // source serves both as the icon's content description and as the visible label
                    // beside it.
                    Icon(
                        extra as ImageVector,
                        source as String,
                        modifier.size(dimensionResource(R.dimen.action_icon_size)),
                        Color.Gray
                    )

                    Spacer(Modifier.width(dimensionResource(R.dimen.button_spacing)))

                    Text(
                        source as String,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }

            else -> {
                val padding: PaddingValues = receiver as PaddingValues
                val users: State<*> = source as MutableState<*>
                // An empty list always shows the progress indicator. There is no separate view for
                // an empty user set.
                if ((users.value as List<*>).isEmpty()) {
                    val contentModifier: Modifier = Modifier.fillMaxSize()
                    val box = Alignment.Center
                    Box(contentModifier, box) {

                        CircularProgressIndicator(
                            color = AppColors.progressColor
                        )
                    }
                } else {
                    val paddedModifier = modifier.padding(padding)
                    val viewModel = extra as AccountViewModel
                    // The list content captures users and the view-model. It is rebuilt when
                    // either one changes.
                    val value = remember(users, viewModel) {
                        ActionLambda(users, 4, viewModel)
                    }
                    val listContent: LazyListScope.() -> Unit = value
                    LazyColumn(paddedModifier, content = listContent)
                }
            }
        }
    }
}

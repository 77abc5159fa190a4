/*
 * Renders one fixed fragment of the app's screens, chosen by the kind given at construction: a
 * title text, an add icon, a three-dot icon, a help section of labelled links, or an app-info
 * section with a clickable licenses row. invoke runs in composition and reads every label through
 * ContextCompat from the stored context. The only state outside the instance is the file-level
 * moreVertIcon. Kind 4 builds it on first use, and every later instance reuses it. Kind 8 keeps a
 * ClickAction in remember, keyed on context, and hands it to clickable as the tap handler of the
 * licenses row.
 */
package app.ui

import android.content.Context
import app.actions.ClickAction
import app.helper.ToastHelper
import app.theme.AppFontFamily
import app.theme.SectionHeaderColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.lanvirio.android.authenticator.R

/** The Filled.MoreVert vector, built on first use by kind 4. */
private var moreVertIcon: ImageVector? = null

/**
 * Draws one block for every kind. Kinds 0 to 10 each pick one block, and any other value,
 * including a negative one, takes the else block.
 */
class AboutContent(val context: Context, val kind: Int) {
    @Composable
    operator fun invoke() {
        // This bare Modifier is the start of every modifier chain below. Modifier chains return
        // new values, so building on it in one branch never changes it for another.
        val modifier = Modifier
        when (kind) {
            0 -> {
                // Labels are read from the constructor's context on each composition, not from the
                // composition's local context.
                val text = ContextCompat.getString(context, R.string.edit_account_title)
                Text(text)
            }
            1 -> {
                val text = ContextCompat.getString(context, R.string.issuer_hint)
                Text(text)
            }
            2 -> {
                val align = Alignment.CenterVertically
                // fillMaxWidth(1f) gives the row the full width it is offered. With
                // Arrangement.Start, the title sits at the row's start edge.
                val mod = modifier.fillMaxWidth(1f)
                Row(mod, Arrangement.Start, align) {
                    val str = ContextCompat.getString(context, R.string.accounts_title)
                    val font = AppFontFamily
                    val textStyle = MaterialTheme.typography.headlineSmall
                    val textColor = MaterialTheme.colorScheme.onPrimary
                    val weight = FontWeight.Bold
                    // The text, modifier and colour are passed by position. The explicit
                    // fontWeight and fontFamily take precedence over the matching values in
                    // headlineSmall.
                    Text(str, modifier.padding(dimensionResource(R.dimen.text_padding)), textColor, fontWeight = weight, fontFamily = font, style = textStyle)
                }
            }
            3 -> {
                val addIcon = Icons.Filled.Add
                val desc = ContextCompat.getString(context, R.string.add)
                // No tint is passed, so the icon takes the current content colour. Its size comes
                // from R.dimen.fab_icon_size.
                val iconModifier = modifier.size(dimensionResource(R.dimen.fab_icon_size))
                Icon(addIcon, desc, iconModifier)
            }
            4 -> {
                // The MoreVert vector is built once and cached in its file-level holder
                var cached = moreVertIcon
                // moreVertIcon lives at file level, so the first kind 4 composition in the process
                // builds it. Every later instance reuses that vector, whatever its context.
                if (cached == null) {
                    // The default size is 24 dp by 24 dp and the viewport is 24 by 24, so the path
                    // coordinates below map one to one onto dp at the default size.
                    val b = ImageVector.Builder("Filled.MoreVert", 24.dp, 24.dp, 24f, 24f)
                    val fillType = DefaultFillType
                    // The black fill never reaches the screen, because the Icon below tints the
                    // whole vector gray.
                    val pb = SolidColor(Color.Black)
                    val pbb = PathBuilder()
                    // Draws three closed circles of radius 2 stacked on x = 12. This one starts at
                    // (12, 8) and its first curve ends at (14, 6), so its centre is (12, 6). The
                    // next two, starting at (12, 10) and (12, 16), are centred at (12, 12) and
                    // (12, 18).
                    pbb.moveTo(12f, 8f)
                    pbb.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    pbb.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                    pbb.reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
                    pbb.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                    pbb.close()
                    pbb.moveTo(12f, 10f)
                    pbb.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    pbb.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                    pbb.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                    pbb.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                    pbb.close()
                    pbb.moveTo(12f, 16f)
                    pbb.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    pbb.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                    pbb.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                    pbb.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                    pbb.close()
                    // Only the accumulated nodes are passed, so all three closed sub-paths must be
                    // in pbb before this call.
                    b.addPath(pbb.nodes, fillType, fill = pb)
                    // The built vector is stored back into moreVertIcon so later calls skip this
                    // block.
                    cached = b.build()
                    moreVertIcon = cached
                }
                // The description is read again on every composition, even when the vector comes
                // from the cache.
                val moreDesc = ContextCompat.getString(context, R.string.more_options)
                Icon(cached, moreDesc, tint = Color.Gray)
            }
            // Kinds 5 and 6 differ only in their string. Both use titleLarge, bold, AppFontFamily,
            // onPrimary and text_padding.
            5 -> {
                val text = ContextCompat.getString(context, R.string.pending_requests_title)
                val font = AppFontFamily
                val textStyle = MaterialTheme.typography.titleLarge
                val weight = FontWeight.Bold
                val textColor = MaterialTheme.colorScheme.onPrimary
                Text(text, modifier.padding(dimensionResource(R.dimen.text_padding)), textColor, fontWeight = weight, fontFamily = font, style = textStyle)
            }
            6 -> {
                val text = ContextCompat.getString(context, R.string.history_title)
                val font = AppFontFamily
                val textStyle = MaterialTheme.typography.titleLarge
                val weight = FontWeight.Bold
                val textColor = MaterialTheme.colorScheme.onPrimary
                Text(text, modifier.padding(dimensionResource(R.dimen.text_padding)), textColor, fontWeight = weight, fontFamily = font, style = textStyle)
            }
            7 -> {
                // Kinds 7 and 8 emit several children with no wrapping layout of their own, so the
                // caller's container decides how they are stacked.
                val str1 = ContextCompat.getString(context, R.string.help_and_support)
                val body = MaterialTheme.typography.bodyLarge
                val weight = FontWeight.SemiBold
                Text(str1, color = SectionHeaderColor, fontWeight = weight, fontFamily = AppFontFamily, style = body)
                val str2 = ContextCompat.getString(context, R.string.how_to_set_up_2fa)
                // Each ToastHelper.link pairs a label with a fixed address, and ToastHelper.spacer
                // separates neighbouring links. That makes five links and four separators, with
                // none after the last link.
                ToastHelper.link(str2, "https://www.company.example/iam/content-library/end-user-docs/setup-2fa")
                ToastHelper.spacer()
                val str3 = ContextCompat.getString(context, R.string.faq)
                ToastHelper.link(str3, "https://faq.company.example/kb/two-factor-authentication")
                ToastHelper.spacer()
                val str4 = ContextCompat.getString(context, R.string.privacy_policy)
                ToastHelper.link(str4, "https://www.company.example/terms-and-policies/privacy-policy")
                ToastHelper.spacer()
                val str5 = ContextCompat.getString(context, R.string.terms_of_service)
                ToastHelper.link(str5, "https://www.company.example/terms-and-policies/terms-of-service")
                ToastHelper.spacer()
                val str6 = ContextCompat.getString(context, R.string.contact_us)
                ToastHelper.link(str6, "https://www.company.example/contact")
            }
            8 -> {
                val str = ContextCompat.getString(context, R.string.app_info)
                val headerColor = SectionHeaderColor
                val localTypography = MaterialTheme.typography
                val body = localTypography.bodyLarge
                val weight = FontWeight.SemiBold
                val font = AppFontFamily
                Text(str, color = headerColor, fontWeight = weight, fontFamily = font, style = body)
                // The box below the header uses the same dimension resource, R.dimen.medium_spacing, as
                // the icon's end padding further down.
                Spacer(modifier.height(dimensionResource(R.dimen.medium_spacing)))
                val align = Alignment.CenterVertically
                val rowArrangement = Arrangement.Start
                // Two rows follow: the first holds the icon and a column with the name and the
                // version text, the second is the clickable link row. The column is nested in
                // the first row.
                val localColors = MaterialTheme.colorScheme
                // This row is given the bare modifier, so it wraps its content. The link row below
                // it fills the full width.
                Row(modifier, rowArrangement, align) {
                    val icon1 = painterResource(R.drawable.ic_app_info)
                    val desc1 = ContextCompat.getString(context, R.string.open_source_licenses)
                    val clr1 = localColors.onPrimary
                    // size is applied before padding(end), so the end padding is taken out of the
                    // fixed icon size. The glyph shrinks, and the row does not widen.
                    Icon(icon1, desc1, modifier.size(dimensionResource(R.dimen.about_row_icon_size)).padding(end = dimensionResource(R.dimen.medium_spacing)), clr1)
                    // Horizontal padding on an empty Spacer makes it twice tiny_spacing wide. For
                    // example, 4 dp of padding gives an 8 dp gap.
                    Spacer(modifier.padding(horizontal = dimensionResource(R.dimen.tiny_spacing)))
                    // The column sits in the row's remaining width; only its arrangement,
                    // alignment and modifier differ from the row's.
                    val col = Modifier.weight(1f)
                    Column(col, Arrangement.Top, Alignment.Start) {
                        val name = ContextCompat.getString(context, R.string.version)
                        val nameStyle = localTypography.labelLarge
                        val clr2 = localColors.onPrimary
                        Text(name, color = clr2, fontFamily = font, style = nameStyle)
                        // The version text is a literal here, not a value read from package data.
                        val version = "v4.0.0"
                        val versionStyle = localTypography.labelMedium
                        val clr3 = localColors.onSurfaceVariant
                        Text(version, color = clr3, fontFamily = font, style = versionStyle)
                    }
                    // The column closes first, then the first row; what follows is outside both.
                }
                // Each of these padding-only Spacers is twice section_spacing tall. With
                // ToastHelper.spacer between them, the gap is four section_spacing plus whatever
                // that call adds.
                Spacer(modifier.padding(vertical = dimensionResource(R.dimen.section_spacing)))
                ToastHelper.spacer()
                Spacer(modifier.padding(vertical = dimensionResource(R.dimen.section_spacing)))
                val linkMod = modifier.fillMaxWidth(1f)
                // The remember keyed on context keeps the click action in its own slot.
                // ClickAction is rebuilt only when context changes. Otherwise the earlier instance is
                // reused.
                val rv = remember(context) {
                    ClickAction(context, 0)
                }
                // This assignment compiles only because ClickAction is a () -> Unit. clickable
                // calls its invoke on each tap.
                val fn0: Function0<Unit> = rv
                // clickable comes before padding, so the vertical padding lies inside the touch
                // target and its indication.
                val topMod = linkMod.clickable(onClick = fn0).padding(vertical = dimensionResource(R.dimen.item_vertical_padding))
                Row(topMod, rowArrangement, align) {
                    val icon2 = painterResource(R.drawable.ic_licenses)
                    val desc2 = ContextCompat.getString(context, R.string.open_source_licenses)
                    val clr4 = localColors.onPrimary
                    Icon(icon2, desc2, modifier.size(dimensionResource(R.dimen.about_row_icon_size)).padding(end = dimensionResource(R.dimen.medium_spacing)), clr4)
                    Spacer(modifier.padding(horizontal = dimensionResource(R.dimen.tiny_spacing)))
                    val str7 = ContextCompat.getString(context, R.string.open_source_licenses)
                    val linkStyle = localTypography.labelLarge
                    val clr5 = localColors.onPrimary
                    // weight(1f) gives the label all the leftover width, which pushes the arrow to
                    // the row's end.
                    Text(str7, Modifier.weight(1f), clr5, fontFamily = font, style = linkStyle)
                    val forwardArrow = Icons.AutoMirrored.Filled.KeyboardArrowRight
                    val forwardDescription = ContextCompat.getString(context, R.string.navigate_forward)
                    val clr6 = Color.Gray
                    val arrowModifier = modifier.size(dimensionResource(R.dimen.action_icon_size))
                    // The AutoMirrored arrow flips in right-to-left layouts, so it points toward
                    // the row's end in either direction.
                    Icon(forwardArrow, forwardDescription, arrowModifier, clr6)
                }
            }
            9 -> {
                val text = ContextCompat.getString(context, R.string.about_title)
                val font = AppFontFamily
                val body = MaterialTheme.typography.titleLarge
                // No colour or weight is given, so the colour comes from titleLarge or the current
                // content colour.
                Text(text, fontFamily = font, style = body)
            }
            // Kinds 0, 1 and 10 and the fallback branch all draw an unstyled Text with the theme's
            // defaults.
            10 -> {
                val text = ContextCompat.getString(context, R.string.account_removed_title)
                Text(text)
            }
            else -> {
                val text = ContextCompat.getString(context, R.string.account_removed_message)
                Text(text)
            }
        }
    }
}

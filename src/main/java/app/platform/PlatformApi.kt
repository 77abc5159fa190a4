/*
 * Exposes single platform calls as static helpers, so Java callers can reach accessibility, input,
 * attribution, biometric, display cutout, SQLite, icon and window APIs through one object. Each
 * method forwards its arguments and returns the platform result, and only
 * setDecorFitsSystemWindowsCompat adds a step of its own. The platform members used here were
 * added in API level 30, so callers must check the SDK level first.
 */
package app.platform

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Insets
import android.graphics.drawable.Icon
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.security.identity.IdentityCredential
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo

object PlatformApi {
    @JvmStatic
    public fun setStateDescription(info: AccessibilityNodeInfo, stateDescription: CharSequence?) {
        info.stateDescription = stateDescription
    }

    @JvmStatic
    public fun getStateDescription(info: AccessibilityNodeInfo): CharSequence? {
        return info.stateDescription
    }

    @JvmStatic
    public fun setInitialSurroundingSubText(info: EditorInfo, subText: CharSequence) {
        // The 0 offset tells the editor that subText begins at the very start of its text.
        info.setInitialSurroundingSubText(subText, 0)
    }

    @JvmStatic
    public fun createAttributionContext(context: Context, attributionTag: String?): Context {
        return context.createAttributionContext(attributionTag)
    }


    @JvmStatic
    public fun attributionTag(context: Context): String? {
        return context.attributionTag
    }


    @JvmStatic
    public fun getIdentityCredential(cryptoObject: BiometricPrompt.CryptoObject): IdentityCredential? {
        return cryptoObject.identityCredential
    }

    @JvmStatic
    public fun getAuthenticationType(result: BiometricPrompt.AuthenticationResult): Int {
        return result.authenticationType
    }

    @JvmStatic
    public fun getWaterfallInsets(cutout: DisplayCutout): Insets {
        return cutout.waterfallInsets
    }

    @JvmStatic
    public fun execPerConnectionSql(database: SQLiteDatabase, sql: String, bindArgs: Array<Any?>?) {
        // The statement runs on every connection in the database's pool, not just one, and
        // bindArgs may be null when the SQL has no placeholders.
        database.execPerConnectionSQL(sql, bindArgs)
    }

    @JvmStatic
    public fun CryptoObject(identityCredential: IdentityCredential): BiometricPrompt.CryptoObject {
        return BiometricPrompt.CryptoObject(identityCredential)
    }

    @JvmStatic
    public fun createFromUri(uri: Uri): Icon {
        return Icon.createWithAdaptiveBitmapContentUri(uri)
    }

    /**
     * Updates the layout-stable system UI flag to match [decorFitsSystemWindows]
     * before applying it to the window.
     */
    @JvmStatic
    public fun setDecorFitsSystemWindowsCompat(window: Window, decorFitsSystemWindows: Boolean) {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // Only the layout-stable bit changes and all other flags survive: with true, flags holding
        // LAYOUT_STABLE and FULLSCREEN keep just FULLSCREEN; with false, LAYOUT_STABLE is ORed in.
        decorView.systemUiVisibility = if (decorFitsSystemWindows) {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
        } else {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }

    @JvmStatic
    public fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        // Unlike the compat variant, this leaves systemUiVisibility as it is.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }
}

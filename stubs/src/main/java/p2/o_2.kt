// Stand-in for an emoji2 internal: FontRequestEmojiCompatConfig.FontRequestMetadataLoader
// (package-private), with the members TaskRunnable uses: a mContext, d mLock, h mCallback,
// c() retrieveFontInfo and b() cleanUp.
package p2

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

class o_2(@JvmField val a: Context, private val request: FontRequest) {
    @JvmField val d = Any()
    @JvmField var h: EmojiCompat.MetadataRepoLoaderCallback? = null

    /** The first font the provider returns; throws when the fetch fails or finds none. */
    fun c(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(a, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    /** Drops the callback once loading ended. */
    fun b() {
        synchronized(d) { h = null }
    }
}

package app.util

import android.content.Context

/** The app's string lookup: the text of a string resource id in the context's locale. */
object Strings {
    fun getString(context: Context, id: Int): String = context.getString(id)
}

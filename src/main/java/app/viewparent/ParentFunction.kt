/*
 * Returns the parent of a given ViewParent as a function object.
 */
package app.viewparent

import android.view.ViewParent

object ParentFunction : (ViewParent) -> ViewParent? {
    override fun invoke(input: ViewParent): ViewParent? {
        return input.parent
    }
}

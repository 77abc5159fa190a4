/*
 * Matches every Modifier element that is not a FunctionHolder.
 */
package app.util.combinator

import androidx.compose.ui.Modifier.Element

object NotWrapperPredicate:(Element)->Boolean
{
	override fun invoke(o:Element):Boolean=o !is FunctionHolder
}

/*
 * Fold step that joins element strings with commas: starting from empty, a then b yields "a, b".
 */
package app.util.combinator

import androidx.compose.ui.Modifier.Element

object ToStringJoiner : (Any?, Element) -> Any? {
	override fun invoke(acc: Any?, e: Element): Any? {
		val text = acc as String
		return if (text.isEmpty()) "$e" else "$text, $e"
	}
}

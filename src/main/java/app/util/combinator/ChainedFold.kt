package app.util.combinator

import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Element

// Folds run through [first], then through [second].
class ChainedCombinator(val first: Modifier, val second: Modifier) : Modifier
{
	// The elements of first are folded before those of second.
	override fun <R> foldIn(acc: R, e: (R, Element) -> R): R =
		second.foldIn(first.foldIn(acc, e), e)

	// Modifier also needs the reverse fold and any(); first is folded after second.
	override fun <R> foldOut(acc: R, e: (Element, R) -> R): R =
		first.foldOut(second.foldOut(acc, e), e)

	override fun any(c: (Element) -> Boolean): Boolean =
		first.any(c) || second.any(c)

	// second is checked only if every element of first matches.
	override fun all(c: (Element) -> Boolean): Boolean =
		if (first.all(c)) second.all(c) else false

	override fun equals(other: Any?): Boolean =
		if (other is ChainedCombinator) this.first == other.first && this.second == other.second else false

	override fun hashCode(): Int =
		second.hashCode() * 31 + first.hashCode()

	// Starts from an empty string, giving for example "[a, b]".
	override fun toString(): String =
		"[${foldIn<Any?>("", ToStringJoiner)}]"
}

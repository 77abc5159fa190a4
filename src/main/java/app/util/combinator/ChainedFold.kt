package app.util.combinator

// Folds run through [first], then through [second].
class ChainedCombinator(val first: Combinator, val second: Combinator) : Combinator
{
	// The elements of first are folded before those of second.
	override fun fold(acc: Any?, e: (Any?, Element) -> Any?): Any? =
		second.fold(first.fold(acc, e), e)

	// second is checked only if every element of first matches.
	override fun matchesAll(c: (Element) -> Boolean): Boolean =
		if (first.matchesAll(c)) second.matchesAll(c) else false

	override fun equals(other: Any?): Boolean =
		if (other is ChainedCombinator) this.first == other.first && this.second == other.second else false

	override fun hashCode(): Int =
		second.hashCode() * 31 + first.hashCode()

	// Starts from an empty string, giving for example "[a, b]".
	override fun toString(): String =
		"[${fold("", ToStringJoiner)}]"
}

package app.util.combinator

object NotWrapperPredicate:(Element)->Boolean
{
	// True for any element that is not a FunctionHolder. Used with matchesAll, it checks that a
	// chain holds none.
	override fun invoke(o:Element):Boolean=o !is FunctionHolder
}

package app.util.combinator

import k1.O_2

/**
 * An Element that carries a three-argument function. NotWrapperPredicate rejects exactly these.
 */
class FunctionHolder(val function: (Any?, Any?, Any?) -> Any?) : O_2(), Element

// Stand-ins for Play-services-measurement internals (not a public API): the flag-value supplier
// interface ServiceDispatcher implements (A_2, a() = get) and the class whose static C_2.a it reads
// only to have that class initialised.
package P3

interface A_2 {
    fun a(): Any?
}

object C_2 {
    @JvmField
    val a: Any = Any()
}

// Stand-in for DataStore internals (datastore-core's State and its subclasses, internal to that
// library): the states app.flow.FilteringCollector unwraps, each with only the member it reads.
package app.coroutine

/** Stands for State. */
sealed class j0_2

/** Stands for Data: b is the value. */
class e_2(val b: Any?) : j0_2()

/** Stands for ReadException: b is the read failure. */
class c0_2(val b: Throwable) : j0_2()

/** Stands for Final. */
class a0_2 : j0_2()

/** Stands for UnInitialized. */
object k0_2 : j0_2()

// Stand-ins for Play-services-measurement internals (phenotype flag plumbing, not a public API):
// the flag holders and flags that app.analytics.ServiceDispatcher.a() reads. Holder.Y.X.X is the
// flags object (of the paired type), Holder.Y.get() loads it, and each flag's b() gives its value.
// No flag service runs here, so every flag keeps a default: false, 0 or null.
package com.google.android.gms.internal.measurement

/** A flag; b() reads its value. */
class MeasurementFlag(private val value: Any?) {
    fun b(): Any? = value
}

/** A lazily loaded flags object; get() loads it. */
class MeasurementFlagsSupplier {
    fun get(): Any = this
}

open class j3_2 { @JvmField val X: j3_2 = this; companion object { @JvmField val Y: j3_2 = k3_2() } }
class k3_2 : j3_2()
object l3_2 { @JvmField val a = MeasurementFlag(false) }

open class X2_2 { @JvmField val X: X2_2 = this; companion object { @JvmField val Y: X2_2 = Y2_2() } }
class Y2_2 : X2_2()
object Z2_2 { @JvmField val a = MeasurementFlag(0L) }

object c4_2 { @JvmField val Y = MeasurementFlagsSupplier() }
object e4 { @JvmField val b = MeasurementFlag(false); @JvmField val c = MeasurementFlag(false) }

object K3_2 { @JvmField val Y = MeasurementFlagsSupplier() }
object M3 { @JvmField val h = MeasurementFlag(false) }

open class T3_2 { @JvmField val X: T3_2 = this; companion object { @JvmField val Y: T3_2 = U3_2() } }
class U3_2 : T3_2()
object V3_2 { @JvmField val a = MeasurementFlag(false) }

open class p3_2 { @JvmField val X: p3_2 = this; companion object { @JvmField val Y: p3_2 = q3_2() } }
class q3_2 : p3_2()
object r3_2 { @JvmField val a = MeasurementFlag(false) }

open class v3_2 { @JvmField val X: v3_2 = this; companion object { @JvmField val Y: v3_2 = w3_2() } }
class w3_2 : v3_2()
object x3_2 { @JvmField val a = MeasurementFlag(false) }

open class Z3_2 { @JvmField val X: Z3_2 = this; companion object { @JvmField val Y: Z3_2 = a4_2() } }
class a4_2 : Z3_2()
object b4_2 { @JvmField val a = MeasurementFlag(false) }

object U2_2 { @JvmField val Y = MeasurementFlagsSupplier() }
object W2_2 {
    @JvmField val r0 = MeasurementFlag(null)
    @JvmField val R = MeasurementFlag(0L)
    @JvmField val L = MeasurementFlag(0L)
    @JvmField val s0 = MeasurementFlag(0L)
    @JvmField val w = MeasurementFlag(0L)
    @JvmField val E = MeasurementFlag(0L)
    @JvmField val o = MeasurementFlag(0L)
    @JvmField val v = MeasurementFlag(0L)
    @JvmField val B = MeasurementFlag(null)
    @JvmField val W = MeasurementFlag(0L)
    @JvmField val A = MeasurementFlag(false)
}

object H3_2 { @JvmField val Y = MeasurementFlagsSupplier() }
object J3_2 { @JvmField val e = MeasurementFlag(0L) }

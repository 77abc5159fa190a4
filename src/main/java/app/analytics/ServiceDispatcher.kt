/*
 * ServiceDispatcher is one class whose behaviour is chosen by the kind fixed at construction.
 * create() serves as a Firebase component factory: it either delegates to the analytics connector
 * registrar or wraps a deferred AnalyticsConnector in AnalyticsDeferredProxy. a() uses the same
 * kind to pick one value to read from the measurement classes and returns it as Boolean, Long, Int
 * or String. f and o do nothing, and the companion builds navigation back stack entries that no
 * other member here uses.
 */
package app.analytics

import P3.A_2
import P3.C_2

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.M3
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.e4
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.AnalyticsDeferredProxy

import java.io.Serializable
import java.util.UUID

/**
 * kind never changes after construction, so each instance serves exactly one branch of a() and one
 * branch of create().
 */
class ServiceDispatcher(val kind: Int) : ComponentFactory<Any?>, J2.d_2, A_2 {

    /**
     * The view is ignored and kind becomes 7, so a() falls through to its else branch and create()
     * takes the proxy branch.
     */
    constructor(view: RecyclerView) : this(7)

    companion object {
        /**
         * Creates a new back stack entry for [destination] with a random id.
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            navViewModel: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Each call draws a fresh random UUID as the entry id, so two entries for the same
            // destination and arguments are still distinct; the final argument is passed as null.
            return NavBackStackEntry.create(
                context,
                destination,
                arguments,
                hostLifecycleState,
                navViewModel,
                UUID.randomUUID().toString(),
                null
            )
        }
    }

    // Reads the measurement flag selected by kind.
    override fun a(): Any? {
        // Only kinds 9 to 28 have their own branch; every other kind, such as 4, 7, 0 or a
        // negative, reaches else and returns a Boolean.
        when (kind) {
            9 -> {
                // These bare expressions are evaluated and their values thrown away before the
                // read, so any class initialization they cause happens first; removing them
                // changes that order.
                C_2.a
                // The cast throws ClassCastException if the object is not a k3_2, and this happens
                // before the value is read.
                j3_2.Y.X.X as k3_2
                return l3_2.a.b() as Boolean
            }
            10 -> {
                C_2.a
                X2_2.Y.X.X as Y2_2
                // toInt() keeps only the low 32 bits of the Long, so 4294967297L comes back as 1.
                return (Z2_2.a.b() as Long).toInt()
            }
            11 -> {
                C_2.a
                c4_2.Y.get()
                return e4.c.b() as Boolean
            }
            12 -> {
                C_2.a
                c4_2.Y.get()
                return e4.b.b() as Boolean
            }
            13 -> {
                C_2.a
                K3_2.Y.get()
                return M3.h.b() as Boolean
            }
            14 -> {
                // Kinds 14, 15, 16 and 22 skip the C_2.a access and only perform the cast before
                // reading.
                T3_2.Y.X.X as U3_2
                return V3_2.a.b() as Boolean
            }
            15 -> {
                p3_2.Y.X.X as q3_2
                return r3_2.a.b() as Boolean
            }
            16 -> {
                v3_2.Y.X.X as w3_2
                return x3_2.a.b() as Boolean
            }
            17 -> {
                C_2.a
                U2_2.Y.get()
                // Kinds 17 and 27 can return null; callers must cast the Any? result to the type
                // that matches the kind they chose.
                return W2_2.r0.b() as String?
            }
            18 -> {
                C_2.a
                U2_2.Y.get()
                // Kind 18 returns the Long unchanged, while kinds 19, 25 and 26 narrow their
                // values to Int.
                return W2_2.R.b() as Long
            }
            19 -> {
                C_2.a
                U2_2.Y.get()
                return (W2_2.L.b() as Long).toInt()
            }
            20 -> {
                C_2.a
                U2_2.Y.get()
                return W2_2.s0.b() as Long
            }
            21 -> {
                C_2.a
                U2_2.Y.get()
                return W2_2.w.b() as Long
            }
            22 -> {
                Z3_2.Y.X.X as a4_2
                return b4_2.a.b() as Boolean
            }
            23 -> {
                C_2.a
                U2_2.Y.get()
                return W2_2.E.b() as Long
            }
            24 -> {
                C_2.a
                H3_2.Y.get()
                return J3_2.e.b() as Long
            }
            25 -> {
                C_2.a
                U2_2.Y.get()
                return (W2_2.o.b() as Long).toInt()
            }
            26 -> {
                C_2.a
                U2_2.Y.get()
                return (W2_2.v.b() as Long).toInt()
            }
            27 -> {
                C_2.a
                U2_2.Y.get()
                return W2_2.B.b() as String?
            }
            28 -> {
                C_2.a
                U2_2.Y.get()
                return W2_2.W.b() as Long
            }
            else -> {
                C_2.a
                U2_2.Y.get()
                return W2_2.A.b() as Boolean
            }
        }
    }

    /**
     * Both arguments are ignored, so this call has no effect for any kind.
     */
    override fun f(code: Int, argument: Serializable?) {
    }

    /**
     * Kind 4 delegates to the registrar's component factory. Every other kind resolves the
     * AnalyticsConnector from the container and wraps it in AnalyticsDeferredProxy.
     */
    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            // Only kind 4 reaches the registrar; kind 7 from the RecyclerView constructor takes
            // the proxy path.
            4 -> return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
            else -> {
                // getDeferred returns a handle that can be fulfilled later, so the proxy can be
                // built even if the connector is not yet available.
                val analyticsConnector = container.getDeferred(Qualified.unqualified(AnalyticsConnector::class.java))
                return AnalyticsDeferredProxy(analyticsConnector)
            }
        }
    }

    /**
     * Intentionally empty for every kind.
     */
    override fun o() {}
}

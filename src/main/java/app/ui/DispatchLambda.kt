package app.ui

import timber.log.Timber

import J3.r0

import analysis.BarcodeAnalyzer

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper

import capture.BarcodeHandler

import com.lanvirio.android.authenticator.data.biometric.BiometricPromptActivity

import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import scanner.BarcodeTask

import util.showToast

/**
 * One function type serves many callbacks. kind picks the branch, and target and p1 must have the
 * types that branch casts them to.
 */
@Suppress("UNCHECKED_CAST")
public class DispatchLambda(public val kind: Int, public val target: Any?) : (Any?) -> Any? {

    public override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as KeyboardActionScope
                val focusTarget = target as androidx.compose.ui.focus.b_2
                focusTarget.d(6)
            }
            1 -> {
                // Identity comparison keeps a collection that holds itself from printing itself
                // recursively; such an element prints as "(this Collection)".
                return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            2 -> {
                p1 as Map.Entry<*, *>
                val collection = target as AbstractMap<*, *>
                // Key and value are checked separately; a map holding itself as a value prints as
                // "k=(this Map)".
                val keyDisplay = if (p1.key === collection) "(this Map)" else p1.key.toString()
                val valueDisplay = if (p1.value !== collection) p1.value.toString() else "(this Map)"
                return "$keyDisplay=$valueDisplay"
            }
            3 -> {
                val analyzer = target as BarcodeAnalyzer
                val barcodes = p1 as List<*>
                // Only the first barcode is used. An empty list or a null text does nothing.
                val first = barcodes.firstOrNull() as Q5.a_2?
                val msg: String? = first?.let { it.a.y() }
                if (msg != null) {
                    val logger = M7.c_2.a
                    // Every tree in M7.c_2.c gets "Barcode" set before logger.a(msg) runs.
                    for (tree in M7.c_2.c) {
                        tree.a.set("Barcode")
                    }
                    logger.a(msg)
                    val handler = analyzer.handler as BarcodeHandler
                    val label = handler.label as String
                    val scanTarget = handler.target as R.d_2
                    val executor = handler.executor as ExecutorService
                    val onResult = handler.onResult as (Any?, Any?) -> Any?
                    val task = BarcodeTask(scanTarget, executor, onResult, msg, label, null)
                    (handler.scope as CoroutineScope).launch(Dispatchers.Main, block = task)
                }
            }
            4 -> {
                val err = p1 as String
                Timber.e(err)
                val act: Context = target as BiometricPromptActivity
                showToast(act, act.getString(2131886126))
            }
            5 -> {
                return AmbiguousColumnResolver.c(target as kotlin.jvm.internal.y_2, p1 as List<*>)
            }
            6 -> {
                return CoroutinesRoom.Companion.a(target as Callable<*>, p1 as N2.a_2)
            }
            7 -> {
                return RoomConnectionManager.a(target as RoomConnectionManager, p1 as O2.a_2)
            }
            8 -> {
                return RoomDatabase.a(target as () -> Any?, p1 as N2.a_2)
            }
            9 -> {
                return RoomRawQuery.b(target as (Any?) -> Any?, p1 as N2.c_2)
            }
            10 -> {
                return RoomSQLiteQuery.d(target as RoomSQLiteQuery, p1 as N2.c_2)
            }
            11 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(target as Locale, p1 as O2.a_2)
            }
            12 -> {
                // Pop up to the graph's start destination (inclusive), single top, restoring state
                p1 as D2.G_2
                val destination = target as D2.C_2
                val homeRoute = r0.a(destination.e()).c0

                p1.d = homeRoute
                p1.f = false
                val optionsBuilder = D2.L_2()
                optionsBuilder.a = true

                p1.f = false
                // p1.g takes optionsBuilder.a, which is set to true just above.
                p1.g = optionsBuilder.a

                p1.b = true
                p1.c = true
            }
            13 -> {
                p1 as Context
                // The Context is ignored and the same WebView is returned every time, which
                // ComposableLambda kind 3 relies on to keep one instance.
                return target as WebView
            }
            else -> {
                p1 as Context
                return target as S.j
            }
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}

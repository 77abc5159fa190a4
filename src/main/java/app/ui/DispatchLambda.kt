/*
 * Single-argument function object serving unrelated callbacks: focus moves, element rendering for
 * collection and map strings, barcode results, biometric failure, navigation options, view
 * factories and Room helper forwarding. Branches that compute a value return it directly.
 * Side-effect branches fall through to return Unit. Kinds 13 and the default act as view factories
 * that ignore the Context and return a stored view.
 */
package app.ui

import com.lanvirio.android.authenticator.R
import timber.log.Timber

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.jvm.internal.Ref


import app.scanner.BarcodeAnalyzer

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.text.KeyboardActionScope
import room.AmbiguousColumnResolver
import room.CoroutinesRoom
import room.RoomConnectionManager
import room.RoomDatabase
import room.RoomRawQuery
import room.RoomSQLiteQuery
import room.AutoClosingRoomOpenHelper

import app.scanner.BarcodeHandler

import com.lanvirio.android.authenticator.data.biometric.BiometricPromptActivity

import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.scanner.ShutdownAndInvokeCoroutine

import app.ui.account.showToast

/**
 * One function type serves many callbacks. kind picks the branch, and target and argument must have the
 * types that branch casts them to.
 */
@Suppress("UNCHECKED_CAST")
public class DispatchLambda(public val kind: Int, public val target: Any?) : (Any?) -> Any? {

    public override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only checks the argument type; focus then moves to the next element
                // below.
                argument as KeyboardActionScope
                val focusTarget = target as FocusManager
                focusTarget.moveFocus(FocusDirection.Down)
            }
            1 -> {
                // Identity check: an element that is the collection itself prints as (this
                // Collection), so its toString does not recurse.
                return if (argument === target as AbstractCollection<*>) "(this Collection)" else argument.toString()
            }
            2 -> {
                argument as Map.Entry<*, *>
                val collection = target as AbstractMap<*, *>
                val keyDisplay = if (argument.key === collection) "(this Map)" else argument.key.toString()
                // Key and value are checked separately, so an entry that maps the map itself to 5
                // renders as "(this Map)=5".
                val valueDisplay = if (argument.value !== collection) argument.value.toString() else "(this Map)"
                return "$keyDisplay=$valueDisplay"
            }
            3 -> {
                val analyzer = target as BarcodeAnalyzer
                val barcodes = argument as List<*>
                // Only the first barcode is used; an empty list, or a barcode without a raw value,
                // does nothing.
                val first = barcodes.firstOrNull() as Barcode?
                val msg: String? = first?.rawValue
                if (msg != null) {
                    // The "Barcode" tag is set before the message is logged.
                    Timber.tag("Barcode").d(msg)
                    // The handler's fields are stored untyped and cast here; the decoded text and
                    // device id go to ShutdownAndInvokeCoroutine.
                    val handler = analyzer.handler as BarcodeHandler
                    val deviceId = handler.deviceId as String
                    val cameraProvider = handler.cameraProvider as ProcessCameraProvider
                    val executor = handler.executor as ExecutorService
                    // The task is launched on Dispatchers.Main in the handler's scope, so invoke
                    // returns without waiting for it.
                    val onResult = handler.onResult as (Any?, Any?) -> Any?
                    val task = ShutdownAndInvokeCoroutine(cameraProvider, executor, onResult, msg, deviceId, null)
                    (handler.scope as CoroutineScope).launch(Dispatchers.Main, block = task as suspend CoroutineScope.() -> Unit)
                }
            }
            4 -> {
                // The raw error is only logged; the user sees a fixed biometric-failure message
                // instead.
                val err = argument as String
                Timber.e(err)
                val activity: Context = target as BiometricPromptActivity
                showToast(activity, activity.getString(R.string.biometrics_failed))
            }
            5 -> {
                // Kinds 5 to 11 only cast target and argument, call a static helper and return its
                // result unchanged.
                return AmbiguousColumnResolver.c(target as Ref.ObjectRef<Any?>, argument as List<*>)
            }
            6 -> {
                return CoroutinesRoom.Companion.a(target as Callable<*>, argument as SQLiteConnection)
            }
            7 -> {
                return RoomConnectionManager.a(target as RoomConnectionManager, argument as SupportSQLiteDatabase)
            }
            8 -> {
                return RoomDatabase.a(target as () -> Any?, argument as SQLiteConnection)
            }
            9 -> {
                return RoomRawQuery.b(target as (Any?) -> Any?, argument as SQLiteStatement)
            }
            10 -> {
                return RoomSQLiteQuery.d(target as RoomSQLiteQuery, argument as SQLiteStatement)
            }
            11 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(target as Locale, argument as SupportSQLiteDatabase)
            }
            12 -> {
                // Pop up to the graph's start destination (kept, its state saved), single top, restoring state
                argument as NavOptionsBuilder
                val navController = target as NavController
                // Looked up from the current graph on each call, following nested graphs to their
                // own start destination.
                val startDestinationId = navController.graph.findStartDestination().id

                // With start A and stack A, B, C, this pops B and C, saves their state for a later
                // restore and keeps A.
                argument.popUpTo(startDestinationId) {
                    inclusive = false
                    saveState = true
                }

                // Together with restoreState, reselecting a destination reuses its saved state and
                // avoids a second copy on top.
                argument.launchSingleTop = true
                argument.restoreState = true
            }
            13 -> {
                argument as Context
                // The Context is ignored, so every call hands back the same WebView rather than
                // creating a new one.
                return target as WebView
            }
            else -> {
                argument as Context
                // Every unmatched kind, negative ones included, returns the stored PreviewView the
                // same way.
                return target as PreviewView
            }
        }
        // Reached only by kinds 0, 3, 4 and 12, which produce no value.
        return Unit
    }
}

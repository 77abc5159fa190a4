/*
 * Runs one of several fixed actions when posted, chosen by the integer code given at construction.
 * Codes 0 to 16 each cast target to the type that action expects, and any other code treats it as
 * an input-command holder, so a mismatched target fails with ClassCastException. The actions
 * include traced layout and semantics passes, loading an emoji font under a shared lock, advancing
 * a side-sheet settle, handling camera state transitions and applying queued keyboard commands.
 * The two private extensions back codes 5 and 14.
 */
package app.dispatch

import androidx.core.provider.FontsContractCompat
import androidx.core.util.Preconditions
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import android.content.SharedPreferences
import android.hardware.camera2.CameraDevice
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import k1.G_2
import k1.v_2
import p2.o_2
import t0.t_2
import v.K_2
import v.Z_2
import v.s_2
import v.u_2
import w.n_2
import app.input.B_2
import java.util.ArrayDeque
import androidx.core.graphics.TypefaceCompat
import androidx.core.view.SoftwareKeyboardControllerCompat

/**
 *  Runnable that performs one of several fixed actions on [target],
 *  chosen by [code].
 */
class TaskRunnable(val code : Int, val target : Any) : Runnable {
    override fun run() {
        when (code) {
            0 -> {
                val ts = target as l_2
                val task = A6.d_2(28, ts)
                (ts.d as i3.h_2).o(task)
            }
            1 -> {
                val ts = target as v_2
                // q1 is cleared before the event check, so it is already false even when the check
                // below throws.
                ts.q1 = false
                val event = ts.k1_3!!
                // The stored event must still be a hover exit. Any other action throws instead of
                // reaching C, and a null k1_3 fails earlier at the !! above.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                ts.C(event)
            }
            2 -> {
                val ts = target as G_2
                // Each phase sits in its own trace section, with endSection in finally so a throw
                // still closes it.
                Trace.beginSection("measureAndLayout")
                try {
                    ts.d.p(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    ts.n()
                } finally {
                    Trace.endSection()
                }
                // J is reset only if both passes above return without throwing.
                ts.J = false
            }
            3 -> {
                val ts = target as o_2
                synchronized(ts.d) {
                    // If h has already been cleared, the fetch is skipped and no callback runs.
                    if (ts.h == null) return
                }
                try {
                    val result = ts.c()
                    val resultCode = result.resultCode
                    if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized(ts.d) {}
                    }
                    // Any code other than OK, including FONT_UNAVAILABLE, is thrown here and
                    // reaches onFailed through the catch below.
                    if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The sections nest: createFromFontInfo and MetadataRepo.create each close
                    // their own section, and the outer buildTypeface section closes last at the
                    // outer finally.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(result)
                        Trace.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceCompat.createFromFontInfo(ts.a, null, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = TypefaceCompatUtil.mmap(ts.a, null, result.uri)
                        // The typeface and the mapped buffer are both needed to build the repo. If
                        // either is null, the load is reported as a failure.
                        if ((buffer == null) || (typeface == null)) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // h is read again under the lock with ?., so a callback cleared during loading
                    // is not notified. b() runs on both the success and the failure path.
                    synchronized(ts.d) { ts.h?.onLoaded(metadataRepo) }
                    ts.b()
                } catch (t: Throwable) {
                    synchronized(ts.d) { ts.h?.onFailed(t) }
                    ts.b()
                }
            }
            4 -> {
                val ts = target as Z3.c_2
                // c is cleared first, so that a new run can be scheduled while this one works.
                ts.c = false
                val behavior = ts.e as SideSheetBehavior
                val dragHelper = behavior.i
                // While continueSettling(true) reports true, ts.b is called again with the same state; otherwise r
                // runs only when behavior.h is 2.
                if ((dragHelper != null) && dragHelper.continueSettling(true)) {
                    ts.b(ts.b)
                } else if (behavior.h == 2) {
                    behavior.r(ts.b)
                }
            }
            5 -> (target as E.e_2).persistPendingSet()
            6 -> {
                val ts = target as p5.C_2
                // The wait is given up without error: the log names the intent action, then ts.b
                // is completed with a null result.
                Log.w("FirebaseMessaging",
                    "Service took too long to process intent: " + ts.a.action + " finishing.")
                ts.b.trySetResult(null)
            }
            7 -> (target as r4.d_2).t(true)
            8 -> {
                val ts = target as r4.j
                // The popup state is read once, so t and m both receive the same value.
                val popupShowing = ts.h.isPopupShowing
                ts.t(popupShowing)
                ts.m = popupShowing
            }
            9 -> (target as TextInputLayout).editText!!.requestLayout()
            10 -> t_2.a(target as t_2)
            11 -> {
                val ts = target as u_2
                // Both flags are cleared before the state switch, so every branch below sees them
                // as false.
                ts.r0 = false
                ts.q0 = false
                ts.u("OpenCameraConfigAndClose is done, state: " + v.r_2.i(ts.E0), null)
                // States 1 and 4 require j0 to be empty, and checkState throws otherwise. State 6
                // branches on the error code h0. Any other state is only logged.
                when (v.r_2.h(ts.E0)) {
                    1, 4 -> {
                        Preconditions.checkState(ts.j0.isEmpty(), null)
                        ts.v()
                    }
                    6 -> {
                        val cameraError = ts.h0
                        // A nonzero h0 goes to e0.b(), while zero calls K(false).
                        if (cameraError != 0) {
                            ts.u("OpenCameraConfigAndClose in error: " + u_2.w(cameraError), null)
                            ts.e0.b()
                        } else {
                            ts.K(false)
                        }
                    }
                    else -> {
                        ts.u("OpenCameraConfigAndClose finished while in state: " + v.r_2.i(ts.E0), null)
                    }
                }
            }
            12 -> (target as CameraDevice).close()
            13 -> {
                val ts = target as s_2
                // Nothing happens when Y is true. Otherwise E0 must be 7 or 6 or checkState
                // throws, and the result of c() chooses between J(true) and K(true).
                if (!ts.Y) {
                    val cameraState = ts.Z.f.E0
                    Preconditions.checkState((cameraState == 7) || (cameraState == 6), null)
                    val direction = ts.Z.c()
                    if (direction) {
                        ts.Z.f.J(true)
                    } else {
                        ts.Z.f.K(true)
                    }
                }
            }
            14 -> (target as K_2).flushPendingTasks()
            15 -> {
                val ts: Set<Z_2> = target as LinkedHashSet<Z_2>
                // A LinkedHashSet iterates in insertion order, so each element's c is called, with
                // the element itself as argument, in the order the elements were added.
                val i = ts.iterator()
                while (i.hasNext()) {
                    val element = i.next()
                    element.c(element)
                }
            }
            16 -> (target as n_2).b.onCameraAccessPrioritiesChanged()
            else -> {
                val ts = target as y1.C_2
                ts.n = null
                // Null means no queued command touched that setting, so the matching step further
                // down is skipped.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val m = ts.m
                val commandCount = m.size
                if (commandCount > 0) {
                    var i = 0
                    // Commands are read in order and later ones override earlier ones. For
                    // example, ordinal 1 then ordinal 2 leaves both values false, because the
                    // keyboard command after a stop is ignored. Ordinal 1 then ordinal 0 ends with
                    // both values true.
                    do {
                        val command = m[i] as B_2
                        when (command.ordinal) {
                            0 -> {
                                startInput = true
                                showKeyboard = true
                            }
                            1 -> {
                                startInput = false
                                showKeyboard = false
                            }
                            2, 3 -> {
                                // Keyboard commands are ignored once input has been stopped
                                if (startInput != false) {
                                    showKeyboard = command == B_2.ShowKeyboard
                                }
                            }
                        }
                        i += 1
                    } while (i < commandCount)
                }
                // clear() is called only after all queued commands have been read.
                m.clear()
                // When input is started, restartInput runs before the keyboard is shown. When
                // input is stopped, it runs at the end, after the keyboard is hidden.
                val restartImeFirst = (startInput == true)
                val baseInputConnection = ts.b
                if (restartImeFirst) ((baseInputConnection.Y as Lazy<*>).value as InputMethodManager).restartInput(baseInputConnection.X as View)
                // A null showKeyboard means neither show() nor hide() is called.
                if ((showKeyboard != null)) {
                    if (showKeyboard == true) {
                        ((baseInputConnection.Z as W4.e_2).Y_3 as SoftwareKeyboardControllerCompat).show()
                    } else {
                        ((baseInputConnection.Z as W4.e_2).Y_3 as SoftwareKeyboardControllerCompat).hide()
                    }
                }
                if (startInput == false) ((baseInputConnection.Y as Lazy<*>).value as InputMethodManager).restartInput(baseInputConnection.X as View)
            }
        }
    }

    private fun K_2.flushPendingTasks() {
        // The check, the h call and the clear all run under lock a. The finally empties b even if
        // h throws, so the same entries are not handed to h again.
        synchronized(a) {
            if (b.isNotEmpty()) {
                try {
                    h(b)
                } finally {
                    b.clear()
                }
            }
        }
    }

    private fun E.e_2.persistPendingSet() {
        // Each entry is written followed by the separator a0, so ["x","y"] with "," is stored as
        // "x,y,". commit() writes synchronously while the deque lock is held.
        synchronized(b0 as ArrayDeque<*>) {
            (Y as SharedPreferences).edit()
                .putString(
                    Z as String,
                    StringBuilder().run {
                        for (entry in b0 as ArrayDeque<String>) append(entry).append(a0 as String)
                        toString()
                    }
                )
                .commit()
        }
    }
}

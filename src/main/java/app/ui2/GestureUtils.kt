/*
 * Pointer-input helpers for AwaitPointerEventScope: one waits on the Main pass for an all-down
 * event, one counts consecutive taps and may start a drag through velocityTracker, one turns a
 * long press into a drag reported to target, and one checks for mouse-only events. Mouse presses
 * use a touch slop scaled by c0.E_2.MOUSE_TO_TOUCH_SLOP_RATIO.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.platform.ViewConfiguration
import java.util.concurrent.CancellationException

/**
 * An event with no changes satisfies all and is returned at once; a down already consumed by
 * another handler still counts.
 */
suspend fun AwaitPointerEventScope.awaitMainAndCheck(): PointerEvent {
    var gesture = awaitPointerEvent(PointerEventPass.Main)
    // Keep reading events until every change in one of them passes the down check.
    while (!gesture.changes.all { it.changedToDownIgnoreConsumed() }) {
        gesture = awaitPointerEvent(PointerEventPass.Main)
    }
    return gesture
}

/**
 * counter.clicks counts taps in a row: each press within doubleTapTimeoutMillis and the distance
 * threshold adds one, and any other press resets it to 1.
 */
suspend fun AwaitPointerEventScope.applyFling(velocityTracker: W4.e_2, counter: B4.f_2, gesture: PointerEvent) {
    // This line and sample both read gesture.changes[0], so the event must hold at least one
    // change.
    val previous = counter.prevClick as PointerInputChange?
    val current = gesture.changes[0]
    if (previous != null) {
        val elapsed = current.uptimeMillis - previous.uptimeMillis
        val viewConfiguration = counter.viewConfiguration as ViewConfiguration
        // Example: presses at uptime 1000 and 1250 give elapsed 250, which is inside a 300 ms
        // timeout, so distance decides; a press at 1400 instead resets the count.
        if (elapsed < viewConfiguration.doubleTapTimeoutMillis) {
            // For a mouse press, the distance limit is scaled by c0.E_2.MOUSE_TO_TOUCH_SLOP_RATIO.
            val threshold = if (previous.type == PointerType.Mouse) {
                viewConfiguration.touchSlop * c0.E_2.MOUSE_TO_TOUCH_SLOP_RATIO
            } else {
                viewConfiguration.touchSlop
            }
            // With a threshold of 8, a press 5 px from the last one raises clicks from 1 to 2,
            // while one 10 px away resets it to 1.
            if ((previous.position - current.position).getDistance() < threshold) {
                counter.clicks = counter.clicks + 1
            } else {
                counter.clicks = 1
            }
        } else {
            counter.clicks = 1
        }
    } else {
        counter.clicks = 1
    }
    // Stored even when no drag starts, so the next press is compared with this one.
    counter.prevClick = current
    val sample = gesture.changes[0]
    val step = when (counter.clicks) {
        1 -> o0.o_2.NONE
        2 -> o0.o_2.WORD
        else -> o0.o_2.PARAGRAPH
    }
    val position = sample.position
    val manager = velocityTracker.Y_3 as app.core.L_2
    // If any of the three checks fails, the function returns after updating the counter.
    val started = if (manager.h() && manager.j().text.length != 0 && manager.d?.d() != null) {
        manager.i?.requestFocus()
        // Set before velocityTracker.u, which is passed manager.l, so that call sees this press's
        // position.
        manager.l = position
        manager.q = -1
        manager.f(true)
        velocityTracker.u(manager.j(), manager.l, true, step)
        true
    } else {
        false
    }
    if (!started) {
        return
    }
    // drag returns true when the pointer lifts and false when another detector consumes its input.
    val completed = drag(sample.id, k1.q1_2(velocityTracker, 2, step))
    if (completed) {
        // Consume the lifted pointers of the event that ended the drag.
        for (change in currentEvent.changes) {
            if (change.changedToUp()) {
                change.consume()
            }
        }
    }
}

/**
 * target.c runs at drag start, target.a after a drag that ends in a lift, and target.onCancel when
 * the drag or the coroutine is cancelled.
 */
suspend fun AwaitPointerEventScope.collectFling(target: k0.e0_2, gesture: PointerEvent) {
    try {
        val first = gesture.changes.first()
        // A null result from awaitLongPressOrCancellation ends the gesture without calling target.
        val pressed = awaitLongPressOrCancellation(first.id) ?: return
        val position = pressed.position
        val viewConfiguration = viewConfiguration
        val threshold = if (first.type == PointerType.Mouse) {
            viewConfiguration.touchSlop * c0.E_2.MOUSE_TO_TOUCH_SLOP_RATIO
        } else {
            viewConfiguration.touchSlop
        }
        // Only a press that stayed within the slop starts the drag.
        if (!((first.position - position).getDistance() < threshold)) {
            return
        }
        // Receives the long-press position, not the position where the pointer first went down.
        target.c(position)
        val completed = drag(pressed.id, k0.Z_2(target, 1))
        if (completed) {
            for (change in currentEvent.changes) {
                if (change.changedToUp()) {
                    change.consume()
                }
            }
            target.a()
        } else {
            target.onCancel()
        }
    } catch (e: CancellationException) {
        // onCancel runs first, and the rethrow keeps the surrounding coroutine cancelled.
        target.onCancel()
        throw e
    }
}

/**
 * True only when every change is a mouse pointer, and also for an event with no changes.
 */
fun allComplete(gesture: PointerEvent): Boolean {
    for (sample in gesture.changes) {
        if (sample.type != PointerType.Mouse) {
            return false
        }
    }
    return true
}

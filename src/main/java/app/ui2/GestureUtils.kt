package app.ui2

import java.util.concurrent.CancellationException

/**
 * An event with no changes also ends the wait, because all is true on an empty list.
 */
suspend fun awaitMainAndCheck(tracker: d1.B_2): d1.i_2 {
    var gesture = tracker.d(d1.j.Main)
    // Keep reading events until every change in one of them passes the down check.
    while (!gesture.a.all { d1.q_2.a(it) }) {
        gesture = tracker.d(d1.j.Main)
    }
    return gesture
}

/**
 * counter.Y counts taps in a row: each press within viewConfiguration.b() and the distance
 * threshold adds one, and any other press resets it to 1.
 */
suspend fun applyFling(tracker: d1.B_2, velocityTracker: W4.e_2, counter: B4.f_2, gesture: d1.i_2) {
    val previous = counter.a0 as d1.s_2?
    val current = gesture.a[0]
    if (previous != null) {
        val elapsed = current.b - previous.b
        val viewConfiguration = counter.Z_3 as k1.U0_2
        if (elapsed < viewConfiguration.b()) {
            // When previous.i is 2, the distance limit is scaled by c0.E_2.a.
            val threshold = if (previous.i == 2) {
                viewConfiguration.d() * c0.E_2.a
            } else {
                viewConfiguration.d()
            }
            if (Q0.c_2.c(Q0.c_2.g(previous.c, current.c)) < threshold) {
                counter.Y = counter.Y + 1
            } else {
                counter.Y = 1
            }
        } else {
            counter.Y = 1
        }
    } else {
        counter.Y = 1
    }
    // The press is stored before the start check, so the count still advances when no drag starts.
    counter.a0 = current
    val sample = gesture.a[0]
    // Counts of 3 and above all map to f, so three quick taps give d, then e, then f.
    val step = when (counter.Y) {
        1 -> o0.o_2.d
        2 -> o0.o_2.e
        else -> o0.o_2.f
    }
    val position = sample.c
    val manager = velocityTracker.Y_3 as app.core.L_2
    // If any condition fails, manager is left untouched and the function returns.
    val started = if (manager.h() && manager.j().a.X.length != 0 && manager.d?.d() != null) {
        manager.i?.a(P0.i_2.c0)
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
    val completed = c0.E_2.c(tracker, sample.a, k1.q1_2(velocityTracker, 2, step))
    if (completed) {
        // Consume the lifted pointers of the event that ended the drag.
        for (change in tracker.b0.o0.a) {
            if (d1.q_2.b(change)) {
                change.a()
            }
        }
    }
}

suspend fun collectFling(tracker: d1.B_2, target: k0.e0_2, gesture: d1.i_2) {
    try {
        val first = gesture.a.first()
        // A null result from c0.E_2.b ends the gesture without calling target.
        val pressed = c0.E_2.b(tracker, first.a) ?: return
        val position = pressed.c
        val viewConfiguration = tracker.i()
        val threshold = if (first.i == 2) {
            viewConfiguration.d() * c0.E_2.a
        } else {
            viewConfiguration.d()
        }
        // Only a press that stayed within the slop starts the drag.
        if (!(Q0.c_2.c(Q0.c_2.g(first.c, position)) < threshold)) {
            return
        }
        // Once target.c has run, exactly one of target.a or target.onCancel follows.
        target.c(position)
        val completed = c0.E_2.c(tracker, pressed.a, k0.Z_2(target, 1))
        if (completed) {
            for (change in tracker.b0.o0.a) {
                if (d1.q_2.b(change)) {
                    change.a()
                }
            }
            target.a()
        } else {
            target.onCancel()
        }
    } catch (e: CancellationException) {
        target.onCancel()
        throw e
    }
}

/**
 * Returns true for an event with no samples.
 */
fun allComplete(gesture: d1.i_2): Boolean {
    for (sample in gesture.a) {
        if (sample.i != 2) {
            return false
        }
    }
    return true
}

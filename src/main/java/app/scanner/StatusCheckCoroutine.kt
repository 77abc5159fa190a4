package app.scanner

import X2.c_2
import X2.e_2

internal suspend fun statusCheckCoroutine(context: c_2) {
    // g() runs only when d() differs from e_2.a; otherwise nothing happens.
    if (context.d() != e_2.a) {
        context.g()
    }
}

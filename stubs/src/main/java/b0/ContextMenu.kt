// Stand-ins for Compose foundation internals not identified (read as its text context-menu
// composables and their state/builder types): what ui.functions.ComposableBinderFunction calls in
// compiled form, o_2.c(g_2, onDismiss, b_2, content), and the types it passes (b0.m_2 to J3.Y6_2.a).
// The composables draw nothing.
package b0

import androidx.compose.runtime.Composer
import k1.q1_2

class g_2

class b_2

class m_2

object o_2 {
    @JvmStatic
    fun c(state: g_2, onDismiss: Function0<Unit>, builder: b_2, content: q1_2, composer: Composer, changed: Int) {
    }
}

// Stand-in for a Compose foundation composable not identified that ui.functions.ComposableBinderFunction
// calls in compiled form as Y6_2.a(b0.m_2, onClick, modifier, content). It draws nothing.
package J3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import k1.q1_2

object Y6_2 {
    @JvmStatic
    fun a(target: b0.m_2, onClick: Function0<Unit>, modifier: Modifier, content: q1_2, composer: Composer, changed: Int) {
    }
}

// Stand-in for a composable of the R8-merged material3 facade that ui.functions.ComposableBinderFunction
// calls in compiled form as h_2.d(onClick, modifier, I1.u_2, content): a button- or dialog-like
// composable not identified. The stand-in draws nothing.
package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class h_2 {
    private h_2() {
    }

    public static void d(Function0 onClick, Modifier modifier, I1.u_2 options, Function2 content,
            Composer composer, int changed) {
    }
}

// Stand-in for a composable of the R8-merged material3 facade that ui.functions.ComposableBinderFunction
// calls in compiled form as l0_2.g(onDismiss, O0_2, Z.c_2, content): not identified. The stand-in
// draws nothing.
package u0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class l0_2 {
    private l0_2() {
    }

    public static void g(Function0 onDismiss, O0_2 state, Z.c_2 spec, Function2 content, Composer composer,
            int changed) {
    }
}

// Stand-in for a Compose runtime internal as the restart lambdas of ui.functions call it:
// updateChangedFlags (a @PublishedApi internal function, which Kotlin outside the runtime
// cannot call). It forwards to the compiled function, which Java can call.
package y0;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class d_2 {
    private d_2() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

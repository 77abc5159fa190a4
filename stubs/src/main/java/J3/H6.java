// Stand-in for the R8-merged facade of Compose animation's Crossfade composables, as the restart
// lambdas of ui.functions call them in compiled form (Kotlin cannot call a composable with an
// explicit composer; Java can): crossfadeTransition = Transition.Crossfade(modifier, animationSpec,
// contentKey, content), crossfadeBoolean = Crossfade(targetState: Boolean, modifier, animationSpec,
// label, content), crossfadeString = Crossfade(targetState: String, modifier, animationSpec, content), label left to its default. They
// forward to the library's compiled functions.
package J3;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class H6 {
    private H6() {
    }

    public static void crossfadeTransition(Transition transition, Modifier modifier, FiniteAnimationSpec animationSpec,
            Function1 contentKey, Function3 content, Composer composer, int changed) {
        CrossfadeKt.Crossfade(transition, modifier, animationSpec, contentKey, content, composer, changed, 0);
    }

    public static void crossfadeBoolean(boolean targetState, Modifier modifier, FiniteAnimationSpec animationSpec,
            String label, Function3 content, Composer composer, int changed) {
        CrossfadeKt.Crossfade(targetState, modifier, animationSpec, label, content, composer, changed, 0);
    }

    public static void crossfadeString(String targetState, Modifier modifier, FiniteAnimationSpec animationSpec,
            Function3 content, Composer composer, int changed) {
        // Default mask 8 (bit 3, the label) leaves the label to the library's default.
        CrossfadeKt.Crossfade(targetState, modifier, animationSpec, null, content, composer, changed, 8);
    }
}

// Stand-in for the R8-merged material3 facade as ui.functions.ComposableBinderFunction calls it in
// compiled form (Kotlin cannot call a composable with an explicit composer; Java can):
// materialTheme = MaterialTheme(colorScheme, shapes, typography, content), forwarded to the library's compiled
// function with no defaulted parameter.
package u0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class j0_2 {
    private j0_2() {
    }

    public static void materialTheme(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
            Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, 0);
    }
}

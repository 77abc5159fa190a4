// Stand-in for an unidentified no-argument composable of an R8-merged facade, which a restart
// lambda of app.ui.FunctionAdapter calls in compiled form as a(changed, composer). It draws nothing.
package K3;

import androidx.compose.runtime.Composer;

public final class j4 {
    private j4() {
    }

    public static void a(int changed, Composer composer) {
    }
}

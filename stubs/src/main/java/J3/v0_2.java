// Stand-in for the R8 facade of app/ui/account/ToastHelper.kt as a restart lambda of
// app.ui.FunctionAdapter calls it in compiled form (Kotlin cannot pass the composer; Java can):
// f(changed, composer) = Divider().
package J3;

import androidx.compose.runtime.Composer;

import app.ui.account.ToastHelperKt;

public final class v0_2 {
    private v0_2() {
    }

    public static void f(int changed, Composer composer) {
        ToastHelperKt.Divider(composer, changed);
    }
}

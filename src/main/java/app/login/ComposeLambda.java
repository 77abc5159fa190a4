/*
 * Packs one of three composable bodies into a Function2 that takes a Composer and a changed-flags
 * number, with kind choosing which body runs. Kind 1 renders AppSurface and gives it a remembered
 * kind 0 instance built from the same three values, so the splash screen draws inside that
 * surface. The default kind renders the navigation content. Every branch applies the same skip
 * test before doing any work.
 */
package app.login;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import app.navigation.NavigationKt;
import app.navigation.NavigationState;
import app.platform.SplashScreenKt;
import app.ui.AppSurfaceKt;

import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * 0 draws the splash screen, 1 wraps kind 0 in AppSurface, and any other value draws the
     * navigation content.
     */
    public final int kind;
    /**
     * Kinds 0 and 1 expect a SplashActivity, an ActivityResultLauncher and a String in first,
     * second and third. A wrong type throws ClassCastException only when invoke casts it, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // When the low two bits of the second argument are 2 and composer.getSkipping() is true,
                    // only composer.skipToGroupEnd() runs.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SplashActivity activity = (SplashActivity) first;
                        // The activity supplies both the view model and the Activity argument, and
                        // 0 is passed as the changed flags.
                        SplashScreenKt.SplashScreen(activity.getViewModel(), activity,
                                (ActivityResultLauncher) second, (String) third, composer, 0);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    // Same skip test as kind 0.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String isUserAware = (String) third;
                        // rememberComposableLambda keeps the wrapping lambda in the composition
                        // and hands it the new kind 0 instance, which carries first, second and
                        // third unchanged.
                        AppSurfaceKt.AppSurface(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1466463339, true,
                                new ComposeLambda((SplashActivity) first, (ActivityResultLauncher) second, isUserAware, 0), composer, 0),
                                composer, 384, 3);
                    }
                    return unit;
                }
            // Any kind other than 0 and 1 expects first, second and third to be NavHostController, List and
            // NavigationState.
            default:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        List list = (List) second;
                        NavigationState state = (NavigationState) third;
                        NavigationKt.NavigationContent((NavHostController) first, list, state, composer, 48);
                    }
                    return unit;
                }
        }
    }
}

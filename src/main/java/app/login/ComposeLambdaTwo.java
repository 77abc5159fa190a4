/*
 * Stores the arguments of one of three screen composables and replays them when Compose calls it
 * with a Composer and an Integer. Each constructor fixes kind. invoke then casts the stored fields
 * back and calls SplashScreen, StartScreen or DashboardActivity.DashboardContent. All three
 * branches compute the changed flags the same way, from updateChangedFlags(1).
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import app.platform.SplashScreenKt;
import app.theme.ThemeViewModel;

import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Field names do not follow constructor order. fourth holds the activity for kinds 0 and 2, and
 * the NavHostController for kind 1.
 */
public final class ComposeLambdaTwo implements Function2 {
    /**
     * Set only by the constructor used: 0 for the splash screen, 1 for the start screen, 2 for the
     * dashboard content.
     */
    public final int kind;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 puts the view model, activity, launcher and isUserAware in first, fourth, second and
     * third.
     */
    public ComposeLambdaTwo(LoginViewModel viewModel, Activity activity, ActivityResultLauncher permissionLauncher, String isUserAware, int changed) {
        kind = 0;
        first = viewModel;
        fourth = activity;
        second = permissionLauncher;
        third = isUserAware;
    }

    /**
     * Kind 1 puts the view model, launcher and isUserAware in the same slots as kind 0.
     */
    public ComposeLambdaTwo(NavHostController navController, LoginViewModel viewModel, ActivityResultLauncher permissionLauncher, String isUserAware, int changed) {
        kind = 1;
        fourth = navController;
        first = viewModel;
        second = permissionLauncher;
        third = isUserAware;
    }

    /**
     * Kind 2 puts the dashboard activity in first, the theme view model in second, the
     * MutableState in third and the separate Activity in fourth.
     */
    public ComposeLambdaTwo(DashboardActivity dashboardActivity, ThemeViewModel result, Activity activity, androidx.compose.runtime.MutableState item, int changed) {
        kind = 2;
        first = dashboardActivity;
        second = result;
        fourth = activity;
        third = item;
    }

    /**
     * o must be a Composer and o1 a non-null Integer; anything else throws at the cast or the
     * getClass() call before a screen is drawn.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The second argument was only checked above to be a non-null Integer.
                    // updateChangedFlags(1) is passed on in its place.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    // The casts follow the kind 0 constructor's slot mapping. Because kind is
                    // final and set by the constructor, an instance built another way never
                    // reaches this branch.
                    Activity activity = (Activity) fourth;
                    ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) second;
                    String isUserAware = (String) third;
                    SplashScreenKt.SplashScreen((LoginViewModel) first, activity, permissionLauncher, isUserAware, composer, changed);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Same flag computation as kind 0, so both screens receive identical changed
                    // flags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) second;
                    String isUserAware = (String) third;
                    // Uses the same values as kind 0, except the NavHostController replaces the activity and
                    // StartScreen is called.
                    SplashScreenKt.StartScreen((NavHostController) fourth, (LoginViewModel) first, permissionLauncher, isUserAware, composer, changed);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    ThemeViewModel result = (ThemeViewModel) second;
                    Activity activity = (Activity) fourth;
                    // DashboardContent is called on the stored DashboardActivity itself, with the
                    // theme view model, the Activity and the MutableState as arguments.
                    androidx.compose.runtime.MutableState item = (androidx.compose.runtime.MutableState) third;
                    ((DashboardActivity) first).DashboardContent(result, activity, item, composer, changed);
                    return unit;
                }
        }
    }
}

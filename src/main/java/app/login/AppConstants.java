/*
 * Builds, once at class load, a single shared composable lambda that wraps
 * DefaultContentLambda.INSTANCE.
 */
package app.login;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AppConstants {
    public static final ComposableLambdaImpl defaultSetting;

    static {
        DefaultContentLambda lambda = DefaultContentLambda.INSTANCE;
        defaultSetting = new ComposableLambdaImpl(440226284, false, lambda);
    }
}

// Stand-in for an unidentified compiled composable body (a ComposableSingletons lambda) that
// app.login.AppConstants holds; nothing in the app shows it, and no caller tells what it draws, so
// it draws nothing.
package app.login;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultContentLambda implements Function2<Composer, Integer, Unit> {
    public static final DefaultContentLambda INSTANCE = new DefaultContentLambda();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}

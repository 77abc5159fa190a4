/*
 * Parameterless function whose result depends on kind: some kinds log a message, two look up
 * hidden SQLite methods by reflection, and the rest return Unit. Kind 2 builds on kind 1 by
 * creating a new kind 1 instance, taking the return type of getThreadSession and searching it for
 * beginTransaction. Any failure in either lookup is caught and gives null.
 */
package app.login;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Kinds 0, 3 and 9 log and return Unit. Kinds 1 and 2 return a Method or null. Kinds 4 to 8 are
 * Room's own tracker lambdas, which no public API offers; they return Unit. Other kinds return Unit.
 */
public final class ReflectionLookup implements Function0 {
    public final int kind;

    public ReflectionLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Starts null, so a lookup that throws before assignment returns null.
        Method method = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Timber.d("CANCELLED BIOMETRICS");
                return unit;
            case 1:
                // Hidden SQLiteDatabase.getThreadSession(), or null when unavailable
                try {
                    // A null parameter-type array means a method with no parameters, and
                    // setAccessible lets callers invoke it even though it is not public.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {}
                return method;
            case 2:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the thread session, or null
                try {
                    // Each kind 2 call repeats the kind 1 lookup; nothing is cached here.
                    Method threadSession = (Method) new ReflectionLookup(1).invoke();
                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            Class[] parameterTypes = new Class[4];
                            // The chained assignment stores int in slot 0 and reuses it for slot
                            // 2, giving the parameter list (int, SQLiteTransactionListener, int,
                            // CancellationSignal).
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            // getDeclaredMethod searches only methods declared by that class
                            // itself, not inherited ones.
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable e) {}
                return method;
            case 3:
                {
                    Timber.d("Authentication cancelled");
                    return unit;
                }
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return unit;
            case 9:
                Timber.d("Authentication cancelled");
                return unit;
            default:
                return unit;
        }
    }
}

/*
 * Binds and unbinds Android services through one process-wide tracker that records ordinary
 * ServiceConnection objects in a concurrent map, so unbindService can find what
 * bindServiceInternal bound. Binding first refuses targets whose package is stopped, then calls
 * Context.bindService, using the executor overload only on Android Q or later with a non-null
 * executor. Connections that are instances of I_2 bypass the map on both paths. A map entry
 * survives only a bind that returned true.
 */
package app.connection;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import t3.I_2;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * Maps each tracked connection to itself, so lookups follow the connection's equals and
     * hashCode.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();

    public static volatile ConnectionTracker instance;

    public static ConnectionTracker getInstance() {
        // Double-checked locking: the volatile read lets most calls skip the lock, and the second
        // check inside it stops two threads that both saw null from creating two trackers.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker current = instance;
        Preconditions.checkNotNull(current);
        return current;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The caller's class name becomes source, which is used only in the duplicate-binding
        // warning.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // A tracked connection is unbound through its stored map value, and its entry is removed
        // in finally even if unbindService throws some other exception. Any other connection goes
        // straight to the context.
        if (!(serviceConnection instanceof I_2) && this.bindings.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService(this.bindings.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
                return;
            } finally {
                this.bindings.remove(serviceConnection);
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bindServiceInternal(Context context, String source, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // Binding is refused when the target package's flags have FLAG_STOPPED set. An unknown
                // package skips this check and binding is still attempted.
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (serviceConnection instanceof I_2) {
            if (executor == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return context.bindService(intent, serviceConnection, flags);
            }
            return context.bindService(intent, flags, executor, serviceConnection);
        }
        boolean bound = false;
        ServiceConnection existing = this.bindings.putIfAbsent(serviceConnection, serviceConnection);
        // putIfAbsent returns a value only when an equal connection is already present. The
        // warning fires just when that value is a different object, so binding the same instance
        // twice logs nothing.
        if (existing != null && serviceConnection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, source, intent.getAction()));
        }
        try {
            if (executor == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                bound = context.bindService(intent, serviceConnection, flags);
            } else {
                bound = context.bindService(intent, flags, executor, serviceConnection);
            }
            return bound;
        } finally {
            // bound stays false both when bindService returns false and when it throws, so the
            // entry is dropped either way. remove(key, value) deletes it only while it still maps
            // to an equal connection.
            if (!bound) {
                this.bindings.remove(serviceConnection, serviceConnection);
            }
        }
    }
}

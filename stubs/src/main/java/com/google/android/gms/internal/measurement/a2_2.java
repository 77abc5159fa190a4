// Stand-in for Play-services-measurement internals (its shaded protobuf-lite runtime, not a public
// API): the generated-message base class (a2_2) and the raw message info (A2_2, kept in this file
// so that no two file names differ only in case) as l1 uses them.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentHashMap;

public abstract class a2_2 {
    private static final ConcurrentHashMap<Class<?>, a2_2> DEFAULTS = new ConcurrentHashMap<>();

    /** Registers the default instance of a message class. */
    public static void j(Class<?> messageClass, a2_2 defaultInstance) {
        DEFAULTS.put(messageClass, defaultInstance);
    }

    /** Makes a builder for this message, through the message's own operation 5 (new builder). */
    public final Object e() {
        return m(5);
    }

    /** The message's generated operations, by index. */
    public abstract Object m(int method);
}

/** Stands for the raw message info: the default instance, its info string and its field objects. */
final class A2_2 {
    final a2_2 defaultInstance;
    final String info;
    final Object[] objects;

    A2_2(a2_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

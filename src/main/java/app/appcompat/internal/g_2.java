/*
 * Four-argument function type whose single method is named b.
 */
package app.appcompat.internal;

public interface g_2 extends kotlin.Function {
    Object b(Object first, Object second, Object third, Object fourth);
}

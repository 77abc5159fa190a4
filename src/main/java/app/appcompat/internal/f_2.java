/*
 * Three-argument function type whose single method is named a.
 */
package app.appcompat.internal;

public interface f_2 extends kotlin.Function {
    Object a(Object first, Object second, Object third);
}

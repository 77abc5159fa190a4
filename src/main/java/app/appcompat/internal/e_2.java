/*
 * Two-argument function type whose invoke returns an untyped result.
 */
package app.appcompat.internal;

public interface e_2 extends kotlin.Function {
    Object invoke(Object first, Object second);
}

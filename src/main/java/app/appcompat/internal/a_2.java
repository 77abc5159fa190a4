/*
 * Zero-argument function type whose invoke returns an untyped result.
 */
package app.appcompat.internal;

public interface a_2 extends kotlin.Function {
    Object invoke();
}

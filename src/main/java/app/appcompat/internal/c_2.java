/*
 * One-argument function type taking and returning untyped objects.
 */
package app.appcompat.internal;

public interface c_2 extends kotlin.Function {
    Object invoke(Object argument);
}

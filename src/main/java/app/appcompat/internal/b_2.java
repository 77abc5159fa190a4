/*
 * Function type extending kotlin.Function that declares no methods itself.
 */
package app.appcompat.internal;

public interface b_2 extends kotlin.Function {
}

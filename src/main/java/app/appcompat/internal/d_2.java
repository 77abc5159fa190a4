/*
 * Function type extending kotlin.Function that declares no methods itself.
 */
package app.appcompat.internal;

public interface d_2 extends kotlin.Function {
}

/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package lib.beebird.base;

public interface NotProguard {
}

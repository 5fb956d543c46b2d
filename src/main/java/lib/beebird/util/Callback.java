/*
 * Single-method interface through which one value of type T is handed back to a caller.
 */
package lib.beebird.util;

/**
 * 功能：通用的单参数回调
 */
public interface Callback<T> {
    void callback(T t);
}

/*
 * Detects a HarmonyOS device by looking up a vendor class by name at run time, so the app builds
 * and runs without that class.
 */
package com.telribex.android.util;

import java.lang.reflect.Method;

public class ApkIsHarmonyOS {

    /**
     * HarmonyOS devices carry com.huawei.system.BuildEx, whose getOsBrand() returns "harmony".
     */
    public static boolean isHarmonyOS() {
        try {
            Class<?> clazz = Class.forName("com.huawei.system.BuildEx");
            Method method = clazz.getMethod("getOsBrand");
            Object brand = method.invoke(clazz);
            return brand != null && "harmony".equalsIgnoreCase(brand.toString());
        } catch (Throwable e) {
            return false;
        }
    }
}

/*
 * Classifies the active network connection. getNetworkClass maps the active NetworkInfo to none,
 * wifi or a mobile generation by its telephony subtype. getNetworkSpeedModeInMobile folds that
 * class into three speed steps for mobile links. Every public method goes through one helper that
 * asks ConnectivityManager for the active network, and a missing manager or network is treated as
 * no network.
 */
package com.telribex.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

    /**
     * Class codes returned by getNetworkClass: mobile generations run from 1 to 4, and wifi stands
     * apart at 10.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_2G = 1;
    public static final int NETWORK_3G = 2;
    public static final int NETWORK_4G = 3;
    public static final int NETWORK_5G = 4;
    public static final int NETWORK_WIFI = 10;

    /**
     * Rough speed of the mobile connection; UNKNOWN when the active network is not mobile.
     */
    public enum NetworkSpeedMode {
        LOW, MIDDLE, HIGH, UNKNOWN
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 none or unknown, 1 2G, 2 3G, 3 4G, 4 5G, 10 wifi.
     */
    public static int getNetworkClass(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not connected counts as none, the same as no network at
        // all.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any other transport, such as ethernet, also reports none.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_NONE;
        }
        // The subtype is the radio technology of the mobile link, and each known value is grouped
        // into one generation.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            // Unknown or unlisted subtypes give none rather than a guessed generation.
            default:
                return NETWORK_NONE;
        }
    }

    /**
     * LOW for 2G, MIDDLE for 3G, HIGH for 4G and 5G, UNKNOWN otherwise (including wifi).
     */
    public static NetworkSpeedMode getNetworkSpeedModeInMobile(Context context) {
        // Wifi and none both reach the default branch and give UNKNOWN, so HIGH only ever means a
        // 4G or 5G mobile link.
        switch (getNetworkClass(context)) {
            case NETWORK_2G:
                return NetworkSpeedMode.LOW;
            case NETWORK_3G:
                return NetworkSpeedMode.MIDDLE;
            case NETWORK_4G:
            case NETWORK_5G:
                return NetworkSpeedMode.HIGH;
            default:
                return NetworkSpeedMode.UNKNOWN;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // The service is fetched through the application context, and a null manager is handled
        // like having no active network.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}

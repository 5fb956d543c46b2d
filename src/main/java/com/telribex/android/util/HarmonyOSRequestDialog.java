/*
 * Shared single instance that, before a storage-dependent action, checks both external storage
 * permissions and ApkIsHarmonyOS.isHarmonyOS(). Only when the permissions are missing and that
 * check is true does it show a non-cancelable notice. Otherwise it calls onNormalEvent at once.
 */
package com.telribex.android.util;

import android.Manifest;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import lib.beebird.util.log.LogSvr;

import pub.devrel.easypermissions.EasyPermissions;

public class HarmonyOSRequestDialog {

    public static HarmonyOSRequestDialog getInstance() {
        return Instance.instance;
    }

    static class Instance {
        static HarmonyOSRequestDialog instance = new HarmonyOSRequestDialog();
    }

    public void showPermissionDialog(Context context, String title, String msg,onTipsClick tipsClick) {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) && ApkIsHarmonyOS.isHarmonyOS()) {
            /* 是否是harmony手机，读写文件没权限则提示*/
            new AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setTitle(title)
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> {
                        LogSvr.i("HarmonyOSRequestDialog", "<--harmony系统，且无权限-->");
                        // onClickEvent runs only after the user taps the sole button. Because the
                        // dialog cannot be cancelled, at most one of the two callbacks fires per
                        // call.
                        tipsClick.onClickEvent();
                        dialog.dismiss();
                    })
                    .show();
        } else {
            /* 不是harmony手机或者有权限，正常执行*/
            LogSvr.i("HarmonyOSRequestDialog", "<--有权限或者不是harmony系统-->");
            tipsClick.onNormalEvent();
        }
    }

    public interface onTipsClick {
        void onClickEvent();
        void onNormalEvent();
    }

}

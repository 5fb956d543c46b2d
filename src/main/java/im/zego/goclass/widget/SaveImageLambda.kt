/*
 * Acts as the permission-result callback for saving the current whiteboard as an image. When
 * permission is granted, it strips the last extension from the whiteboard model's name and passes
 * that name to FileUtil.saveImage with a result listener. When permission is denied and the system
 * would not show a rationale, it shows a dialog that offers to open the settings page.
 */
package im.zego.goclass.widget

import android.Manifest
import android.app.Activity
import android.util.Log
import androidx.core.app.ActivityCompat
import im.zego.goclass.R
import im.zego.goclass.upload.FileUtil

internal class SaveImageLambda(
    private val holder: ZegoWhiteboardViewHolder
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            holder.currentWhiteboardView?.let {
                it.whiteboardViewModel?.run {
                    Log.i(holder.TAG, "saveImage() start")
                    var imageName = name
                    // Only the part after the last dot is dropped, so "notes.v2.pdf" becomes
                    // "notes.v2", and a name with no dot is used unchanged.
                    if (name.contains(".")) {
                        val index = name.lastIndexOf(".")
                        imageName = name.substring(0, index)
                    }
                    FileUtil.saveImage(
                        imageName,
                        holder,
                        SaveImageResultListener(holder)
                    )
                }
            }
        } else {
            // holder.context must be an Activity, because it is cast for both the rationale check
            // and the dialog. The dialog appears only when no rationale would be shown, which
            // includes a permission the user has blocked from being asked again.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    (holder.context as Activity),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                ZegoDialog.Builder(holder.context as Activity)
                    .setTitle((holder.context as Activity).getString(R.string.wb_tip_unable_save))
                    .setMessage((holder.context as Activity).getString(R.string.wb_tip_open_permission))
                    .setPositiveButton(
                        (holder.context as Activity).getString(R.string.jump_to_settings),
                        SaveImageJumpToSettingsListener(holder.context)
                    )
                    .setNegativeButton(
                        R.string.wb_cancel,
                        SaveImageCancelListener()
                    )
                    .setNegativeButtonBackground(R.drawable.drawable_dialog_confirm2)
                    .setNegativeButtonTextColor(R.color.color_0044)
                    .setButtonWidth(80)
                    .setMaxDialogWidth(320)
                    .create()
                    .showWithLengthLimit()
            } else {
                //"不再询问"没有被勾选， 请求被拒绝， 还有继续请求的机会
            }
        }
    }
}

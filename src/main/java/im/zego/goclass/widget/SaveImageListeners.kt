package im.zego.goclass.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import im.zego.goclass.R

/** Tells the user where the board's image was saved, or that it could not be. */
internal class SaveImageResultListener(private val holder: ZegoWhiteboardViewHolder) : (Boolean, String) -> Unit {
    override fun invoke(saved: Boolean, path: String) {
        Log.i(holder.TAG, "saveImage() saved = $saved, path = $path")
        val text = if (saved) holder.context.getString(R.string.wb_tip_save_success, path)
        else holder.context.getString(R.string.wb_tip_save_failed)
        Toast.makeText(holder.context, text, Toast.LENGTH_SHORT).show()
    }
}

/** Opens this app's page of the system settings, where the storage permission can be turned on. */
internal class SaveImageJumpToSettingsListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)))
    }
}

internal class SaveImageCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

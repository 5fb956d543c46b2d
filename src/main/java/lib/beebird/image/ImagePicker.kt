/*
 * Lets the user take a photo or choose one from the gallery through a full-screen popup,
 * optionally crops it with uCrop, and returns a status code and Uri to an ImageCallback.
 * showPicker stores the activity, crop flag and callback, then shows the popup, whose buttons
 * start the camera or gallery for a result. The host activity must pass onActivityResult to
 * resolveActivityResult. That method either answers the callback or starts a crop whose result
 * comes back through it again. The same instance must handle both calls, because the camera file
 * name and the callback are kept in its fields.
 */
package lib.beebird.image

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.yalantis.ucrop.UCrop

import java.io.File

import lib.beebird.util.image.ImageUtil

class ImagePicker {
    companion object {
        /**
         * Status codes passed to ImageCallback.onSelect: SUCCESS comes with a Uri, and the errors
         * sent here come with a null Uri.
         */
        const val SUCCESS = 0
        const val ERR_STORAGE = -1
        const val ERR_CROP = -2
        const val ERR_PATH = -3
        const val ERR_TAKE_PIC = -4

        const val PERMISSION_CODE = 0xC001
        /**
         * Request codes that let resolveActivityResult tell a gallery result from a camera result.
         */
        private const val CHOOSE_PICTURE = 1001
        private const val TAKING_PICTURE = 1002
        private const val SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage"
        private const val SAVED_FILE_PREFIX = "SAVED_FILE_PREFIX"
    }

    /**
     * Set by takePhoto only when external storage is mounted, and read when the camera result
     * arrives, so it ties the two calls together across the camera activity.
     */
    private lateinit var takePictureFileName: String
    private var tempFile: File? = null
    /**
     * Built on the first showPicker call and reused by later calls.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Set by showPicker; calling resolveActivityResult before any showPicker call fails on these
     * lateinit fields.
     */
    private lateinit var context: Activity
    private var needCrop = false
    private lateinit var callback: ImageCallback

    fun showPicker(context: Activity, needCrop: Boolean, callback: ImageCallback) {
        this.context = context
        this.needCrop = needCrop
        this.callback = callback
        if (popupWindow == null) {
            popupWindow = PopupWindow(context).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                isOutsideTouchable = true
                setBackgroundDrawable(null)
                val onClick = object : View.OnClickListener {
                    override fun onClick(v: View) {
                        when (v.id) {
                            R.id.tv_camera -> {
                                popupWindow?.dismiss()
                                takePhoto(context)
                            }
                            R.id.tv_photo -> {
                                popupWindow?.dismiss()
                                choosePhoto(context)
                            }
                            R.id.tv_cancel -> {
                                popupWindow?.dismiss()
                            }
                        }
                    }
                }
                contentView = LayoutInflater.from(context).inflate(R.layout.layout_image_picker, null).apply {
                    findViewById<View>(R.id.tv_camera).setOnClickListener(onClick)
                    findViewById<View>(R.id.tv_photo).setOnClickListener(onClick)
                    findViewById<View>(R.id.tv_cancel).setOnClickListener(onClick)
                }
            }
        }

        // The activity's content view serves as the anchor for placing the popup.
        val view = context.findViewById<View>(android.R.id.content)
        showAsDropDown(view, 0, 0)
    }

    fun resolveActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK and uCrop's error result are handled, so a cancelled pick, photo or crop calls
        // nothing back.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> handleCropResult(data)
                CHOOSE_PICTURE -> {
                    // A gallery result without a data Uri reports ERR_STORAGE. Without cropping,
                    // the content Uri is turned into a file path and returned as a file Uri.
                    data?.data?.let {
                        if (needCrop) {
                            startCropActivity(it)
                        } else {
                            val path = ImageUtil.getPathFromUri(context, it)
                            callback.onSelect(SUCCESS, Uri.fromFile(File(path)))
                        }
                    } ?: callback.onSelect(ERR_STORAGE, null)
                }
                TAKING_PICTURE -> {
                    if (hasSdcard()) {
                        // Rebuilds the same path that takePhoto gave the camera as its output, so
                        // the photo is read from where it was written.
                        tempFile = File(Environment.getExternalStorageDirectory(), takePictureFileName)
                        if (needCrop) {
                            // uCrop gets a media-store content Uri for the photo; if none can be
                            // found or created, ERR_STORAGE is reported instead.
                            getImageContentUri(tempFile!!)?.let { startCropActivity(it) } ?: callback.onSelect(ERR_STORAGE, null)
                        } else {
                            callback.onSelect(SUCCESS, Uri.fromFile(tempFile))
                        }
                    } else {
                        callback.onSelect(ERR_STORAGE, null)
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            callback.onSelect(ERR_CROP, null)
        }
    }

    // From API 24 the popup is placed below the anchor by hand; on API 25 its height is limited to the space left below it.
    private fun showAsDropDown(anchor: View, xOff: Int, yOff: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                // Example: on a 1920 px display, with the anchor at y 200, height 100 and yOff 0,
                // the height becomes 1920 - 200 - 100 = 1620.
                popupWindow!!.height = popupWindow!!.contentView.context.getSystemService(Context.WINDOW_SERVICE).run {
                    this as WindowManager
                    this.defaultDisplay.height - location[1] - anchor.height - yOff
                }
            }
            // The popup's top goes at the anchor's bottom plus yOff in screen coordinates, which
            // is 300 in the example above.
            popupWindow!!.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    xOff,
                    location[1] + anchor.height + yOff
            )
        } else {
            // Below API 24 the framework's own drop-down placement is used.
            popupWindow!!.showAsDropDown(anchor, xOff, yOff)
        }
    }

    private fun choosePhoto(context: Activity) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        context.startActivityForResult(intent, CHOOSE_PICTURE)
    }

    private fun takePhoto(context: Activity) {
        // If no activity handles ACTION_IMAGE_CAPTURE, the callback gets ERR_TAKE_PIC and no
        // intent is sent.
        if (!canResolveIntent(context, MediaStore.ACTION_IMAGE_CAPTURE)) {
            callback.onSelect(ERR_TAKE_PIC, null)
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When storage is mounted, the camera is told to write a timestamped JPEG in the external
        // storage root; otherwise the intent has no output location.
        if (hasSdcard()) {
            takePictureFileName = SAVED_FILE_PREFIX + "_" + System.currentTimeMillis() + ".jpg"
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(Environment.getExternalStorageDirectory(), takePictureFileName)))
        }
        context.startActivityForResult(intent, TAKING_PICTURE)
    }

    private fun canResolveIntent(context: Context, action: String): Boolean {
        val packageManager = context.packageManager
        val intent = Intent(action)
        // True when at least one activity matches the action under MATCH_DEFAULT_ONLY.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    private fun hasSdcard(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    private fun getImageContentUri(imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf(filePath), null)
        return try { if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            return Uri.withAppendedPath(baseUri, "" + id)
        } else if (imageFile.exists()) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            null
        }
        } finally {
            // Runs on every exit, including the return inside the try, so any cursor the query
            // returned is closed.
            cursor?.close()
        }
    }

    private fun startCropActivity(uri: Uri) {
        // The crop is written to one fixed file in the app cache, so each crop replaces the
        // previous output.
        advancedConfig(basisConfig(UCrop.of(uri, Uri.fromFile(File(context.cacheDir, SAMPLE_CROPPED_IMAGE_NAME + ".jpg")))))
                .apply {
                    // The crop screen's status bar and toolbar both take colour R.color.C3.
                    getIntent(context).putExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, ContextCompat.getColor(context, R.color.C3))
                    getIntent(context).putExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(context, R.color.C3))
                }.start(context)
    }

    /**
     * Limits the cropped result to at most 500 by 500 pixels.
     */
    private fun basisConfig(uCrop: UCrop): UCrop = uCrop.withMaxResultSize(500, 500)

    /**
     * Saves as JPEG at quality 90, hides the bottom controls and lets the user resize the crop
     * frame freely.
     */
    private fun advancedConfig(uCrop: UCrop): UCrop {
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(90)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(true)
        }
        return uCrop.withOptions(options)
    }

    private fun handleCropResult(result: Intent?) {
        // A null result intent reports nothing; a result without an output Uri reports ERR_CROP.
        result?.let {
            UCrop.getOutput(it)?.run { callback.onSelect(SUCCESS, this) } ?: callback.onSelect(ERR_CROP, null)
        }
    }

}

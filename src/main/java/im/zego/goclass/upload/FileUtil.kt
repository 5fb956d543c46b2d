package im.zego.goclass.upload

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.util.Log
import im.zego.goclass.widget.ZegoWhiteboardViewHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {
    /**
     * Draws what the holder shows (the board over its document) into a PNG named [name].png in the
     * pictures folder and tells [listener] whether it was written and where.
     */
    @JvmStatic
    fun saveImage(name: String, holder: ZegoWhiteboardViewHolder, listener: (Boolean, String) -> Unit) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(dir, "$name.png")
        if (holder.width == 0 || holder.height == 0) {
            listener(false, file.path)
            return
        }
        val bitmap = Bitmap.createBitmap(holder.width, holder.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        holder.draw(canvas)
        val saved = try {
            dir.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            Log.e(holder.TAG, "saveImage() failed: $e")
            false
        } finally {
            bitmap.recycle()
        }
        listener(saved, file.path)
    }
}

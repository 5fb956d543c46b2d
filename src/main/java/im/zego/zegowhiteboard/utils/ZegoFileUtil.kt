/*
 * Reads the whole file at a path into memory as one byte array.
 */
package im.zego.zegowhiteboard.utils

import java.io.File

object ZegoFileUtil {
    fun getByteArrayFromFile(path: String): ByteArray = File(path).readBytes()
}

package im.zego.goclass.upload

/** Whether a file is being uploaded to the room, so that a second upload waits for it. */
object UploadFileHelper {
    @JvmStatic
    var uploading = false

    @JvmStatic
    fun isUploadingFile(): Boolean = uploading
}

package im.zego.zegowhiteboard.model

/**
 * What the app knows of one whiteboard: its id and name, its aspect ratio, the document under it and
 * where it is scrolled to.
 */
data class ZegoWhiteboardViewModel(
    var whiteboardID: Long = 0,
    var name: String = "",
    var aspectWidth: Int = 16,
    var aspectHeight: Int = 9,
    var fileInfo: ZegoFileInfoModel = ZegoFileInfoModel(),
    var horizontalScrollPercent: Float = 0f,
    var verticalScrollPercent: Float = 0f,
    var pptStep: Int = 1,
)

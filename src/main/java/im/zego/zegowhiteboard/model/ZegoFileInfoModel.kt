package im.zego.zegowhiteboard.model

/**
 * The document a whiteboard lies over; an empty fileID means a plain board.
 */
data class ZegoFileInfoModel(
    var fileID: String = "",
    var fileName: String = "",
    var fileType: Int = 0,
)

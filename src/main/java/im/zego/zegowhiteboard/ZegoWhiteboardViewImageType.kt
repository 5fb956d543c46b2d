package im.zego.zegowhiteboard

/**
 * An image put on the board as a graphic of its own, or the custom image the bitmap tool stamps.
 * type is the download type handed to the SDK.
 */
enum class ZegoWhiteboardViewImageType(val type: Int) {
    ZegoWhiteboardViewImageGraphic(0),
    ZegoWhiteboardViewImageCustom(1)
}

package im.zego.zegowhiteboard

/**
 * Where the whiteboard writes its log and keeps downloaded files; read by init2.
 */
data class ZegoWhiteboardConfig(var logPath: String = "", var cacheFolder: String = "")

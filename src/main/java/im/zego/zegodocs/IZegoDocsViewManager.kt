/*
 * Declares the docs manager's calls and exposes them through one process-wide object that forwards
 * each call to a ZegoDocsViewManagerImpl by Kotlin class delegation.
 */
package im.zego.zegodocs

interface IZegoDocsViewManager {
    fun setCustomizedConfig(key: String?, value: String?): Boolean
    fun getCustomizedConfig(key: String?): String?
    fun calculateCacheSize(): Long
    fun clearCacheFolder()
    fun getVersion(): String
    fun init(config: ZegoDocsViewConfig, listener: IZegoDocsViewInitListener)
    fun uninit()
    fun uploadFile(filePath: String, renderType: Int, listener: IZegoDocsViewUploadListener)
}

/** The one manager of the docs views. */
class ZegoDocsViewManager private constructor(private val impl: ZegoDocsViewManagerImpl) : IZegoDocsViewManager by impl {
    companion object {
        /**
         * Built when the companion is first touched, so getInstance always returns this same
         * object.
         */
        private val instance = ZegoDocsViewManager(ZegoDocsViewManagerImpl())

        @JvmStatic
        fun getInstance(): ZegoDocsViewManager = instance
    }
}

class ZegoDocsViewConfig {
    var appID: Long = 0
    var appSign: String = ""
    var dataFolder: String = ""
    var cacheFolder: String = ""
    var logFolder: String = ""
    var isTestEnv: Boolean = false

    /**
     * appSign is left out of the text.
     */
    override fun toString(): String =
        "ZegoDocsViewConfig(appID=$appID, dataFolder=$dataFolder, cacheFolder=$cacheFolder, logFolder=$logFolder, isTestEnv=$isTestEnv)"
}

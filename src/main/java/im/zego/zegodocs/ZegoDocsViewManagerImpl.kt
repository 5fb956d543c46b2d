/*
 * Wraps the ZegoDocsSDK singleton as the docs-view manager, logging each call and forwarding it
 * through listener adapters. init must run first: it stores the config that calculateCacheSize and
 * clearCacheFolder read through non-null assertions, and it sets the cache and log folders before
 * starting the SDK with either an app sign key or a token. Upload and cache calls create a fresh
 * map per call, shared by that call's progress and result listeners. Private helpers walk the file
 * tree to size or delete the cache folder and turn the appSign text into bytes.
 */
package im.zego.zegodocs

import android.os.Build
import im.zego.zegodocs.sdk.ZegoDocsSDK
import im.zego.zegodocs.sdk.log.ZegoDocsLogger
import java.io.File

/**
 * Manager of the ZegoDocsView
 */
class ZegoDocsViewManagerImpl : IZegoDocsViewManager {
    /**
     * Null until the token overload of init runs, and stored even when that init then fails the
     * folder check.
     */
    private var config: ZegoDocsViewConfig? = null
    private val sdk: ZegoDocsSDK = ZegoDocsSDK.getInstance()

    override fun setCustomizedConfig(key: String?, value: String?): Boolean {
        ZegoDocsLogger.Companion.logInfo(
            "KEY_MANAGER", "setCustomizedConfig()", 101, "",
            "key = $key, value = $value"
        )
        return sdk.setCustomizedConfig(key, value)
    }

    override fun getCustomizedConfig(key: String?): String? {
        ZegoDocsLogger.Companion.logInfo(
            "KEY_MANAGER", "getCustomizedConfig()", 111, "",
            "key = $key"
        )
        return sdk.getCustomizedConfig(key)
    }

    override fun calculateCacheSize(): Long {
        ZegoDocsLogger.Companion.logInfo("KEY_MANAGER", "calculateCacheSize()", 128, "", "")
        // Throws from the !! if init never stored a config, and from pathSize if the cache folder
        // does not exist.
        val totalSize = pathSize(File(config!!.cacheFolder))
        return totalSize
    }

    override fun clearCacheFolder() {
        ZegoDocsLogger.Companion.logInfo("KEY_MANAGER", "clearCacheFolder()", 137, "", "")
        // The folder itself is deleted along with its contents, so the same path is passed to the
        // SDK again afterward; the boolean result of the deletion is ignored.
        deleteRecursively(File(config!!.cacheFolder))
        sdk.setCacheFolder(config!!.cacheFolder)
    }

    /**
     * Gets the version
     *
     * @return The version of SDK
     */
    override fun getVersion(): String {
        return VERSION
    }

    override fun init(config: ZegoDocsViewConfig, listener: IZegoDocsViewInitListener) {
        // Rejects a zero appID or an empty appSign with 2000002 before anything is stored;
        // otherwise it continues with an empty token, which selects the sign-key path below.
        if (config.appID == 0L || config.appSign.isEmpty()) {
            ZegoDocsLogger.Companion.logError(
                "KEY_ERROR", "init()", 30, "",
                "invalide appID or appSign"
            )
            listener.onInit(2000002)
            return
        }
        init(config, "", listener)
    }

    fun init(config: ZegoDocsViewConfig, token: String, listener: IZegoDocsViewInitListener) {
        this.config = config
        sdk.logSystemInfo("SDK Version: " + getVersion() + ", System info: " + Build.BRAND + " " + Build.VERSION.SDK_INT + " \n " + buildDeviceInfo())
        ZegoDocsLogger.Companion.logInfo(
            "KEY_MANAGER", "init()", 42, "",
            "config = $config, token = ${if (token.isEmpty()) "" else "***"}, listener = $listener"
        )
        // The check only looks at the strings being non-empty, not at whether the folders exist.
        if (config.dataFolder.isEmpty() || config.cacheFolder.isEmpty() || config.logFolder.isEmpty()) {
            ZegoDocsLogger.Companion.logError(
                "KEY_ERROR", "init()", 45, "",
                "init failed:" + 2000002 + ", invalide dataFolder or cacheFolder or logFolder"
            )
            listener.onInit(2000002)
            return
        }
        sdk.setCacheFolder(this.config!!.cacheFolder)
        val logLevel: Int = if (ZegoDocsLogger.Companion.isDebugMode()) 3 else 4
        sdk.setLogFolder(this.config!!.logFolder, logLevel)
        sdk.setTestEnv(config.isTestEnv)

        // An empty token means app-sign initialisation with the key bytes from parseSignKey, while
        // a non-empty one is passed straight to initWithToken; both paths report later through the
        // listener adapters.
        val result = if (token.isEmpty()) {
            val key = parseSignKey(config.appSign)
            this.sdk.initWithAppSign(
                this.config!!.appID,
                key,
                this.config!!.dataFolder,
                InitWithSignKeyListener(listener)
            )
        } else {
            sdk.initWithToken(token, this.config!!.dataFolder, InitWithTokenListener(listener))
        }
        // A synchronous return of 0 from either init call is reported to the listener as 2030001;
        // other values leave reporting to the adapters.
        if (result == 0) {
            ZegoDocsLogger.Companion.logError("KEY_ERROR", "init()", 78, "", "init result = =")
            listener.onInit(2030001)
            return
        }
    }

    override fun uninit() {
        ZegoDocsLogger.Companion.logInfo("KEY_MANAGER", "uninit()", 119, "", "")
        sdk.uninit()
    }

    override fun uploadFile(filePath: String, renderType: Int, listener: IZegoDocsViewUploadListener) {
        ZegoDocsLogger.Companion.logInfo(
            "KEY_MANAGER", "uploadFile()", 211, "",
            "filePath = $filePath, renderType = $renderType, listener = $listener"
        )
        // Created per upload and handed to both the progress and result listeners, so they share
        // state for this one upload only.
        val map = HashMap<String, Any>()
        sdk.uploadFile(
            filePath, renderType, "",
            UploadProgressListener(map, listener), UploadResultListener(map, listener)
        )
    }

    fun cancelUploadFile(seq: Int, listener: IZegoDocsViewCancelUploadFileListener) {
        ZegoDocsLogger.Companion.logInfo(
            "KEY_MANAGER", "cancelUploadFile()", 282, "",
            "seq = $seq, listener = $listener"
        )
        sdk.cancelUploadFile(
            seq,
            CancelUploadFileResultListener(listener)
        )
    }

    fun cacheFile(fileID: String, listener: IZegoDocsViewCacheListener): Int {
        ZegoDocsLogger.Companion.logInfo(
            "KEY_MANAGER", "cacheFile()", 296, fileID,
            "listener = $listener"
        )
        // As in uploadFile, one map per call is shared by the progress and result listeners, and
        // the SDK's return value is passed back to the caller.
        val map = HashMap<String, Any>()
        return sdk.cacheFile(
            fileID, "",
            CacheFileProgressListener(map, listener), CacheFileResultListener(map, listener)
        )
    }

    fun cancelCacheFile(seq: Int, listener: IZegoDocsViewCancelCacheFileListener) {
        ZegoDocsLogger.Companion.logInfo(
            "KEY_MANAGER",
            "cancelCacheFile()",
            304,
            seq.toString(),
            "listener = $listener"
        )
        sdk.cancelCacheFile(
            seq,
            CancelCacheFileResultListener(listener)
        )
    }

    fun queryFileCached(fileID: String, listener: IZegoDocsViewQueryFileCachedListener) {
        ZegoDocsLogger.Companion.logInfo(
            "KEY_MANAGER", "queryFileCached()", 315, fileID,
            "listener = $listener"
        )
        sdk.queryFileCached(fileID, "", QueryFileCachedListener(listener))
    }

    /**
     * Deletes children depth first and returns false at the first child that cannot be deleted. A
     * directory whose listing fails returns true without being deleted.
     */
    private fun deleteRecursively(fileOrDirectory: File): Boolean {

        if (fileOrDirectory.isDirectory) {
            val files = fileOrDirectory.listFiles() ?: return true
            for (child in files) {
                if (!deleteRecursively(child)) return false
            }
        }

        return fileOrDirectory.delete()
    }

    private fun fileSize(file: File): Long {
        return if (file.isDirectory) directorySize(file) else file.length()
    }

    /**
     * Sums file lengths recursively. Throws IllegalArgumentException if the path is missing or is
     * not a directory, and returns 0 when the listing fails.
     */
    private fun directorySize(directory: File): Long {
        require(directory.exists()) { "$directory does not exist" }
        require(directory.isDirectory) { "$directory is not a directory" }

        val files = directory.listFiles() ?: return 0L // Return 0 for inaccessible directory

        var length: Long = 0
        for (file in files) {
            // A child that throws while being sized is skipped, and the loop stops once the sum
            // turns negative from Long overflow, returning that negative value.
            try {
                length += fileSize(file)
                if (length < 0) break
            } catch (ex: Exception) {
            }
        }

        return length
    }

    /**
     * Entry point for calculateCacheSize: a plain file returns its own length, and a directory
     * returns its recursive total.
     */
    private fun pathSize(file: File): Long {
        require(file.exists()) { "$file does not exist" }

        return if (file.isDirectory) directorySize(file) else file.length()
    }

    private fun buildDeviceInfo(): String {
        val deviceInfo = StringBuilder()
        deviceInfo.append(" brand : " + Build.BRAND + ",")
        deviceInfo.append(" android version: " + Build.VERSION.SDK_INT + ",")
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            deviceInfo.append(" Base OS: " + Build.VERSION.BASE_OS + ",")
        }
        deviceInfo.append(" manufacturer : " + Build.MANUFACTURER + ",")
        deviceInfo.append(" model : " + Build.MODEL + ",")
        deviceInfo.append(" product : " + Build.PRODUCT + ",")
        deviceInfo.append(" device : " + Build.DEVICE + ",")
        deviceInfo.append(" board : " + Build.BOARD + ",")
        val abis = Build.SUPPORTED_ABIS
        for (i in abis.indices) {
            deviceInfo.append("support abi: " + abis[i] + " ")
        }
        deviceInfo.append(" unknown : unknown,")
        return deviceInfo.toString()
    }

    /**
     * Turns appSign text into bytes. Text not starting with "0x" is cut into two-character groups,
     * each prefixed with 0x and joined by commas, so "a1b2" becomes "0xa1,0xb2". Text that already
     * starts with 0x is expected in that comma form and may also carry "(byte)" casts, which are
     * removed.
     */
    private fun parseSignKey(strSignKeyOrg: String): ByteArray {
        var strSignKey = strSignKeyOrg
        if (!strSignKey.startsWith("0x")) {
            val signKeyBuilder = StringBuilder()
            val arr = strSignKey.toCharArray()
            for (j in arr.indices) {
                if (j % 2 == 0) {
                    if (j == 0) {
                        signKeyBuilder.append("0x")
                    } else {
                        signKeyBuilder.append(",0x")
                    }
                }

                signKeyBuilder.append(arr[j])
            }
            strSignKey = signKeyBuilder.toString()
        }

        var regex = Regex("\\(byte\\)")
        strSignKey = regex.replace(strSignKey, "")
        val signKeys = strSignKey.split(",".toRegex()).toTypedArray()
        val keys = ByteArray(signKeys.size)
        for (i in signKeys.indices) {
            val signKey = signKeys[i]
            var start = 0
            var end = signKey.length - 1
            var startFlag = false
            // Trims characters at or below space from both ends of each item, moving start forward
            // first and then end back.
            while (start <= end) {
                if (startFlag) {
                    if (signKey[end] <= ' ') {
                        end--
                    } else {
                        break
                    }
                } else {
                    if (signKey[start] <= ' ') {
                        start++
                    } else {
                        startFlag = true
                    }
                }
            }
            var signStr = signKey.subSequence(start, end + 1).toString()
            regex = Regex("0x")
            signStr = regex.replace(signStr, "")
            // After removing 0x, each item is read as base 16, so "0xa1" gives 161, which toByte
            // wraps to -95. Odd-length input leaves a one-digit last item, and a non-hex item
            // makes toInt throw NumberFormatException.
            val key = signStr.toInt(16).toByte()
            keys[i] = key
        }
        return keys
    }

    companion object {
        const val isFinalReleaseVersion = true
        private const val VERSION = "1.16.0.60"
    }
}

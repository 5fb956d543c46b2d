package im.zego.zegowhiteboard.utils

import android.content.Context

/**
 * Keeps the whiteboard's custom text fonts (asset paths, regular and bold) in the app's preferences;
 * an empty path means the system font.
 */
object SharedPreferencesUtil {
    private const val FILE = "zego_whiteboard"
    private var appContext: Context? = null

    fun setApplicationContext(context: Context) {
        appContext = context.applicationContext
    }

    fun setCustomFontFromAsset(regularAssetPath: String, boldAssetPath: String) {
        appContext?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()
            ?.putString("font_regular", regularAssetPath)
            ?.putString("font_bold", boldAssetPath)
            ?.apply()
    }

    val customRegularFontFromAsset: String
        get() = read("font_regular")

    val customBoldFontFromAsset: String
        get() = read("font_bold")

    private fun read(key: String): String =
        appContext?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.getString(key, "") ?: ""
}

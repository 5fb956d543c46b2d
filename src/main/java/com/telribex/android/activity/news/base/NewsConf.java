/*
 * Holds the folders used for saved news detail files. It also wraps article HTML in a template
 * that is read once from the assets file news_format.html when the class loads.
 */
package com.telribex.android.activity.news.base;

import java.io.File;

import lib.beebird.util.file.DirMgr;
import lib.beebird.util.file.FileUtil;

public class NewsConf {

    public static final String DETAIL_FILE_DIR = DirMgr.instance().fileDir() + File.separator + "news";

    public static final String CHARITABLE_DETAIL_FILE_DIR = DirMgr.instance().fileDir() + File.separator + "cnews";

    private static String mHtmlFormat = FileUtil.readAssetsFile("news_format.html");

    public static String formatHtmlContent(String htmlContent) {
        // Every %@ in the template is replaced by htmlContent; for example, a template of
        // <body>%@</body> with "Hi" gives <body>Hi</body>.
        return mHtmlFormat.replace("%@", htmlContent);
    }
}

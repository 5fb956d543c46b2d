// Stand-in for the ZegoDocs SDK's sub-file (a document's part: the document itself, or one sheet of a workbook).
package im.zego.zegodocs.sdk.model;

public class ZegoDocsSubFile {
    private final String name;
    private final String urls;
    private final ZegoDocsPageInfo[] pageInfos;

    public ZegoDocsSubFile(String name, String urls, ZegoDocsPageInfo[] pageInfos) {
        this.name = name;
        this.urls = urls;
        this.pageInfos = pageInfos;
    }

    public String getName() {
        return name;
    }

    /** The page URLs of a dynamic deck, ';'-separated; null for a static document. */
    public String getUrls() {
        return urls;
    }

    public ZegoDocsPageInfo[] getPageInfos() {
        return pageInfos;
    }
}

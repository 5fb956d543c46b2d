// Stand-in for the ZegoDocs SDK's page info of a sub-file: the page's original size, notes, thumbnail and image
// (the page as the docs service rendered it).
package im.zego.zegodocs.sdk.model;

import im.zego.zegodocs.sdk.ZegoSize;

public class ZegoDocsPageInfo {
    private final ZegoSize originalSize;
    private final String notes;
    private final String thumbnailUrl;
    private final String imageUrl;

    public ZegoDocsPageInfo(ZegoSize originalSize, String notes, String thumbnailUrl, String imageUrl) {
        this.originalSize = originalSize;
        this.notes = notes;
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl = imageUrl;
    }

    public ZegoSize getOriginalSize() {
        return originalSize;
    }

    public String getNotes() {
        return notes;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

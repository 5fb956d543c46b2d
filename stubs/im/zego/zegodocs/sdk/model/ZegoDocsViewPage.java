// Stand-in for the ZegoDocs SDK's page value (im.zego.zegodocs.sdk.model.ZegoDocsViewPage): where a page lies in the document.
package im.zego.zegodocs.sdk.model;

import android.graphics.RectF;

public class ZegoDocsViewPage {
    private RectF rect = new RectF();

    public void setRect(RectF rect) {
        this.rect = rect;
    }
}

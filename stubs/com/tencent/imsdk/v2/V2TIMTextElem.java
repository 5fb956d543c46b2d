// Stand-in for Tencent IM V2TIMTextElem (com.tencent.imsdk.v2), not served here.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

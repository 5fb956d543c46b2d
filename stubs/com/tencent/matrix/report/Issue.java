// Stand-in for Tencent Matrix's issue (com.tencent.matrix.report): one finding of a plugin, its
// content a JSON object's text.
package com.tencent.matrix.report;

public class Issue {
    private final String tag;
    private final int type;
    private final String key;
    private final String content;

    public Issue(String tag, int type, String key, String content) {
        this.tag = tag;
        this.type = type;
        this.key = key;
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return tag + " " + content;
    }
}

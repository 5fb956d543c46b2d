// Stand-in for the Umeng push SDK (com.umeng.message): a pushed message and its raw JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String custom;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        custom = raw.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}

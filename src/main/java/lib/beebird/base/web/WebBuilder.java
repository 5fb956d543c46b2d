/*
 * Serializable bag of page options, set through chained setters and carried in a Bundle under the
 * key "builder", where WebActivity and WebFragment look for it. Same-package code reads the
 * protected fields directly, so several fields have no getter.
 */
package lib.beebird.base.web;

import android.os.Bundle;

import java.io.Serializable;

public class WebBuilder implements Serializable {
    /**
     * Fixed so that a serialized builder stays readable when this class is rebuilt.
     */
    private static final long serialVersionUID = 7539418334322429360L;
    protected String url;
    protected String title;
    protected boolean hideTitle;
    protected boolean hideBack;
    protected boolean enableRefresh;
    protected boolean usingCache;
    protected String refreshKey;
    protected String cacheDir;

    public WebBuilder url(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WebBuilder title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WebBuilder refreshKey(String key) {
        this.refreshKey = key;
        return this;
    }

    public WebBuilder usingCache(boolean using) {
        usingCache = using;
        return this;
    }

    public boolean isUsingCache() {
        return usingCache;
    }

    public WebBuilder hideTitle(boolean hide) {
        hideTitle = hide;
        return this;
    }

    public WebBuilder hideBack(boolean hide) {
        hideBack = hide;
        return this;
    }

    public WebBuilder enableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained; WebFragment uses it
     * to fill in a default directory.
     */
    public void cacheDir(String dir) {
        this.cacheDir = dir;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    /**
     * Wraps this builder in a fresh Bundle under "builder", ready for WebActivity.launch.
     */
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("builder", this);
        return bundle;
    }
}

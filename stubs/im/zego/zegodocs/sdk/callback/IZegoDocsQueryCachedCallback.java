// Stand-in for the ZegoDocs SDK's callback of queryFileCached.
package im.zego.zegodocs.sdk.callback;

public interface IZegoDocsQueryCachedCallback {
    void onQueryCached(int errorCode, boolean cached);
}

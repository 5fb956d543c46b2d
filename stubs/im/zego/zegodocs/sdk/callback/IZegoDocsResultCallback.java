// Stand-in for the ZegoDocs SDK's result callback of an upload (the new file's id) or a cache job.
package im.zego.zegodocs.sdk.callback;

public interface IZegoDocsResultCallback {
    void onResult(int seq, int errorCode, String fileId);
}

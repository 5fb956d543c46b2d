// Stand-in for the ZegoDocs SDK's file-state listener (add/removeFileStateListener).
package im.zego.zegodocs.sdk.callback;

public interface IZegoDocsFileStateCallback {
    /** state 1: the file's pages are now in the local cache. */
    void onFileStateChanged(String fileId, int state);
}

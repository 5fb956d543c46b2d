// Stand-in for the ZegoDocs SDK's callback of cancelUploadFile / cancelCacheFile.
package im.zego.zegodocs.sdk.callback;

public interface IZegoDocsCancelCallback {
    void onCancel(int seq, int errorCode);
}

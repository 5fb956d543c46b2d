// Stand-in for the ZegoDocs SDK's init callback: the result of initWithAppSign / initWithToken.
package im.zego.zegodocs.sdk.callback;

public interface IZegoDocsInitCallback {
    void onInit(int errorCode);
}

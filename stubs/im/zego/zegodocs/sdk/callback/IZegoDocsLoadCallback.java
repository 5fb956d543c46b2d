// Stand-in for the ZegoDocs SDK's load callback: the result of ZegoDocsSDK.loadFile.
package im.zego.zegodocs.sdk.callback;

import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;

public interface IZegoDocsLoadCallback {
    void onLoad(int sequence, int errorCode, int type, String fileName, ZegoDocsSubFile[] subFiles);
}

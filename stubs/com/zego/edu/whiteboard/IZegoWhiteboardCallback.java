package com.zego.edu.whiteboard;

/**
 * Stands in for the native whiteboard SDK's board callback (com.zego.edu.whiteboard): request results
 * carry the seq the request returned; the others report changes to the room's boards.
 */
public interface IZegoWhiteboardCallback {
    void onInit(int seq, int errorCode);

    void onCreate(int seq, int errorCode, ZegoWhiteboardModel model);

    void onDestroy(int seq, int errorCode, long whiteboardId);

    void onGetList(int seq, int errorCode, ZegoWhiteboardModel[] models);

    void onAdded(ZegoWhiteboardModel model);

    void onRemoved(long whiteboardId);

    void onUploadFile(int seq, int errorCode, boolean finished, float rate, String fileId, String url, String hash);

    void onDownloadFile(int seq, int errorCode, boolean finished, float rate, String address);

    void onScrollCanvas(int seq, int errorCode, long whiteboardId, float horizontalPercent, float verticalPercent, int step);

    void onCanvasScrolled(long whiteboardId, float horizontalPercent, float verticalPercent, int step);

    void onContentChanged(long whiteboardId, String content);

    void onExtraChanged(long whiteboardId, String extra);

    void onSetContent(int seq, int errorCode, long whiteboardId);

    default void onSetExtra(int seq, int errorCode, long whiteboardId) {
    }

    void onAppendH5Extra(int seq, int errorCode, long whiteboardId);

    void onH5ExtraAppended(long whiteboardId, String extra);

    void onAddOperator(int seq, int errorCode, long whiteboardId, String userId, int permission);

    void onSetPermissions(int seq, int errorCode, long whiteboardId, String userId, int permission);

    void onRemoveOperator(int seq, int errorCode, long whiteboardId, String userId);

    void onOperatorAdded(long whiteboardId, String userId, int permission);

    void onOperatorRemoved(long whiteboardId, String userId);

    void onPermissionsChanged(long whiteboardId, String userId, int permission);
}

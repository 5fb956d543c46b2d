package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;
import lib.beebird.image.upload.FileUploader;
import lib.beebird.image.upload.IUploader;

import org.json.JSONObject;

/**
 * Registered under the "uploadImage" bridge name. Data: the local path of an image,
 * or {"path"}; uploads it through the app's upload service and replies with the file's url (null
 * when the upload failed).
 */
public class UploadImageHandler extends BaseBridgeHandler {
    public UploadImageHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        JSONObject image = json(data);
        String path = image.has("path") ? image.optString("path") : data;
        if (mContext == null) {
            return;
        }
        new FileUploader().upload(mContext, path, new IUploader.Callback() {
            @Override
            public void progress(int percent) {
            }

            @Override
            public void success(int status, String url) {
                if (callback != null) {
                    callback.onCallBack(url);
                }
            }

            @Override
            public void failed(int status, String msg) {
                if (callback != null) {
                    callback.onCallBack(null);
                }
            }
        });
    }
}

package lib.beebird.image.upload;

import android.content.Context;

/**
 * Uploads a local file and reports the stored file's url. Callbacks arrive on the main thread.
 */
public interface IUploader {

    void upload(Context context, String localPath, Callback callback);

    interface Callback {
        /**
         * @param percent 0..100
         */
        void progress(int percent);

        /**
         * @param status HTTP status of the final request
         * @param url    url of the uploaded file as the server returns it
         */
        void success(int status, String url);

        /**
         * @param status HTTP status of the failed request, or -1 when it failed locally
         */
        void failed(int status, String msg);
    }
}

/*
 * Runs downloads of course videos one at a time through a shared DownloadManager, picking tasks
 * from DownVideoDao for the logged-in user. Tasks with status 1 are taken first, then status 0. A
 * single listener drives the rest: progress updates the current bean, success encrypts the file
 * and then sets status 3 before pulling the next task, and failure retries after 500 ms until the
 * tenth failure, which sets status 4 and moves on. The static mDownVideo and the downloadInfo
 * field hold the current task and are shared by every method and callback. init must run before
 * the first getInstance, since construction may already start a download through manager.
 */
package com.telribex.android.cos;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;
import com.telribex.android.MyApplication;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.db.dao.DownVideoDao;
import com.telribex.android.httplib.utils.FileUtils;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.DownVideoFailEvent;
import com.telribex.android.rxbus.DownVideoSuccessEvent;
import com.telribex.android.util.SPUtils;
import com.telribex.android.video.crypt.VideoCryptHelper;

import java.io.File;
import java.util.List;
import java.util.Properties;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

/**
 * 下载服务
 */

public class DownLoadFileManger {

    private static final String TAG = "DownLoadFileManger";
    /**
     * Counts failures since the last success; the retry path keeps going while this is below 10.
     */
    private int downCount = 0;

    private static DownLoadFileManger mDownLoadFileManger;

    /**
     * The first call builds the singleton, which starts or resumes a task; on later calls, an idle
     * manager (mDownVideo null) reloads a pending task from the database, so calling getInstance
     * can also restart downloading.
     */
    public static DownLoadFileManger getInstance() {
        if (mDownLoadFileManger == null) {
            synchronized (DownLoadFileManger.class) {
                if (mDownLoadFileManger == null) {
                    mDownLoadFileManger = new DownLoadFileManger();
                }
            }
        } else {
            if (mDownVideo == null) {
                mDownLoadFileManger.updateDowningVideo();
            }
        }
        return mDownLoadFileManger;

    }

    /**
     * Set only by init and used by every download call; it stays null until init runs.
     */
    public static DownloadManager manager;


    public static void init(Context context) {
        // The application context keeps the manager from holding the passed-in Context, such as an
        // Activity.
        manager = DownloadService.getDownloadManager(context.getApplicationContext());
    }

    /**
     * Only one progress listener is kept; a later setter call replaces it.
     */
    private OnOssServiceListener listener;

    public void setOnOssServiceListener(OnOssServiceListener listener) {
        this.listener = listener;
    }


    /**
     * Current task; null means no video is being downloaded, which getInstance and onDownloading
     * use as the cue to reload from the database.
     */
    private static DownVideoBean mDownVideo;
    private DownVideoDao mDownVideoDao;

    //设置要下载的视频并开始下载
    public void setDownVideo(DownVideoBean video) {
        mDownVideo = video;
        startDown();
    }

    public DownVideoBean getDownVideo() {
        return mDownVideo;
    }

    private DownLoadFileManger() {
        LogSvr.i(TAG, "DownLoadFileManger初始化");
        mDownVideoDao = new DownVideoDao(MyApplication.getInstance());
        getStart();
    }

    /**
     * Does nothing without a logged-in user, or when neither query finds a task; in that case
     * mDownVideo keeps its previous value.
     */
    public void updateDowningVideo() {
        if (MyApplication.getInstance().getmUserInfo() == null) return;
        //查看是否还有待下载的任务,如果有,则在再次开始（先找下载中的，再找等待下载的）
        DownVideoBean video = mDownVideoDao.findOneDownVideoByUserIdAndStatus(MyApplication.getInstance().getmUserInfo().getId(), 1);
        if (video == null) {
            video = mDownVideoDao.findOneDownVideoByUserIdAndStatus(MyApplication.getInstance().getmUserInfo().getId(), 0);
        }
        if (video != null) {
            mDownVideo = video;
            startDown();
        }
    }

    private void getStart() {
        if (mDownVideo != null) {
            startDown();
        } else {
            updateDowningVideo();
        }

    }

    /**
     * The downloader keys tasks by URL, so an existing record for the same URL is resumed rather
     * than started again.
     */
    private void startDown() {
        LogSvr.i(TAG,"开始下载"+(mDownVideo==null));
        if (mDownVideo != null) {
            downloadInfo = manager.getDownloadById(mDownVideo.getUrl());

            if (downloadInfo != null) {
                // A stored record is given this class's listener again so its callbacks reach the
                // shared handlers below.
                downloadInfo.setDownloadListener(downListener);
                manager.resume(downloadInfo);
            } else {
                File target = new File(mDownVideo.getUri());
                // The target directory is created first so the downloader can write into it; the
                // path is uri plus "/" plus file_name, e.g. "/sdcard/v" and "a.mp4" give
                // "/sdcard/v/a.mp4".
                FileUtils.createOrExistsDir(target);
                String path = target.getAbsolutePath().concat("/").concat(mDownVideo.getFile_name());
                downloadInfo = new DownloadInfo
                        .Builder()
                        .setUrl(mDownVideo.getUrl())
                        .setPath(path)
                        .build();

                downloadInfo.setDownloadListener(downListener);
                manager.download(downloadInfo);
            }
        }

    }

    /**
     * Removes each task's downloader record, looked up by URL, without touching the database. The
     * current task is cleared whenever any record is found, whichever task it belongs to, and the
     * next pending task is then loaded.
     */
    public void removeInfo(List<DownVideoBean> taskList) {

        for( DownVideoBean bean: taskList){
            LogSvr.d(TAG,"删除视频的Url"+bean.getUrl());
        }

        for (int i = 0; i < taskList.size(); i++) {
            DownVideoBean bean = taskList.get(i);
            // This reassigns the shared downloadInfo field, so after the loop it refers to the
            // last task looked up.
            downloadInfo = manager.getDownloadById(bean.getUrl());

            if (downloadInfo != null) {
                //这里remove方法依赖的还是downloadInfo对象
                manager.remove(downloadInfo);
                mDownVideo = null;
            }

        }
        updateDowningVideo();
    }

    //停止下载
    public void stopDown() {
        // Acts on whichever DownloadInfo was last looked up or created; the current bean, with its
        // in-memory progress, is saved before being cleared.
        if (downloadInfo != null) {
            manager.pause(downloadInfo);
            //修改数据库任务
            mDownVideoDao.updateDownVideo(mDownVideo);
            mDownVideo = null;


        }
    }

    /**
     * Pauses by URL and leaves the manager idle, but does not change the task's stored status.
     */
    public void pauseTask(DownVideoBean task) {
        LogSvr.d(TAG, "暂停特定的任务：" + task.getUrl());
        downloadInfo = manager.getDownloadById(task.getUrl());
        if (downloadInfo != null) {
            manager.pause(downloadInfo);
            mDownVideo = null;
        }
    }

    public interface OnOssServiceListener {
        /**
         * id is the video's id; progress and max are the raw values reported by the downloader.
         */
        void setProgress(int id, long progress, long max);
    }

    private DownloadInfo downloadInfo;

    /**
     * One listener is attached to every DownloadInfo, so each callback acts on mDownVideo,
     * whichever download fired it.
     */
    private DownloadListener downListener = new DownloadListener() {
        @Override
        public void onStart() {
            LogSvr.i(TAG, "开始下载");
        }

        @Override
        public void onWaited() {
            LogSvr.i(TAG, "等待下载");
            if (mDownVideo != null) {
                // Status 0 is the waiting state that updateDowningVideo picks up after status 1
                // tasks.
                mDownVideo.setStatus(0);
                mDownVideoDao.updateDownVideo(mDownVideo);
            }
        }

        @Override
        public void onPaused() {
            LogSvr.i(TAG, "暂停下载");
        }

        @Override
        public void onDownloading(long progress, long max) {
            if (mDownVideo == null) {
                // With no current task, this progress report is dropped and a pending task is
                // reloaded instead.
                updateDowningVideo();
                return;
            }

            if (mDownVideo.getProgress() > 0 && mDownVideo.getMax() > 0) {
                mDownVideo.setProgress(progress);
                mDownVideo.setMax(max);
                mDownVideo.setStatus(1);
            } else {//刚开始下载,或者重启后继续下载
                mDownVideo.setProgress(progress);
                mDownVideo.setMax(max);
                mDownVideo.setStatus(1);
            }
            // Progress is only held in memory here; stopDown, onWaited and the success and failure
            // paths write it to the database.
            if (listener != null) {
                listener.setProgress(mDownVideo.getId(), mDownVideo.getProgress(), mDownVideo.getMax());
            }
        }

        @Override
        public void onRemoved() {
            LogSvr.i(TAG, "下载删除");
            // The field is cleared so later calls no longer refer to the removed record.
            if (downloadInfo != null) {
                manager.remove(downloadInfo);
                downloadInfo = null;
            }
        }

        @Override
        public void onDownloadSuccess() {
            // Reset even when there is no current task, so the failure count always starts again
            // after any success.
            downCount = 0;
            if (mDownVideo == null) return;
            LogSvr.i(TAG, "视频下载成功" + "课程标题-->" + mDownVideo.getClass_title()
                    + "    &&   章节标题-->" + mDownVideo.getCourse_title());

            Properties properties = new Properties();
            // The report uses the stored user id (default 0) and phone (default empty) alongside
            // the video id and title.
            int tempId = (int) SPUtils.getParam("login",
                    MyApplication.getInstance(), "user_id", 0);
            properties.put("userId", tempId + "");
            properties.put("userPhone", SPUtils.getParam("login",
                    MyApplication.getInstance(), "USER_PHONE", ""));
            properties.put("videoId", mDownVideo.getId() + "");
            properties.put("videoName", mDownVideo.getCourse_title());
            ReportUtil.report("DOWNLOAD_VIDEO_SUCCESS", properties);

            LogSvr.i(TAG, "success:id:" + mDownVideo.getId() + "   title" + mDownVideo.getClass_title() + "   max:" + mDownVideo.getMax() + "   progress:" + mDownVideo.getProgress());
            // The next download starts only once encryption has finished.
            encryptVideoAndDownNext(mDownVideo);
        }

        @Override
        public void onDownloadFailed(DownloadException e) {
            e.printStackTrace();
            if (mDownVideo != null) {
                LogSvr.i(TAG, "下载报错：" + e.toString());
                LogSvr.d(TAG, "fail:id:" + mDownVideo.getId() + "   title" + mDownVideo.getClass_title() + "   max:" + mDownVideo.getMax() + "   progress:" + mDownVideo.getProgress());

                //失败后重新下载,直到失败10次
                ++downCount;
                // The counter is shared by all videos and reset on a successful download or at
                // the tenth failure.
                if (downCount < 10) {
                    // The Handler is created inside a main-thread task, so it binds to the main
                    // Looper; the no-argument constructor uses the current thread's Looper.
                    ThreadPool.instance().execOnMainThread(() -> {
                        new Handler().postDelayed(() -> {
                            // mDownVideo is read when the delayed task runs, 500 ms later, so the
                            // retry targets whatever task is current at that moment.
                            setDownVideo(mDownVideo);
                        }, 500);
                    });

                } else if (downCount == 10) {
                    Properties properties = new Properties();
                    int tempId = (int) SPUtils.getParam("login",
                            MyApplication.getInstance(), "user_id", 0);
                    properties.put("userId", tempId + "");
                    properties.put("userPhone", SPUtils.getParam("login",
                            MyApplication.getInstance(), "USER_PHONE", ""));
                    properties.put("videoId", mDownVideo.getId() + "");
                    properties.put("videoName", mDownVideo.getCourse_title());
                    // Joins the exception text, its code and its cause with "&&" into one field.
                    properties.put("exception", e.toString() + "&&" + e.getCode() + "&&" + String.valueOf(e.getCause()));
                    ReportUtil.report("DOWNLOAD_VIDEO_FAIL", properties);

                    // Pausing stops the downloader from retrying this task on its own after it has
                    // been marked failed.
                    manager.pause(downloadInfo);

                    RxBus.getInstance().post(new DownVideoFailEvent(mDownVideo.getId()));
                    mDownVideo.setStatus(4);
                    mDownVideoDao.updateDownVideo(mDownVideo);
                    mDownVideo = null;
                    ThreadPool.instance().execOnMainThread(() -> {
                        new Handler().postDelayed(() -> {
                            // The next pending task is loaded after the same 500 ms delay used for
                            // retries.
                            updateDowningVideo();
                        }, 500);
                    });

                    // Reset so the next video starts with a fresh count; e.g. the 10th failure
                    // reports and moves on, and the following video gets ten attempts again.
                    downCount = 0;
                }
            }

        }


        //下载成功以后将状态置为成功，然后启动下一个下载任务
        private void markSuccessAndDownloadNext() {
            // Removes the downloader's record for the finished task; the database row is kept and
            // updated below.
            manager.remove(downloadInfo);

            //标记为成功
            if (mDownVideo != null) {
                RxBus.getInstance().post(new DownVideoSuccessEvent(mDownVideo.getId()));
                // Status 3 marks the task finished, so updateDowningVideo, which queries statuses
                // 1 and 0, no longer selects it.
                mDownVideo.setStatus(3);
                mDownVideoDao.updateDownVideo(mDownVideo);

            }
            //删除本地任务，然后从数据库获取新的任务
            mDownVideo = null;
            downloadInfo = null;
            // Both references are cleared first so the next task starts from a fresh lookup in
            // startDown.
            updateDowningVideo();
        }

        //视频下载完成就进行加密
        private void encryptVideoAndDownNext(DownVideoBean video) {
            // Without a local path there is nothing to encrypt, so the task is still marked
            // successful and the queue moves on.
            if (video == null || TextUtils.isEmpty(video.getLocalVideoPath())) {
                markSuccessAndDownloadNext();
                LogSvr.i(TAG, "cryptCacheVideoData: video info error, return");
                return;
            }
            long startTime = System.currentTimeMillis();
            VideoCryptHelper.cryptCacheVideoData(video.getLocalVideoPath(), new VideoCryptHelper.Callback() {
                @Override
                public void callback(String encryptUri, boolean success) {
                    LogSvr.i(TAG, "cryptCacheVideoData: cost time " + (System.currentTimeMillis() - startTime)
                            + " success? " + success + " path " + encryptUri);
                    // The encrypt flag and encrypted URI are saved only on success; on failure the
                    // row keeps its previous values.
                    if (success) {
                        video.setEncrypt(1);
                        video.setEncryptUri(encryptUri);
                        mDownVideoDao.updateDownVideo(video);
                        LogSvr.i(TAG, "cryptCacheVideoData success");
                    } else {
                        LogSvr.i(TAG, "cryptCacheVideoData failed");
                    }
                    //加完密以后在进入下一个视频的下载
                    markSuccessAndDownloadNext();
                }
            });
        }
    };

}

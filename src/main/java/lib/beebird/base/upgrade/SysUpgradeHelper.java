/*
 * Downloads the upgrade package with the system DownloadManager and installs it once the download
 * completes and its MD5 matches. start checks the target and, if a matching file already exists,
 * offers to install it at once; otherwise it enqueues a download and registers a completion
 * receiver on the application context. The receiver ignores other downloads, checks the status,
 * then reruns the MD5 check on a logic thread. release unregisters the receiver, and the install
 * dialog's buttons call it too.
 */
package lib.beebird.base.upgrade;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import lib.beebird.util.data.DataUtil;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;
import lib.beebird.util.view.ToastHelper;

public class SysUpgradeHelper extends BaseUpgradeHelper {
	private static final String TAG = "SysUpgradeHelper";
	private DownloadManager.Request mRequest;
	private DownloadManager mDownloadManager;
	private long mDownloadId;
	private boolean mReceiverRegistered;

	public SysUpgradeHelper(Context context) {
		super(context);
	}

	@Override
	public int start() {
		if (!validateTarget()) {
			return 0;
		}
		if (installIfExist()) {
			return 0;
		}
		if (mDownloadManager == null) {
			mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		}
		// The request is built only once, so calling start again does not enqueue a second
		// download.
		if (mRequest == null) {
			final String target = mUpgrade.targetPath;
			mRequest =
				new DownloadManager.Request(Uri.parse(mUpgrade.url)).setTitle("\u5347\u7ea7\u66f4\u65b0")
					.setMimeType("application/vnd.android.package-archive").setDescription(mUpgrade.content)
					.setDestinationUri(Uri.fromFile(new File(target))).setVisibleInDownloadsUi(true);
			if (Build.VERSION.SDK_INT >= 11) {
				mRequest.setNotificationVisibility(
					DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			}
			mDownloadId = mDownloadManager.enqueue(mRequest);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			// Registered on the application context so the receiver does not depend on an Activity
			// context staying alive.
			mContext.getApplicationContext().registerReceiver(mDownloadFinishedRcv, intentFilter);
			// Tracked because unregistering a receiver that was never registered throws
			// IllegalArgumentException.
			mReceiverRegistered = true;
		}
		return 0;
	}

	@Override
	public void pause() {

	}

	@Override
	public boolean cancel() {
		if (mDownloadManager != null) {
			// If nothing was enqueued, mDownloadId is still 0; the method returns true either way.
			mDownloadManager.remove(mDownloadId);
		}
		return true;
	}

	@Override
	public void release() {
		super.release();
		// the receiver is only registered once a download has been enqueued
		if (mReceiverRegistered) {
			mContext.getApplicationContext().unregisterReceiver(mDownloadFinishedRcv);
			mReceiverRegistered = false;
		}
	}

	private BroadcastReceiver mDownloadFinishedRcv = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
				// A missing extra gives 0, which never matches a real enqueued id.
				long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
				if (id != mDownloadId) {
					return;
				}
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(mDownloadId);
				Cursor c = mDownloadManager.query(query);
				if (c != null && c.moveToFirst()) {
					int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
					if (status == DownloadManager.STATUS_SUCCESSFUL) {
						// do some thing if download complete
						ThreadPool.instance().execLogic(new Runnable() {
							@Override
							public void run() {
								// The MD5 is hashed off the main thread; on a mismatch the file is
								// deleted so a corrupt package is not left at the target path.
								if (installIfExist()) {
									LogSvr.i(TAG, "receive download finished broadcast, installing now ...");
								} else {
									File file = new File(mUpgrade.targetPath);
									if (file.exists()) {
										file.delete();
									}
									ToastHelper.show("安装包文件校验失败，请重新检查更新");
									LogSvr.i(TAG, "receive download finished broadcast, but file md5 is not match");
								}
							}
						});
					}
				}
				// Closes the cursor on every path, including a status other than success.
				DataUtil.close(c);
			}
		}
	};
}

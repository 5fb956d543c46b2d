/*
 * Holds an upgrade target and a callback for subclasses, and supplies the steps they share:
 * checking the target, comparing a downloaded file's MD5 with the expected one and, when they
 * match, asking on the main thread whether to install it. The lifecycle methods here do nothing or
 * return fixed values, so a subclass such as SysUpgradeHelper supplies the real download. A flag
 * per version in Config records that the user asked not to be reminded.
 */
package lib.beebird.base.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import lib.beebird.base.dialog.CommonDialog;
import lib.beebird.base.dialog.DialogHelper;
import lib.beebird.util.ActivityUtil;
import lib.beebird.util.ApkUtil;
import lib.beebird.util.AppUtil;
import lib.beebird.util.Config;
import lib.beebird.util.file.FileUtil;
import lib.beebird.util.threadpool.ThreadPool;

public class BaseUpgradeHelper implements IUpgrade {
	/**
	 * Key prefix with the version code appended, e.g. version 42 gives "UPGRADE_NO_NEED_TIPS42",
	 * so each version has its own flag.
	 */
	private static final String UPGRADE_NO_NEED_TIPS = "UPGRADE_NO_NEED_TIPS";
	protected Context mContext;
	protected UpgradeInfo mUpgrade;
	protected IUpgrade.Callback mCallback;

	public BaseUpgradeHelper(Context context) {
		mContext = context;
	}

	@Override
	public void target(UpgradeInfo upgrade) {
		mUpgrade = upgrade;
	}

	@Override
	public void registerCallback(Callback callback) {
		mCallback = callback;
	}

	@Override
	public int start() {
		return 0;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void stop() {

	}

	@Override
	public boolean cancel() {
		return false;
	}

	@Override
	public void release() {

	}

	/**
	 * Throws on a bad target rather than returning false, so true is the only value it returns;
	 * target() must be called before this.
	 */
	protected boolean validateTarget() {
		if (mUpgrade == null) {
			throw new IllegalArgumentException("Upgrade target should not be null");
		}
		if (TextUtils.isEmpty(mUpgrade.url)) {
			throw new IllegalArgumentException("download url should not be empty");
		}
		if (TextUtils.isEmpty(mUpgrade.targetPath)) {
			throw new IllegalArgumentException("download local path should not be empty");
		}
		return true;

	}

	/**
	 * Returns as soon as the dialog is posted, not when the user chooses; a false result means the
	 * file is missing or does not match.
	 */
	protected boolean installIfExist() {
		// install if file exist
		boolean match = checkMd5();
		if (match) {
			final boolean isForce = mUpgrade.force;
			ThreadPool.instance().execOnMainThread(new Runnable() {
				@Override
				public void run() {
					// Prefers the helper's own context if it is an open Activity, and otherwise
					// falls back to ActivityUtil.getAc(); with no open activity, no dialog appears
					// but the method still returns true.
					Activity activity = (mContext instanceof Activity && !ActivityUtil.isActivityClosed((Activity) mContext))
												? (Activity) mContext : ActivityUtil.getAc();
					if (activity != null && !ActivityUtil.isActivityClosed(activity)) {
						DialogHelper.showChoose(activity, "\u5347\u7ea7\u63d0\u9192", "V" + mUpgrade.versionName + ":\n" + mUpgrade.content,
												"\u5b89\u88c5", isForce ? "\u9000\u51fa" : "\u53d6\u6d88",
												!isForce, new CommonDialog.CheckDialogInterface() {
													@Override
													public void onClickWithCheck(DialogInterface dialog, int which, boolean isCheck) {
														if (which == DialogInterface.BUTTON_NEGATIVE) {
															// The check box only takes effect on the negative
															// button, storing the flag that userNotUpgrade
															// reads.
															if (isCheck) {
																Config.getInstance().putBoolean(UPGRADE_NO_NEED_TIPS + mUpgrade.versionCode, true);
															}
															release();
															// For a forced upgrade, refusing to install exits
															// the app.
															if (isForce) {
																AppUtil.killApp();
															}
														} else if (which == DialogInterface.BUTTON_POSITIVE) {
															// release() after handing off to the installer lets
															// a subclass undo its setup, such as the download
															// receiver.
															ApkUtil.installApk(mContext, mUpgrade.targetPath);
															release();
														}
													}
												});
					}
				}
			});
		}
		return match;
	}

	protected boolean checkMd5() {
		// False when no MD5 is given, so without one an existing file is never installed from
		// here.
		return mUpgrade != null && !TextUtils.isEmpty(mUpgrade.md5) &&
					   mUpgrade.md5.equalsIgnoreCase(FileUtil.getFileMD5(mUpgrade.targetPath));
	}

	/**
	 * Static so callers can check the flag before creating a helper.
	 */
	public static boolean userNotUpgrade(int versionCode) {
		return Config.getInstance().getBoolean(UPGRADE_NO_NEED_TIPS + versionCode);
	}

	public static void markUserNotUpgrade(int versionCode) {
		Config.getInstance().putBoolean(UPGRADE_NO_NEED_TIPS + versionCode, true);
	}
}

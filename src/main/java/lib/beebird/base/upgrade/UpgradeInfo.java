/*
 * Carries one upgrade's package-private fields, set through chained setters that each return this;
 * nothing checks the values until validateTarget runs in the helper.
 */
package lib.beebird.base.upgrade;

public class UpgradeInfo {
	String url;
	int versionCode;
	String versionName;
	String content;
	boolean force;
	String targetPath;
	String md5;

	public UpgradeInfo content(String content) {
		this.content = content;
		return this;
	}

	public UpgradeInfo force(boolean force) {
		this.force = force;
		return this;
	}

	public UpgradeInfo versionName(String versionName) {
		this.versionName = versionName;
		return this;
	}

	public UpgradeInfo versionCode(int versionCode) {
		this.versionCode = versionCode;
		return this;
	}

	public UpgradeInfo md5(String md5) {
		this.md5 = md5;
		return this;
	}

	public UpgradeInfo url(String url) {
		this.url = url;
		return this;
	}

	public UpgradeInfo targetPath(String targetPath) {
		this.targetPath = targetPath;
		return this;
	}

}

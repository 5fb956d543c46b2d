/*
 * Declares the upgrade lifecycle: set a target, register a progress callback, then start, pause,
 * resume, stop, cancel and release.
 */
package lib.beebird.base.upgrade;

public interface IUpgrade {

	interface Callback {
		void start();

		void progress(long pros);

		void finish();
	}

	void target(UpgradeInfo upgrde);

	void registerCallback(Callback callback);

	int start();

	void pause();

	void resume();

	void stop();

	boolean cancel();

	void release();
}

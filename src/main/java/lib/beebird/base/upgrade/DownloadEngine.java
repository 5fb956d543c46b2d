/*
 * Holds no state and has only an empty constructor, so creating one does nothing.
 */
package lib.beebird.base.upgrade;

public class DownloadEngine {

	public DownloadEngine() {

	}
}

// Stand-in for the ZegoDocs SDK's progress callback of an upload or a cache job.
package im.zego.zegodocs.sdk.callback;

public interface IZegoDocsProgressCallback {
    /** state: 1 sending or fetching (percent 0..100), 2 converting on the docs service. */
    void onProgress(int seq, int state, float percent);
}

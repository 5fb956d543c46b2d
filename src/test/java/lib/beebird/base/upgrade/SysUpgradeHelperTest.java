/*
 * Checks that the upgrade helper rejects a downloaded package whose digest differs from the
 * announced one. It fetches the newest version from the server and overrides its MD5. It then
 * starts the helper, plays the system download manager's part by fetching each queued request and
 * broadcasting completion, and waits for the helper's toast. Last, it asserts the toast text, that
 * the cached package was deleted and that no dialog was shown.
 */
package lib.beebird.base.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.telribex.android.Api;
import com.telribex.android.AppTestSupport;
import com.telribex.android.bean.Upgrade;
import com.telribex.android.httplib.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/** The upgrade helper refuses a downloaded package whose MD5 is not the one announced. */
@RunWith(RobolectricTestRunner.class)
public class SysUpgradeHelperTest {

    /**
     * Runs before each test and pairs with the uninstall in tearDown, so every test starts from a
     * freshly installed support setup.
     */
    @Before
    public void setUp() {
        AppTestSupport.install();
        AppTestSupport.settle();
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    /** The server's newest version as an UpgradeInfo, downloaded into the app's cache. */
    public static UpgradeInfo newestVersion(Application app) {
        // Makes a blocking checkVersion("app") call through the Retrofit API and takes the data of
        // the first emission, so the test waits here for the server's answer.
        Upgrade.DataBean v = RetrofitManager.getInstance(app).getApiService(Api.class).checkVersion("app").blockingFirst().data;
        // The force flag is true only when the server sends exactly 1, so 0 or 2 both give false.
        // The target path is cache/upgrade.apk, the same file the test later expects to be gone.
        return new UpgradeInfo().url(v.url).md5(v.md5).versionCode(v.versionCode).versionName(v.versionName)
                .content(v.content).force(v.force == 1).targetPath(new File(app.getCacheDir(), "upgrade.apk").getPath());
    }

    /** The system download manager's part: fetches each queued request to its destination and says it is complete. */
    public static void completeDownloads(Application app) throws Exception {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE));
        // Walks ids 0 through getRequestCount inclusive and skips those with no request, so gaps
        // in the id sequence do no harm.
        for (long id = 0; id <= manager.getRequestCount(); id++) {
            DownloadManager.Request request = manager.getRequest(id);
            // Requests already marked successful are skipped, so a second call does not re-fetch
            // or re-broadcast them.
            if (request == null || shadowOf(request).getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                continue;
            }
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                Files.copy(in, Paths.get(shadowOf(request).getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
            }
            // The status is set to successful before the completion broadcast goes out, so it
            // already reads as done when the broadcast is handled.
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        // Runs what is queued on the main looper so the broadcast's receivers execute before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the helper's check on its logic thread and what it posts back to the main thread. */
    public static void awaitOnMain(BooleanSupplier done) {
        // Gives up after 20 seconds of wall-clock time without failing, and leaves it to the
        // assertions that follow to report what did not happen.
        long until = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            AppTestSupport.settle();
        }
    }

    @Test
    public void packageWithAnotherMd5IsDeletedAndNotOffered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Replaces the server's MD5 with a fixed string that the test expects not to match the
        // downloaded package.
        UpgradeInfo info = newestVersion(app).md5("00000000000000000000000000000000");
        SysUpgradeHelper helper = new SysUpgradeHelper(host);
        helper.target(info);
        helper.start();
        // Must come after start(), because the downloads are only queued once the helper has
        // started.
        completeDownloads(app);
        awaitOnMain(() -> ShadowToast.shownToastCount() > 0);

        assertEquals("安装包文件校验失败，请重新检查更新", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getCacheDir(), "upgrade.apk").exists());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

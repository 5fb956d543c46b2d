/*
 * Robolectric tests of the course video player, the offline video cache, casting, handouts and the
 * play records list. Downloads, encryption and image or file loads run on their own threads, so
 * await repeatedly settles the app and sleeps until a condition holds or a limit is reached.
 * player waits until the video's duration is shown. The download table is cleared before and after
 * each test, and queue adds rows and starts the download manager when it has nothing in progress.
 * Two tests route computation-scheduler work to a TestScheduler so the end-of-lesson countdown
 * only moves when the test advances it.
 */
package com.telribex.android.activity.my.mycache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.table.TableUtils;
import com.telribex.android.AppTestSupport;
import com.telribex.android.Constants;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.TestServer;
import com.telribex.android.activity.my.dlnascreen.ClingDeviceActivity;
import com.telribex.android.activity.my.pdf.PdfViewActivity;
import com.telribex.android.activity.video.VideoRecordsActivity;
import com.telribex.android.bean.VideoPlayBean;
import com.telribex.android.cos.DownLoadFileManger;
import com.telribex.android.databinding.ActivityClassVideoBinding;
import com.telribex.android.databinding.ActivityDeviceListBinding;
import com.telribex.android.databinding.ActivityExportCourseBinding;
import com.telribex.android.databinding.ActivityMyCacheBinding;
import com.telribex.android.databinding.ActivityPdfViewBinding;
import com.telribex.android.databinding.FragmentDownedBinding;
import com.telribex.android.databinding.FragmentDowningBinding;
import com.telribex.android.db.DatabaseHelper;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.db.dao.DownVideoDao;
import com.telribex.android.httplib.download.DownloadUtil;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.DownVideoFailEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import lib.beebird.util.file.DirMgr;

/** The course video player, the offline cache, casting, handouts and play records. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /** The download table outlives one test (the app keeps one database helper per process): start and end empty. */
    private static void clearDownloads() throws Exception {
        // Cleared through the app's own helper, the same one the screens use, so the screens see
        // an empty table.
        TableUtils.clearTable(
                DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getConnectionSource(),
                DownVideoBean.class);
    }

    @Before
    public void setUp() throws Exception {
        // The table is cleared before install, so no rows left from an earlier test are there when
        // the app's screens are set up.
        clearDownloads();
        AppTestSupport.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        clearDownloads();
        AppTestSupport.uninstall();
    }

    private static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        // The layout set as content view is the first child of android.R.id.content. getBinding
        // returns its binding, and the caller's variable type decides the binding class, so a
        // wrong type fails when assigned.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Runs the main looper in steps until the condition holds (downloads and encryption run on their own threads). */
    private static void await(BooleanSupplier done) {
        // At most 400 rounds, each with a 20 ms sleep, so the wait gives up after at least 8
        // seconds of sleeping plus the time spent settling.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            AppTestSupport.settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop carries on until the condition or
                // the limit.
                Thread.currentThread().interrupt();
            }
        }
        // Checks once more after the loop, so a condition met on the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The player once it has the video's duration. */
    private static ActivityController<ClassVideoActivity> player(Intent intent) {
        ActivityController<ClassVideoActivity> c = Robolectric.buildActivity(ClassVideoActivity.class, intent).setup();
        ActivityClassVideoBinding v = bindingOf(c.get());
        // The total reads "00:00" until the player reports the duration, so any other text means
        // the video has loaded.
        await(() -> !"00:00".contentEquals(v.tvTotalTime.getText()));
        return c;
    }

    /**
     * The hour id is both the course_id extra and part of the file name. For example, 201 gives
     * HOST + "files/video-201.mp4".
     */
    private static Intent lessonIntent(int hourId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassVideoActivity.class);
        intent.putExtra("course_id", hourId);
        intent.putExtra("url", Constants.HOST + "files/video-" + hourId + ".mp4");
        intent.putExtra("class_title", title);
        return intent;
    }

    private static void play(Duration time) {
        // idleFor moves the main looper's clock forward, so player updates scheduled on it run as
        // if that much time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        AppTestSupport.settle();
    }

    private static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns "" when there is no alert or it is not showing, so a test can assert that no
        // alert has appeared.
        return dialog == null || !dialog.isShowing() ? "" : shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void recordsListHistoryAndReopenThePlayerWhereItWasLeft() {
        AppTestSupport.logIn("13800000001", "123456");
        // Device trust 1 lets the player resume from the recorded position. The untrusted test
        // sets 0.
        TestServer.get().setDeviceTrust("13800000001", 1);
        VideoRecordsActivity records = Robolectric.buildActivity(VideoRecordsActivity.class).setup().get();
        AppTestSupport.settle();
        ActivityExportCourseBinding list = bindingOf(records);
        String shown = AppTestSupport.texts(list.getRoot());
        // The vocabulary lesson is listed before the accounting lesson, and one record shows its
        // progress as a percentage.
        assertTrue(shown, shown.indexOf("Unit 1 高频词") < shown.indexOf("第一讲 总论") && shown.contains("观看至25%"));

        // Measure and layout make the RecyclerView create its view holders. Without them
        // findViewHolderForAdapterPosition returns null.
        list.rvData.measure(0, 0);
        list.rvData.layout(0, 0, 1000, 2000);
        list.rvData.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toPlayer = shadowOf(records).getNextStartedActivity();
        // The second row belongs to lesson 201.
        assertEquals(201, toPlayer.getIntExtra("course_id", 0));

        // a trusted device goes on from the recorded 10:00 of the 40-minute lesson
        ActivityController<ClassVideoActivity> c = player(toPlayer);
        ActivityClassVideoBinding v = bindingOf(c.get());
        assertEquals("40:00", v.tvTotalTime.getText().toString());
        assertEquals("10:00", v.tvCurrentTime.getText().toString());
        v.tvRate.performClick();
        // One click moves the rate to x1.25.
        assertEquals("x1.25", v.tvRate.getText().toString());
        play(Duration.ofSeconds(8));
        int left = v.sb.getProgress();
        // Progress is in seconds. 10:00 is 600, and 8 seconds at x1.25 is 10 seconds of video, so
        // about 610. The upper bound of 620 leaves room for update steps.
        assertTrue("at " + left, left >= 610 && left < 620);

        // leaving reports the position; the list shows it first and the next play starts there
        c.get().onBackPressed();
        AppTestSupport.settle();
        assertTrue(c.get().isFinishing());
        // The controller is taken through its remaining lifecycle so the player is fully destroyed
        // before the list is opened again.
        c.pause().stop().destroy();
        records.finish();
        VideoRecordsActivity again = Robolectric.buildActivity(VideoRecordsActivity.class).setup().get();
        AppTestSupport.settle();
        shown = AppTestSupport.texts(bindingOf(again).getRoot());
        // After the title, the lesson just played comes first.
        assertTrue(shown, shown.startsWith("播放记录\n第一讲 总论"));
        ActivityClassVideoBinding next = bindingOf(player(lessonIntent(201, "第一讲 总论")).get());
        // Opening the same lesson again starts at the exact second where it was left.
        assertEquals(left, next.sb.getProgress());
    }

    @Test
    public void untrustedDeviceStopsAtTwoMinutesAndStartsFromTheBeginning() {
        AppTestSupport.logIn("13800000001", "123456");
        TestServer.get().setDeviceTrust("13800000001", 0);
        ActivityController<ClassVideoActivity> c = player(lessonIntent(201, "第一讲 总论"));
        ActivityClassVideoBinding v = bindingOf(c.get());
        // An untrusted device starts at 00:00 instead of at a recorded position.
        assertEquals("00:00", v.tvCurrentTime.getText().toString());
        play(Duration.ofSeconds(100));
        // No alert has appeared after 100 seconds.
        assertEquals("", latestAlert());
        play(Duration.ofSeconds(25));
        // The security alert has appeared by 125 seconds, so the limit falls somewhere in between.
        assertTrue(latestAlert(), latestAlert().contains("安全提示"));
        // The pause button's selected state shows that playback was stopped along with the alert.
        assertTrue(v.ivPause.isSelected());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button closes the player.
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void lessonEndCountsDownAndPlaysTheNextOfTheList() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler request now gets this TestScheduler, so the countdown waits
        // for advanceTimeBy and does not depend on real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AppTestSupport.logIn("13800000001", "123456");
        TestServer.get().setDeviceTrust("13800000001", 1);
        Intent intent = lessonIntent(602, "Unit 2 词根词缀");
        VideoPlayBean next = new VideoPlayBean();
        next.courseId = 603;
        next.courseTitle = "Unit 3 真题词汇";
        next.videoPath = Constants.HOST + "files/video-603.mp4";
        ArrayList<VideoPlayBean> list = new ArrayList<>();
        list.add(next);
        // videoList holds the lessons to play after this one. Here it holds one lesson, 603.
        intent.putExtra("videoList", list);
        ActivityController<ClassVideoActivity> c = player(intent);
        ActivityClassVideoBinding v = bindingOf(c.get());
        assertEquals("30:00", v.tvTotalTime.getText().toString());
        // Seeks to 1798 seconds, 2 seconds before the 30:00 end, so 3 seconds of play reaches the
        // end.
        c.get().mTxlpPlayer.seek(30 * 60 - 2);
        play(Duration.ofSeconds(3));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof PlayVideoEndTipsDialog && tips.isShowing());
        // Five seconds on the test clock runs out the countdown, and idle then runs its result on
        // the main thread.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tips.isShowing());
        assertEquals("Unit 3 真题词汇", v.tvTitle.getText().toString());
        assertEquals(603, c.get().courseId);
        // The next lesson's own duration of 35:00 has to load too.
        await(() -> "35:00".contentEquals(v.tvTotalTime.getText()));
    }

    @Test
    public void lessonEndPlaysTheNextCachedLessonAloneFromItsStart() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AppTestSupport.logIn("13800000001", "123456");
        TestServer.get().setDeviceTrust("13800000001", 1);
        DownVideoBean second = queue(202, "video-202.mp4");
        // Waits until the row is both stored as finished and encrypted, which is the state the
        // cache hands to the player.
        await(() -> done(second.getId()) != null && done(second.getId()).getEncrypt() == 1);
        ArrayList<DownVideoBean> rest = new ArrayList<>();
        // The stored row is passed on, not the queued bean, because only the stored row holds the
        // finished download's state.
        rest.add(done(second.getId()));
        Intent intent = lessonIntent(201, "第一讲 总论").putExtra("downedList", rest);
        ActivityController<ClassVideoActivity> c = player(intent);
        ActivityClassVideoBinding v = bindingOf(c.get());
        await(() -> "40:00".contentEquals(v.tvTotalTime.getText()));
        // Seeks to 2398 seconds, 2 seconds before the 40:00 end.
        c.get().mTxlpPlayer.seek(40 * 60 - 2);
        play(Duration.ofSeconds(3));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof PlayVideoEndTipsDialog && tips.isShowing());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        // only the next lesson plays, from its beginning
        await(() -> "50:00".contentEquals(v.tvTotalTime.getText()));
        List<String> totals = new ArrayList<>();
        // Records every text the total-time view takes from here on.
        v.tvTotalTime.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence t, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence t, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable t) {
                totals.add(t.toString());
            }
        });
        play(Duration.ofSeconds(3));
        // The player writes the total again while playing, so an empty list would mean playback
        // had stopped.
        assertFalse(totals.isEmpty());
        // LinkedHashSet removes repeats and keeps order. A single "50:00" means no other lesson's
        // duration was shown after the cached lesson started.
        assertEquals(Collections.singletonList("50:00"), new ArrayList<>(new java.util.LinkedHashSet<>(totals)));
        // The current time still starts with "00:", so the lesson was started within its first
        // minute.
        assertTrue(v.tvCurrentTime.getText().toString(), v.tvCurrentTime.getText().toString().startsWith("00:"));
        assertEquals(202, c.get().courseId);
        c.pause().stop().destroy();
    }

    @Test
    public void castScreenFindsNoRendererAndHandsThePositionBack() {
        AppTestSupport.logIn("13800000001", "123456");
        TestServer.get().setDeviceTrust("13800000001", 1);
        ActivityController<ClassVideoActivity> c = player(lessonIntent(201, "第一讲 总论"));
        ActivityClassVideoBinding v = bindingOf(c.get());
        v.tvScreen.performClick();
        Intent toCast = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ClingDeviceActivity.class.getName(), toCast.getComponent().getClassName());
        int at = v.sb.getProgress();
        // The cast screen receives the player's current progress in the video_progress extra.
        assertEquals(at, toCast.getIntExtra("video_progress", 0));

        // Pauses the player the way leaving for the cast screen would.
        c.pause();
        ActivityController<ClingDeviceActivity> cast = Robolectric.buildActivity(ClingDeviceActivity.class, toCast).setup();
        ActivityDeviceListBinding screen = bindingOf(cast.get());
        assertEquals(0, screen.rvList.getAdapter().getItemCount());
        // No renderer is found, so the list is empty and the empty-state text is shown.
        assertTrue(AppTestSupport.texts(screen.getRoot()).contains("未发现可投屏的设备"));
        // The bar is reset to 0 while the cast screen is up. A progress of at least at after
        // resume shows the position was set again on return.
        v.sb.setProgress(0);
        cast.get().onBackPressed();
        assertTrue(cast.get().isFinishing());
        cast.pause().stop().destroy();
        c.resume();
        AppTestSupport.settle();
        assertTrue("at " + v.sb.getProgress(), v.sb.getProgress() >= at);
    }

    @Test
    public void handoutsDownloadAndOpenInThePdfViewer() throws Exception {
        AppTestSupport.logIn("13800000001", "123456");
        TestServer.get().setDeviceTrust("13800000001", 1);
        Intent intent = lessonIntent(201, "第一讲 总论");
        ArrayList<Integer> handouts = new ArrayList<>();
        handouts.add(2);
        handouts.add(3);
        // The handout ids make the handout button visible.
        intent.putExtra("class_handout", handouts);
        ActivityController<ClassVideoActivity> c = player(intent);
        ActivityClassVideoBinding v = bindingOf(c.get());
        assertEquals(View.VISIBLE, v.tvDownloadHandout.getVisibility());
        v.tvDownloadHandout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rvHandsOut);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Tapping the first handout the first time downloads it into PATH_PDF.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.settle();
        File folder = new File(DownloadUtil.PATH_PDF);
        // The wait ends when the file exists and the handout dialog is still showing.
        await(() -> folder.list() != null && folder.list().length == 1
                && ShadowDialog.getLatestDialog().isShowing());

        // the second tap opens the file downloaded by the first
        rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvHandsOut);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.settle();
        Intent toPdf = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), toPdf.getComponent().getClassName());
        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, toPdf).setup().get();
        ActivityPdfViewBinding page = bindingOf(pdf);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The viewer page from the assets gets the downloaded file's path as its file parameter.
        // The file's name ends the URL.
        assertTrue(url, url.startsWith("file:///android_asset/pdfjs/web/viewer.html?file=") && url.endsWith(folder.list()[0]));
        // A PDF uses the web viewer, so the other file view stays hidden.
        assertEquals(View.GONE, page.superFileView.getVisibility());
        // the viewer page and the pdf.js it loads are in the app's assets
        for (String asset : new String[] {"pdfjs/web/viewer.html", "pdfjs/build/pdf.min.js", "pdfjs/build/pdf.worker.min.js"}) {
            // open throws when an asset is missing, which fails the test.
            pdf.getAssets().open(asset).close();
        }
    }

    @Test
    public void handoutViewerSharesItsFileAndHandsOtherFilesToTheFileView() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "handout-1.pdf");
        // The four bytes are the PDF header. The viewer only looks at the name, but the file
        // exists and has content.
        Files.write(pdf.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class).putExtra("path", pdf.getPath());
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        ActivityPdfViewBinding page = bindingOf(viewer);
        // The top-right icon shares the file through a chooser.
        page.topBar.ivRightIcon.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is a content URI built from the app's provider authority, with the file under
        // the files path, not a file URI.
        assertEquals("content://com.telribex.android.provider/files/handout-1.pdf", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        File text = new File(RuntimeEnvironment.getApplication().getFilesDir(), "handout-3.txt");
        Files.write(text.toPath(), "讲义".getBytes("UTF-8"));
        intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class).putExtra("path", text.getPath());
        page = bindingOf(Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get());
        // A file that is not a PDF skips the web viewer, and the file view shows its name.
        assertEquals(View.GONE, page.webView.getVisibility());
        assertTrue(AppTestSupport.texts(page.superFileView).contains("handout-3.txt"));
    }

    @Test
    public void handoutWithAnUpperCaseSuffixOpensInThePdfViewer() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "handout-2.PDF");
        Files.write(pdf.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class).putExtra("path", pdf.getPath());
        ActivityPdfViewBinding page = bindingOf(Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get());
        // The suffix check ignores case, so .PDF opens in the web viewer like .pdf.
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals(View.GONE, page.superFileView.getVisibility());
    }

    private static DownVideoBean queue(int hourId, String file) {
        // The download belongs to the logged-in user, so login has to happen first.
        int userId = MyApplication.getInstance().getmUserInfo().getId();
        // Files go under fileDir/userId/hourId. For user 1 and hour 201 that is fileDir +
        // "/1/201".
        String dir = DirMgr.instance().fileDir() + "/" + userId + "/" + hourId;
        // The course id is hourId / 100, so 201 gives 2 and 103 gives 1. Hours below 200 are named
        // after the accounting course and the rest after the economic-law course, which is the
        // grouping the cache list shows.
        DownVideoBean bean = new DownVideoBean(userId, hourId / 100, hourId, hourId < 200 ? "初级会计实务精讲班" : "经济法基础入门", "第" + hourId + "讲", 0, 0, 0,
                System.currentTimeMillis() / 1000, Constants.HOST + "files/" + file, dir, file, "", 0);
        DownVideoDao dao = new DownVideoDao(MyApplication.getInstance());
        assertTrue(dao.add(bean));
        DownLoadFileManger manager = DownLoadFileManger.getInstance();
        // Only the first queued row is handed to the manager while it is idle. Later rows stay in
        // the table for it to take up one after another.
        if (manager.getDownVideo() == null) {
            manager.setDownVideo(bean);
        }
        return bean;
    }

    /** The stored row of a finished download, or null. */
    private static DownVideoBean done(int id) {
        // Queried by download id, so it works for any row returned by queue.
        return new DownVideoDao(MyApplication.getInstance()).findOneDownVideoByDownIdAndStatus(id);
    }

    @Test
    public void downloadsOneAtATimeEncryptAndPlayFromTheCache() {
        AppTestSupport.logIn("13800000001", "123456");
        DownVideoBean first = queue(201, "video-201.mp4");
        DownVideoBean second = queue(202, "video-202.mp4");
        // The second row was queued last, so once it is encrypted the first has finished too.
        await(() -> done(second.getId()) != null && done(second.getId()).getEncrypt() == 1);
        DownVideoBean done = done(first.getId());
        assertEquals(1, done.getEncrypt());
        // After encryption the plain file is removed and only the encrypted copy remains.
        assertFalse(new File(done.getLocalVideoPath()).exists());
        assertTrue(new File(done.getEncryptUri()).exists());

        // the downloaded lesson is listed under its course and plays from a decrypted copy, gone when the player closes
        ActivityController<MyCacheActivity> cache = Robolectric.buildActivity(MyCacheActivity.class).setup();
        AppTestSupport.settle();
        // Fragment 1 is the downloaded list, and fragment 0 is the downloading list used in the
        // next test.
        DownedFragment downed = (DownedFragment) cache.get().getSupportFragmentManager().getFragments().get(1);
        FragmentDownedBinding list = DataBindingUtil.getBinding(downed.getView());
        String shown = AppTestSupport.texts(list.getRoot());
        assertTrue(shown, shown.contains("经济法基础入门") && shown.contains("第201讲") && shown.contains("第202讲"));
        tapLesson(list.eaList, done.getId());
        Intent toPlayer = shadowOf(cache.get()).getNextStartedActivity();
        // The player is started with the stored row itself.
        assertEquals(done.getId(), ((DownVideoBean) toPlayer.getSerializableExtra("downVideo")).getId());
        ActivityController<ClassVideoActivity> c = player(toPlayer);
        await(() -> "40:00".contentEquals(((ActivityClassVideoBinding) bindingOf(c.get())).tvTotalTime.getText()));
        // While the player is open, the decrypted copy is the only file under the temp directory.
        assertEquals(1, filesUnder(new File(DirMgr.instance().tempDir())));
        c.pause().stop().destroy();
        // Destroying the player deletes that copy.
        assertEquals(0, filesUnder(new File(DirMgr.instance().tempDir())));

        // deleting a downloaded lesson in edit mode removes its row and its encrypted file
        ActivityMyCacheBinding top = bindingOf(cache.get());
        // The top-right text toggles edit mode, and in edit mode tapping a lesson chooses it
        // instead of playing it.
        top.topBar.tvRightText.performClick();
        tapLesson(list.eaList, done.getId());
        list.tvDelete.performClick();
        assertNull(done(first.getId()));
        assertNotNull(done(second.getId()));
        // Only the deleted lesson's encrypted file goes, and the other lesson's file is kept.
        assertFalse(new File(done.getEncryptUri()).exists());
        assertTrue(new File(done(second.getId()).getEncryptUri()).exists());
        assertFalse(lessonIds(list.eaList).contains(done.getId()));
        assertTrue(lessonIds(list.eaList).contains(second.getId()));
    }

    @Test
    public void chooseAllAfterEditModeIsEnteredAgainDeletesThePausedDownloads() {
        AppTestSupport.logIn("13800000001", "123456");
        int userId = MyApplication.getInstance().getmUserInfo().getId();
        DownVideoDao dao = new DownVideoDao(MyApplication.getInstance());
        for (int hourId : new int[] {201, 202}) {
            // The rows are written straight to the table and never handed to the download manager,
            // so nothing downloads while the test runs.
            assertTrue(dao.add(new DownVideoBean(userId, 2, hourId, "经济法基础入门", "第" + hourId + "讲", 0, 0, 2,
                    System.currentTimeMillis() / 1000, Constants.HOST + "files/video-" + hourId + ".mp4",
                    DirMgr.instance().fileDir() + "/" + userId + "/" + hourId, "video-" + hourId + ".mp4", "", 0)));
        }
        ActivityController<MyCacheActivity> cache = Robolectric.buildActivity(MyCacheActivity.class).setup();
        AppTestSupport.settle();
        DowningFragment downing = (DowningFragment) cache.get().getSupportFragmentManager().getFragments().get(0);
        FragmentDowningBinding list = DataBindingUtil.getBinding(downing.getView());
        ActivityMyCacheBinding top = bindingOf(cache.get());
        // Enter edit mode, choose all, then leave edit mode.
        top.topBar.tvRightText.performClick();
        list.tvChooseAll.performClick();
        top.topBar.tvRightText.performClick();
        // back in edit mode nothing is chosen, so choose all chooses both and delete removes them
        top.topBar.tvRightText.performClick();
        list.tvChooseAll.performClick();
        list.tvDelete.performClick();
        // An empty result from this query confirms that both of this user's rows were deleted.
        assertEquals(0, dao.findDownVideoListByUserIdAndNoStatus(userId, 3).size());
    }

    @Test
    public void failedDownloadIsRetriedThenMarkedFailedAndTheNextOneStarts() {
        AppTestSupport.logIn("13800000001", "123456");
        // The missing file is queued first, so it becomes the manager's current download and
        // fails.
        DownVideoBean missing = queue(103, "video-missing.mp4");
        DownVideoBean next = queue(101, "video-101.mp4");
        List<Integer> failed = new ArrayList<>();
        // Subscribes before waiting, so no failure event published during the wait is missed.
        RxBus.getInstance().toFlowable(DownVideoFailEvent.class)
                .subscribe(e -> failed.add(e.getDownId()));
        await(() -> done(next.getId()) != null);
        DownVideoDao dao = new DownVideoDao(MyApplication.getInstance());
        // Exactly one failure event is published, for the missing file, by the time the next
        // download finishes.
        assertEquals(Collections.singletonList(missing.getId()), failed);
        // The failed row is the one the status 4 lookup returns for its user.
        assertEquals(missing.getId(), dao.findOneDownVideoByUserIdAndStatus(missing.getUser_id(), 4).getId());
    }

    /**
     * Collects the ids of every child bean, group by group, in list order.
     */
    private static List<Integer> lessonIds(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                ids.add(((DownVideoBean) adapter.getChild(g, c)).getId());
            }
        }
        return ids;
    }

    /** Taps the row of the downloaded lesson with this id in the expanded list. */
    private static void tapLesson(ExpandableListView list, int id) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (((DownVideoBean) adapter.getChild(g, c)).getId() == id) {
                    // The flat position counts group headers and the children of expanded groups,
                    // which is why the lesson's group has to be expanded.
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    // performItemClick with a null view sends the click to the list's handler for
                    // that flat position, which is the same path a tapped row takes.
                    list.performItemClick(null, flat, 0);
                    return;
                }
            }
        }
        // Reached only when no child of any group has the id.
        throw new AssertionError("no lesson " + id);
    }

    private static int filesUnder(File dir) {
        File[] files = dir.listFiles();
        int n = 0;
        // A null listing, such as a missing directory, counts as zero files.
        for (File f : files == null ? new File[0] : files) {
            // Directories are counted by their contents, so empty folders count as 0.
            n += f.isDirectory() ? filesUnder(f) : 1;
        }
        return n;
    }
}

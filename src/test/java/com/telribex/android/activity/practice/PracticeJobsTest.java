/*
 * Robolectric tests of the practice flows, driven through the UI with a Walker and, where a state
 * is quicker to set up or check directly, through the app's own Retrofit Api against the test
 * server. Most cases start from loggedIn, which opens MainActivity and signs a seeded account in;
 * reportOfQuestion101 also submits one answer and opens its report. Outcomes are checked in screen
 * texts, adapter data, toasts, the RxBus commit event, the user's points and the shared PlayerUtil
 * player. tearDown stops that player before uninstalling the test support, and the last test
 * resets the server in its finally block.
 */
package com.telribex.android.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.telribex.android.Api;
import com.telribex.android.AppTestSupport;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.TestServer;
import com.telribex.android.Walker;
import com.telribex.android.activity.course.pay.AnalysisPayActivity;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.activity.practice.home.PracticeHomeCategoryDetailActivity;
import com.telribex.android.activity.practice.questionbank.practiceHistory.PracticeHistoryActivity;
import com.telribex.android.activity.practice.questionbankmanager.QuestionBankManagerActivity;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.bean.CommitAnswerSuccessEvent;
import com.telribex.android.bean.ExercisesCheckResultBean;
import com.telribex.android.bean.RequestCommitAnswerBody;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.util.PlayerUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Practice jobs against the server from stubs/: question banks, category detail, history, bank manager,
 * doing a paper with its answer sheet, the report, the analysis and paying an explanation.
 * User 1 (500 points) answers and buys; user 2 (120 points, bank 中级会计) changes its banks, saves a
 * practice and lacks the points for a video explanation.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {
    /**
     * Phones of the two seeded accounts; loggedIn chooses the password by which one it gets.
     */
    private static final String USER_1 = "13800000001";
    private static final String USER_2 = "13800000002";

    @Before
    public void setUp() {
        AppTestSupport.install();
    }

    @After
    public void tearDown() {
        // PlayerUtil.getInstance() gives a shared player, so it is stopped here before the test
        // support goes, keeping audio from one case out of the next.
        PlayerUtil.getInstance().stop();
        AppTestSupport.uninstall();
    }

    /** MainActivity with the seeded account 1 or 2 logged in from the My tab (with the SMS step on a new device). */
    private static Walker loggedIn(String phone) {
        Walker walker = new Walker(Robolectric.buildActivity(MainActivity.class).setup());
        // Any phone other than USER_2 gets USER_1's password, so only the two seeded numbers can
        // log in here.
        String password = phone.equals(USER_2) ? "12345678" : "123456";
        walker.run("tap:我的;tap:#ll_header;type:#et_phone=" + phone + ";type:#et_password=" + password + ";tap:#iv_agreement;tap:#tv_login");
        // On a new device login stays on LoginActivity until the SMS code from the test server is
        // entered.
        if (walker.foreground() instanceof LoginActivity) {
            walker.run("tap:#tv_get");
            walker.run("type:#et_code=" + TestServer.get().smsCode(phone) + ";tap:#tv_login");
        }
        // Every caller gets the walker back on MainActivity with the user signed in.
        assertEquals(MainActivity.class, walker.foreground().getClass());
        return walker;
    }

    /**
     * Returns the data of the BaseQuickAdapter behind the list with that id on the foreground
     * screen; it throws if the id is absent or the list has another adapter.
     */
    private static List<?> items(Walker walker, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) walker.foreground().findViewById(listId)).getAdapter()).getData();
    }

    /**
     * The app's own Retrofit service from RetrofitManager, so calls go through the same manager
     * and server the screens use.
     */
    private static Api api() {
        return RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class);
    }

    @Test
    public void practiceTabShowsTheUsersBanksAndACategorysTagsAndPapers() {
        Walker walker = loggedIn(USER_2);
        walker.run("tap:真题");
        String tab = walker.screenTexts();
        // The tab shows user 2's chosen bank and the entry to all banks, but no bank user 2 has
        // not chosen.
        assertTrue(tab, tab.contains("课程练习") && tab.contains("会计职称-中级会计") && tab.contains("全部题库"));
        assertFalse(tab, tab.contains("金融从业-基金从业"));

        // A category opens its detail, whose first view lists tags; the 试卷 tab lists papers with
        // their progress, 0% for one never started.
        walker.run("tap:初级会计");
        assertEquals(PracticeHomeCategoryDetailActivity.class, walker.foreground().getClass());
        String tags = walker.screenTexts();
        assertTrue(tags, tags.contains("会计概述") && tags.contains("资产"));
        walker.run("tap:试卷");
        String papers = walker.screenTexts();
        assertTrue(papers, papers.contains("2023年初级会计实务真题\n进度 0%") && papers.contains("2022年经济法基础真题"));
    }

    @Test
    public void bankManagerAddsAndRemovesABankAndTheTabsFollow() {
        Walker walker = loggedIn(USER_2);
        // '+' opens the bank manager; choosing a category and then a bank adds it, shown at once
        // in the manager and, after back, on the tab.
        walker.run("tap:真题;tap:+;tap:金融从业;tap:证券从业");
        assertTrue(walker.screenTexts().contains("金融从业-证券从业"));
        walker.run("back");
        assertTrue(walker.screenTexts().contains("金融从业-证券从业"));

        walker.run("tap:+");
        // rv_top lists the chosen banks: the original one and the one just added; the delete icon
        // of the second row removes the new one.
        RecyclerView chosen = walker.foreground().findViewById(R.id.rv_top);
        assertEquals(2, chosen.getAdapter().getItemCount());
        chosen.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        walker.settle();
        walker.run("back");
        String tabs = walker.screenTexts();
        assertFalse(tabs, tabs.contains("金融从业-证券从业"));
        assertTrue(tabs, tabs.contains("会计职称-中级会计"));
        // the server kept the change: the manager opened again lists one bank
        walker.run("tap:+");
        assertEquals(QuestionBankManagerActivity.class, walker.foreground().getClass());
        assertEquals(1, ((RecyclerView) walker.foreground().findViewById(R.id.rv_top)).getAdapter().getItemCount());
    }

    @Test
    public void aBankThatAGuestFailedToAddCanBeAddedAfterLogin() {
        // No login here: choosing a bank as a guest opens LoginActivity instead of adding it, and
        // after signing in the app is back in the bank manager, where the same tap now adds the
        // bank.
        Walker walker = new Walker(Robolectric.buildActivity(MainActivity.class).setup());
        walker.run("tap:真题;tap:+;tap:金融从业;tap:证券从业");
        assertEquals(LoginActivity.class, walker.foreground().getClass());
        walker.run("type:#et_phone=" + USER_2 + ";type:#et_password=12345678;tap:#iv_agreement;tap:#tv_login");
        if (walker.foreground() instanceof LoginActivity) {
            walker.run("tap:#tv_get");
            walker.run("type:#et_code=" + TestServer.get().smsCode(USER_2) + ";tap:#tv_login");
        }
        assertEquals(QuestionBankManagerActivity.class, walker.foreground().getClass());
        walker.run("tap:证券从业");
        assertTrue(walker.screenTexts().contains("金融从业-证券从业"));
    }

    /** No screen of the app shows PracticeFragment; here it is put on the main screen by hand. */
    @Test
    public void coursePracticeListsTheSetsOfTheUsersCourses() {
        Walker walker = loggedIn(USER_1);
        ((MainActivity) walker.foreground()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PracticeFragment()).commitNow();
        walker.settle();
        walker.run("tap:经济法基础入门;tap:第二章 课后练习");
        // The second chapter's set is locked; its message is read from the toast's view.
        assertTrue(AppTestSupport.texts(ShadowToast.getLatestToast().getView()).contains("该习题集还没有解锁"));
        walker.run("tap:第一章 课后练习");
        assertEquals(DoExercisesActivity.class, walker.foreground().getClass());
        // The first chapter's set opens the exercise screen at question 1 of 2.
        assertTrue(walker.screenTexts().contains("第一章 课后练习\n答题卡\n1\n/2题"));
    }

    @Test
    public void paperAnsweredAndSubmittedIsScoredPerQuestion() {
        Walker walker = loggedIn(USER_1);
        List<CommitAnswerSuccessEvent> commits = new ArrayList<>();
        // Subscribed before the paper opens so the event posted on submit is caught, and disposed
        // right after submit so later events do not land in commits.
        Disposable events = RxBus.getInstance().toFlowable(CommitAnswerSuccessEvent.class).subscribe(commits::add);
        walker.run("tap:真题;tap:会计职称-初级会计;tap:试卷;tap:2023年初级会计实务真题");
        assertEquals(DoExercisesActivity.class, walker.foreground().getClass());
        // the stem reaches the question's X5WebView
        WebView stem = (WebView) ((android.view.ViewGroup) walker.foreground().findViewById(R.id.webView)).getChildAt(0);
        assertTrue(shadowOf(stem).getLastLoadDataWithBaseURL().data.contains("会计的基本职能是"));

        // single right, multiple right, judgement wrong, single right, multiple with one of two
        walker.run("tap:#iv_collect");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        walker.run("tap:核算与监督;tap:下一题;tap:可靠性;tap:相关性;tap:及时性;tap:下一题;tap:正确;tap:下一题;"
                + "tap:流动资产;tap:下一题;tap:库存现金;tap:答题卡");
        // The sheet shows each question number with the letters chosen, the judgement answered as
        // A, and a 资产 heading before questions 4 and 5.
        assertTrue(walker.screenTexts().contains("1A\n2ABC\n3A\n资产\n4A\n5A"));
        // Tapping a sheet entry goes back to that question; ID 102 is the second.
        walker.run("tap:2ABC");
        assertTrue(walker.screenTexts().contains("( ID : 102 )"));
        walker.run("tap:答题卡;tap:提交");
        events.dispose();
        assertEquals(CheckReportActivity.class, walker.foreground().getClass());
        // 3 right of 5 questions gives 60%.
        assertTrue(walker.screenTexts().contains("答对3题，正确率60%"));
        List<Integer> right = new ArrayList<>();
        for (Object o : items(walker, R.id.rv_answer)) {
            // Only CONTENT rows carry a question result; rows of any other item type are skipped.
            if (((ExercisesCheckResultBean) o).getItemType() == ExercisesCheckResultBean.CONTENT) {
                right.add(((ExercisesCheckResultBean) o).getIs_right());
            }
        }
        // Per question: right, right, wrong, right, wrong, matching the answers given above.
        assertEquals(List.of(1, 1, 0, 1, 0), right);
        assertEquals(1, commits.size());
        // Exactly one commit event, for category 11 and not from the question module.
        assertEquals(11, commits.get(0).categoryId);
        assertFalse(commits.get(0).isQuestionModule);

        walker.run("back");
        // Back on the paper list, the paper now shows as completed.
        assertTrue(walker.screenTexts().contains("2023年初级会计实务真题\n已完成"));
    }

    @Test
    public void leavingAskedToSaveAndTheSavedPracticeContinuesWithItsAnswers() {
        Walker walker = loggedIn(USER_2);
        // A tag on the tab opens its practice history, which offers a new practice.
        walker.run("tap:真题;tap:资产");
        assertEquals(PracticeHistoryActivity.class, walker.foreground().getClass());
        assertTrue(walker.screenTexts().contains("开始新练习"));
        // Going back after one answer raises the save prompt; confirming keeps the practice in the
        // history as unfinished with a continue button.
        walker.run("tap:开始新练习;tap:流动资产;back");
        assertTrue(walker.screenTexts().contains("您未保存答题进度，是否保存？"));
        walker.run("tap:是");
        assertEquals(PracticeHistoryActivity.class, walker.foreground().getClass());
        String history = walker.screenTexts();
        assertTrue(history, history.contains("资产专项练习\n未完成") && history.contains("继续练习"));

        walker.run("tap:继续练习;tap:答题卡");
        assertEquals(AnswerSheetActivity.class, walker.foreground().getClass());
        // Continuing restores the saved state: question 1 answered A, question 2 still blank.
        assertTrue(walker.screenTexts().contains("资产\n1A\n2\n"));
    }

    /** Submits an answer to question 101 (tag 1) through the app's Api and opens the report. */
    private static Walker reportOfQuestion101(String phone) {
        loggedIn(phone);
        // One answer in category 11, tag 1, no questionnaire, 30 seconds, marked complete: option
        // 1012 with content 1B for question 101.
        RequestCommitAnswerBody body = new RequestCommitAnswerBody();
        body.setCategory_id("11");
        body.setTag_id("1");
        body.setQuestionnaire_id("0");
        body.setAnswer_time("30");
        body.setIs_complete("1");
        RequestCommitAnswerBody.QuestionsBean answer = new RequestCommitAnswerBody.QuestionsBean();
        answer.setId("101");
        answer.setOption_id("1012");
        answer.setContent("1B");
        answer.setAnswer_time("30");
        body.setQuestions(Collections.singletonList(answer));
        // blockingFirst waits on the test thread for the new sheet id and throws if the call
        // fails.
        int sheetId = api().commitAnswerNoSheetId(body).blockingFirst().getData().getSheet_id();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckReportActivity.class).putExtra("sheet_id", sheetId);
        // The walker from loggedIn is dropped, as only its login is needed; the report opens as a
        // new activity for that sheet.
        return new Walker(Robolectric.buildActivity(CheckReportActivity.class, intent).setup());
    }

    @Test
    public void analysisShowsTheAnswerAndUnlocksAVideoWithPointsInPlace() {
        Walker walker = reportOfQuestion101(USER_1);
        // Answer 1B to question 101 is wrong, so no question is right.
        assertTrue(walker.screenTexts().contains("答对0题"));
        walker.run("tap:1B");
        assertEquals(ExercisesAnalysisActivity.class, walker.foreground().getClass());
        String word = walker.screenTexts();
        // The analysis shows the type, the question id, the tag heading and the 30-second answer
        // time as 00分30秒.
        assertTrue(word, word.contains("单选题\n( ID : 101 )") && word.contains("考点") && word.contains("00分30秒"));

        // Points before buying; paying with points must lower them by exactly 200.
        int points = MyApplication.getInstance().getmUserInfo().getIntegral();
        walker.run("tap:视频解析");
        assertTrue(walker.screenTexts().contains("付费观看"));
        walker.run("tap:#ll_video_pay_integral");
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(points - 200, MyApplication.getInstance().getmUserInfo().getIntegral());
        // The newest points record describes the purchase with the question stem.
        assertEquals("购买视频解析：会计的基本职能是（ ）。", api().getReordes("1").blockingFirst().getList().getData().get(0).getDesc());
        assertEquals(View.VISIBLE, walker.foreground().findViewById(R.id.rl_video_play).getVisibility());
        assertFalse(walker.screenTexts().contains("付费观看"));
    }

    /** From the collections a question opens alone, at its place in the paper: here the second. */
    @Test
    public void aCollectedSecondQuestionIsUncollectedInItsAnalysis() {
        loggedIn(USER_1);
        // Collecting question 102 through the Api; the newest record in the server's
        // question_collects store is last, and its id becomes collect_id.
        api().collectExercises("102", "1", "1").blockingFirst();
        JsonArray collects = JsonParser.parseString(TestServer.get().kept("question_collects")).getAsJsonArray();
        int collectId = collects.get(collects.size() - 1).getAsJsonObject().get("id").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesAnalysisActivity.class)
                .putExtra("question_id", 102).putExtra("position", 1).putExtra("collect_id", collectId);
        Walker walker = new Walker(Robolectric.buildActivity(ExercisesAnalysisActivity.class, intent).setup());
        walker.run("tap:#iv_collect");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutEnoughPointsAnExplanationStaysLocked() {
        Walker walker = reportOfQuestion101(USER_2);
        RequestPayBody body = new RequestPayBody();
        body.question_id = "101";
        body.question_explain_type = "1";
        HttpException lacking = null;
        try {
            // Paying directly through the Api must fail with HTTP 400 for user 2, whose points
            // fall short; blockingFirst rethrows the HttpException.
            api().requestIntegralPay(body).blockingFirst();
        } catch (HttpException e) {
            lacking = e;
        }
        assertEquals(400, lacking.code());
        walker.run("tap:1B;tap:视频解析;tap:付费观看;tap:积分支付");
        assertEquals(AnalysisPayActivity.class, walker.foreground().getClass());
        // On the pay screen the points option is not clickable, and going back leaves the
        // explanation locked.
        assertFalse(walker.foreground().findViewById(R.id.ll_integral_pay).isClickable());
        walker.run("back");
        assertTrue(walker.screenTexts().contains("付费观看"));
    }

    @Test
    public void audioExplanationPaidWithPointsUnlocksAndPlays() {
        Walker walker = reportOfQuestion101(USER_1);
        walker.run("tap:1B;tap:音频解析;tap:付费收听;tap:支付宝支付;tap:立即支付");
        // The Alipay route ends with the toast that the user cancelled midway; paying with points
        // afterwards still works.
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        walker.run("tap:积分支付;tap:立即支付");
        assertEquals(ExercisesAnalysisActivity.class, walker.foreground().getClass());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, walker.foreground().findViewById(R.id.rl_voice_play).getVisibility());
        walker.run("tap:#iv_voice_pause");
        // After purchase the voice player is shown and its pause button starts the shared player.
        assertTrue(PlayerUtil.getInstance().getMediaPlayer().isPlaying());
    }

    /** Audio played on question 1, then on question 2: the player lets the first go and loads the second's. */
    @Test
    public void audioOfASecondQuestionReplacesTheFirst() {
        Walker walker = loggedIn(USER_1);
        try {
            walker.run("tap:真题;tap:会计职称-初级会计;tap:试卷;tap:2023年初级会计实务真题;tap:核算与监督;tap:下一题;tap:可靠性;"
                    + "tap:相关性;tap:及时性;tap:下一题;tap:正确;tap:下一题;tap:流动资产;tap:下一题;tap:库存现金;tap:答题卡;tap:提交;"
                    + "tap:1A;tap:音频解析;tap:付费收听;tap:积分支付;tap:立即支付;tap:#iv_voice_pause");
            MediaPlayer first = PlayerUtil.getInstance().getMediaPlayer();
            // Dragging across rv_analysis from 90% to 10% of its width moves to the next question,
            // 102.
            walker.run("drag:#rv_analysis=0.9,0.5,0.1,0.5");
            assertTrue(walker.screenTexts().contains("( ID : 102 )"));
            walker.run("tap:音频解析;tap:付费收听;tap:积分支付;tap:立即支付;tap:#iv_voice_pause");
            MediaPlayer second = PlayerUtil.getInstance().getMediaPlayer();
            // The first player has reached the END state, and the new one is set to question 102's
            // audio on the test server and is playing.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
            assertEquals(DataSource.toDataSource(TestServer.get().url() + "files/explain-102.mp3"), shadowOf(second).getDataSource());
            assertTrue(second.isPlaying());
        } finally {
            // the paper is done and both explanations bought: the other cases start from the seed
            TestServer.get().reset();
        }
    }
}

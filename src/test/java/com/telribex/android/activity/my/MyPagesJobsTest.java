/*
 * Robolectric tests of the account pages: messages, points records, collections, addresses, the
 * address export and customer service. Each test logs in on a fresh install, uses the MyPages
 * helpers to open screens and tap visible text, and reads adapter data through items. Changes are
 * checked by reopening a screen, because a new activity reloads its list from the server. A few
 * steps click views by id instead, where the target has no text of its own or shares its text with
 * other views.
 */
package com.telribex.android.activity.my;

import static com.telribex.android.activity.my.MyPages.items;
import static com.telribex.android.activity.my.MyPages.logIn;
import static com.telribex.android.activity.my.MyPages.next;
import static com.telribex.android.activity.my.MyPages.open;
import static com.telribex.android.activity.my.MyPages.shown;
import static com.telribex.android.activity.my.MyPages.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.AppTestSupport;
import com.telribex.android.R;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.my.address.AddAddressActivity;
import com.telribex.android.activity.my.address.ExportAddressActivity;
import com.telribex.android.activity.my.address.ExportCourseActivity;
import com.telribex.android.activity.my.address.MyAddressActivity;
import com.telribex.android.activity.my.connectservice.ServiceActivity;
import com.telribex.android.activity.my.integral.IntegralRecordActivity;
import com.telribex.android.activity.my.message.MessageDetailActivity;
import com.telribex.android.activity.my.message.MessageListActivity;
import com.telribex.android.activity.my.mycollect.MyCollectActivity;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.bean.CollectCourseBean;
import com.telribex.android.bean.CollectExercisesBean;
import com.telribex.android.bean.UserMessageBean;

import lib.beebird.util.file.DirMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Messages, points records, collections, addresses, the admin export, customer service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MyPagesJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.install();
        // Unlike the course tests, no permissions are granted here. The service test grants its
        // own right before it needs them.
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Removes what install set up so the next test starts clean.
        AppTestSupport.uninstall();
    }

    /**
     * Linear search of the loaded message data by id. It returns null while the message sits on a
     * page that has not been loaded, and the first assertion of the paging test uses exactly that.
     */
    private static UserMessageBean message(Activity list, int id) {
        for (UserMessageBean m : MyPages.<UserMessageBean>items(list, R.id.rv_message)) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void messagesArePagedAndReadingOneClearsItsUnreadStateOnTheServer() {
        MessageListActivity list = open(MessageListActivity.class);
        // The first page holds five messages, and message 1 is not among them.
        assertEquals(5, items(list, R.id.rv_message).size());
        assertEquals(null, message(list, 1));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoLoadMore();
        AppTestSupport.settle();
        // Message 1 arrives unread.
        assertEquals(0, message(list, 1).getIs_read());

        tap(list, "欢迎来到网校，祝学习顺利！");
        // Tapping the message's text opens its detail screen, which counts as reading it.
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        assertTrue(shown(detail), shown(detail).contains("欢迎加入学习"));

        MessageListActivity again = open(MessageListActivity.class);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) again.findViewById(R.id.refresh_layout)).autoLoadMore();
        AppTestSupport.settle();
        // After a reload, only the opened message reads 1, and message 2 is still 0, so the read
        // state was changed for one message on the server.
        assertEquals(1, message(again, 1).getIs_read());
        assertEquals(0, message(again, 2).getIs_read());
    }

    @Test
    public void pointsRecordsComeFromTheServer() {
        IntegralRecordActivity records = open(IntegralRecordActivity.class);
        String text = shown(records);
        // Both kinds of record and their point amounts come straight from the server's list.
        assertTrue(text, text.contains("每日签到") && text.contains("+200") && text.contains("注册赠送") && text.contains("+300"));
    }

    @Test
    public void collectionsListOpenAndDeleteSeveral() {
        MyCollectActivity collect = open(MyCollectActivity.class);
        List<CollectCourseBean> courses = items(collect, R.id.rv_course);
        List<CollectExercisesBean> questions = items(collect, R.id.rv_practice);
        int courseCount = courses.size();
        int questionCount = questions.size();
        // The test needs at least two collected courses and one collected question.
        assertTrue(courseCount >= 2 && questionCount >= 1);
        tap(collect, courses.get(0).getTitle());
        // Tapping a collected course opens the course apply screen.
        assertEquals(CourseApplyActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());

        tap(collect, "编辑");
        tap(collect, "删除");
        // Deleting in edit mode with nothing chosen is refused with a toast.
        assertEquals("请选择需要取消收藏的课程", ShadowToast.getTextOfLatestToast());
        tap(collect, "全选");
        tap(collect, "删除");
        // Choose all followed by delete removes every course from the list on screen.
        assertEquals(0, courses.size());

        MyCollectActivity again = open(MyCollectActivity.class);
        assertEquals(0, items(again, R.id.rv_course).size());
        // The reload confirms the server dropped the courses and kept every collected question.
        assertEquals(questionCount, items(again, R.id.rv_practice).size());
        ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.vp_bottom)).setCurrentItem(1);
        tap(again, "编辑");
        // findViewById returns the first iv_choose in the list's tree, so exactly one question
        // gets chosen, and that gives the count of questionCount - 1.
        again.findViewById(R.id.rv_practice).findViewById(R.id.iv_choose).performClick();
        tap(again, "删除");
        AppTestSupport.settle();
        assertEquals(questionCount - 1, items(open(MyCollectActivity.class), R.id.rv_practice).size());
    }

    /**
     * Returns the first address whose recipient equals the given name, or null.
     */
    private static AddressBean.DataBean byRecipient(Activity list, String recipient) {
        for (AddressBean.DataBean a : MyPages.<AddressBean.DataBean>items(list, R.id.rv_address)) {
            if (a.recipient.equals(recipient)) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void addressesAddSetDefaultDeleteAndPickForPayment() {
        MyAddressActivity list = open(MyAddressActivity.class);
        tap(list, "新增地址");
        AddAddressActivity add = next(list, AddAddressActivity.class);
        ((android.widget.EditText) add.findViewById(R.id.et_name)).setText("测试收件人");
        ((android.widget.EditText) add.findViewById(R.id.et_number)).setText("13700000001");
        tap(add, "确定");
        // Confirming without a region is refused before anything is sent.
        assertEquals("请选择省市", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tvAddress).performClick();
        // The region picker opens in its own window, and confirming it unchanged keeps its first
        // choice, which gives the text checked next.
        tap(MyPages.topWindow(), "确定");
        assertEquals("北京市北京市东城区", ((android.widget.TextView) add.findViewById(R.id.tvAddress)).getText().toString());
        ((android.widget.EditText) add.findViewById(R.id.et_detail_address)).setText("文一路9号");
        // tvSure is clicked by id, and settle then lets the save request finish.
        add.findViewById(R.id.tvSure).performClick();
        AppTestSupport.settle();
        // The latest toast is the failure message, so a refused save shows its reason.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), add.isFinishing());

        list = open(MyAddressActivity.class);
        AddressBean.DataBean added = byRecipient(list, "测试收件人");
        // The stored address is the region text followed by the detail text, with no separator.
        assertEquals("北京市北京市东城区文一路9号", added.address);
        int oldDefaults = 0;
        for (AddressBean.DataBean a : MyPages.<AddressBean.DataBean>items(list, R.id.rv_address)) {
            oldDefaults += a.isDefault;
        }
        // isDefault is 0 or 1, so the sum counts the default addresses. Before the change there is
        // exactly one.
        assertEquals(1, oldDefaults);
        // The data index is used as the child index. This holds only while the list is laid out
        // from its first row, which the tall screen ensures.
        int row = items(list, R.id.rv_address).indexOf(added);
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv_address)).getChildAt(row)
                .findViewById(R.id.ivSelect).performClick();
        AppTestSupport.settle();
        assertEquals("设置默认地址成功", ShadowToast.getTextOfLatestToast());
        MyAddressActivity reloaded = open(MyAddressActivity.class);
        for (AddressBean.DataBean a : MyPages.<AddressBean.DataBean>items(reloaded, R.id.rv_address)) {
            // After the reload, the new address is the only default. The recipient names which row
            // failed.
            assertEquals(a.recipient, a.addressId == added.addressId ? 1 : 0, a.isDefault);
        }

        // Type 2 opens the list for picking: tapping an address sets a result code and puts the
        // chosen bean in the result intent, without editing anything.
        MyAddressActivity pick = open(MyAddressActivity.class, new Intent().putExtra("type", 2));
        tap(pick, "测试收件人");
        assertEquals(MyAddressActivity.ADDRESS_RESULT_COURSE_CODE, shadowOf(pick).getResultCode());
        assertEquals(added.addressId, ((AddressBean.DataBean) shadowOf(pick).getResultIntent()
                .getSerializableExtra("addressItem")).addressId);

        // reloaded is still open and its data still has the new address, so its row is used for
        // the delete.
        int before = items(reloaded, R.id.rv_address).size();
        int at = items(reloaded, R.id.rv_address).indexOf(byRecipient(reloaded, "测试收件人"));
        ((androidx.recyclerview.widget.RecyclerView) reloaded.findViewById(R.id.rv_address)).getChildAt(at)
                .findViewById(R.id.tvDelete).performClick();
        // The delete asks for confirmation in a dialog, and the count only drops after confirming.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertEquals(before - 1, items(open(MyAddressActivity.class), R.id.rv_address).size());
    }

    @Test
    public void editingAnAddressAndSavingItUnchangedKeepsItsText() {
        MyAddressActivity list = open(MyAddressActivity.class);
        tap(list, "新增地址");
        AddAddressActivity add = next(list, AddAddressActivity.class);
        ((android.widget.EditText) add.findViewById(R.id.et_name)).setText("编辑收件人");
        ((android.widget.EditText) add.findViewById(R.id.et_number)).setText("13700000002");
        add.findViewById(R.id.tvAddress).performClick();
        tap(MyPages.topWindow(), "确定");
        ((android.widget.EditText) add.findViewById(R.id.et_detail_address)).setText("文一路9号");
        add.findViewById(R.id.tvSure).performClick();
        AppTestSupport.settle();

        list = open(MyAddressActivity.class);
        int row = items(list, R.id.rv_address).indexOf(byRecipient(list, "编辑收件人"));
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv_address)).getChildAt(row)
                .findViewById(R.id.tvEdit).performClick();
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        // Saving the edit screen without changing anything must finish it and keep the combined
        // address text exactly as it was.
        edit.findViewById(R.id.tvSure).performClick();
        AppTestSupport.settle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), edit.isFinishing());
        assertEquals("北京市北京市东城区文一路9号", byRecipient(open(MyAddressActivity.class), "编辑收件人").address);
    }

    @Test
    public void exportWritesOneEntryPerUserOfTheGiftCourse() throws Exception {
        // DirMgr keeps the storage root of the first app of this JVM; this test's app has its own.
        DirMgr.instance().setRootDir(RuntimeEnvironment.getApplication().getExternalCacheDir().getParent());
        // Relies on the root directory being set just above, because the export file is read back
        // from fileDir later.
        ExportCourseActivity courses = open(ExportCourseActivity.class);
        // the gift course is on the second page of the newest-first list
        ((SmartRefreshLayout) courses.findViewById(R.id.refresh_layout)).autoLoadMore();
        AppTestSupport.settle();
        String text = shown(courses);
        // Once the next page is loaded, the gift course is shown and the other course name is not.
        assertTrue(text, text.contains("基金法律法规精讲") && !text.contains("初级会计实务精讲班"));
        tap(courses, "基金法律法规精讲");
        ExportAddressActivity export = next(courses, ExportAddressActivity.class);
        // Two users have an address for this course.
        assertEquals(2, items(export, R.id.rv_address).size());

        // The top-right icon asks for confirmation first; confirming writes the file and starts a
        // share chooser.
        export.findViewById(R.id.iv_right_icon).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent chooser = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file's URI is the stream extra of the send intent that the chooser wraps.
        Uri file = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The file name is not ASCII, so the URI text holds it percent-encoded, and Uri.encode
        // builds the same form to compare against.
        assertTrue(file.toString(), file.toString().endsWith(Uri.encode("收货地址_基金法律法规精讲.txt")));
        String written = new String(Files.readAllBytes(Paths.get(DirMgr.instance().fileDir(), "收货地址_基金法律法规精讲.txt")),
                StandardCharsets.UTF_8);
        // Each entry starts with its number in brackets, followed by the recipient and phone
        // lines. Having "(2)" but no "(3)" means exactly two entries, which matches the two rows
        // on screen.
        assertTrue(written, written.startsWith("(1)\n收件人：学员小明\n联系电话：13800000001\n"));
        assertTrue(written, written.contains("(2)\n收件人：学员小红\n") && !written.contains("(3)"));
    }

    @Test
    public void serviceShowsTheFaqAndOpensTheChatWithTheChosenAnswer() {
        ServiceActivity service = open(ServiceActivity.class);
        assertTrue(shown(service), shown(service).contains("如何申请发票？"));
        // Granted before the FAQ tap. The explanation dialog still appears and has to be confirmed
        // before the chat starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WAKE_LOCK, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO);
        tap(service, "如何申请发票？");
        View explanation = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.texts(explanation).contains("权限申请说明"));
        tap(explanation, "确认");
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chosen FAQ's answer is handed to the chat as the text to send first.
        assertEquals("在我的课程中点击申请发票，填写抬头和邮箱。", chat.getStringExtra(MQConversationActivity.PRE_SEND_TEXT));
        @SuppressWarnings("unchecked")
        Map<String, String> client = (Map<String, String>) chat.getSerializableExtra(MQConversationActivity.CLIENT_INFO);
        // The client info map carries the logged-in user's name.
        assertEquals("学员小明", client.get("name"));
        assertEquals("1", chat.getStringExtra(MQConversationActivity.CUSTOMIZED_ID));
        // Building the chat from that same intent must show some text.
        assertFalse(shown(open(MQConversationActivity.class, chat)).isEmpty());
    }
}

/*
 * Drives the GoClass small-class classroom as a logged-in user, reached from my courses through a
 * course's small-class lesson. The tests check the whiteboard that opens, and drawing with undo,
 * redo and clear. They also check that shape and style choices change the tool state held by the
 * ZegoWhiteboardManager singleton, and that saving the board as an image goes through the storage
 * permission flow. Tests run on a 360dp by 1280dp screen, and every action is followed by settle
 * so the results can be read.
 */
package com.telribex.android.activity.my;

import static com.telribex.android.activity.my.MyPages.logIn;
import static com.telribex.android.activity.my.MyPages.next;
import static com.telribex.android.activity.my.MyPages.open;
import static com.telribex.android.activity.my.MyPages.shown;
import static com.telribex.android.activity.my.MyPages.tap;
import static com.telribex.android.activity.my.MyPages.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.AppTestSupport;
import com.telribex.android.Walker;
import com.telribex.android.activity.my.mycourse.MyCourseActivity;
import com.telribex.android.activity.my.mycourse.course.CourseDetailActivity;

import im.zego.goclass.R;
import im.zego.goclass.activities.GoClassMainActivity;
import im.zego.goclass.classroom.ClassRoomManager;
import im.zego.goclass.widget.ZegoWhiteboardViewHolder;
import im.zego.zegowhiteboard.ZegoWhiteboardManager;
import im.zego.zegowhiteboard.core.ZegoWhiteboardContentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/** The small class's classroom, its whiteboard and toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ClassroomJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.install();
        // Every test starts logged in with this phone number and password before walking into the
        // classroom.
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    /** From my courses through the course page's small-class lesson into the classroom. */
    private static GoClassMainActivity classroom() {
        MyCourseActivity mine = open(MyCourseActivity.class);
        tap(mine, "基金法律法规精讲");
        CourseDetailActivity detail = next(mine, CourseDetailActivity.class);
        // The chapter is tapped before its lesson, and the lesson's tap starts the classroom
        // activity that next then returns.
        tap(detail, "第二章 小班课");
        tap(detail, "第三讲 职业道德");
        return next(detail, GoClassMainActivity.class);
    }

    private static ZegoWhiteboardContentView board(View view) {
        // Searches depth-first in child order and returns the first board found, or null when the
        // tree holds none.
        if (view instanceof ZegoWhiteboardContentView) {
            return (ZegoWhiteboardContentView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ZegoWhiteboardContentView found = board(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the classroom's board holds, as AppTestSupport prints it. */
    private static String holds(GoClassMainActivity room) {
        return AppTestSupport.board(board(room.findViewById(R.id.whiteboard_holder)));
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // Also used with equal start and end points, which acts as a touch on a single spot, as
        // the style lists below need.
        Walker.drag(view, x1, y1, x2, y2);
        AppTestSupport.settle();
    }

    @Test
    public void theSmallClassOpensTheClassroomWithAWhiteboard() {
        GoClassMainActivity room = classroom();
        ZegoWhiteboardViewHolder holder = room.findViewById(R.id.whiteboard_holder);
        assertTrue(holder.getCurrentWhiteboardView() != null);
        // The holder's current board must be the same one that the room service reports as
        // current.
        assertEquals(holder.getCurrentWhiteboardID(), ClassRoomManager.INSTANCE.getRoomService().getCurrentWhiteboardID());
        String screen = shown(room);
        // The screen text lists the room, the student, the toolbar labels in order, and the
        // still-empty first board.
        assertTrue(screen, screen.contains("教室 1\n学员小明\n选择\n画笔\n图形\n文字\n样式\n橡皮\n清空\n撤销\n重做\n保存\n上传\n白板 1: (empty)"));
    }

    @Test
    public void thePenDrawsAGraphicThatUndoRemovesAndRedoRestores() {
        GoClassMainActivity room = classroom();
        tap(room, "画笔");
        drag(room.findViewById(R.id.whiteboard_holder), 0.2f, 0.1f, 0.6f, 0.3f);
        // A pen drag leaves one PATH; undo removes it, redo brings it back, and clear empties the
        // board again.
        assertEquals("白板 1: PATH", holds(room));
        tap(room, "撤销");
        assertEquals("白板 1: (empty)", holds(room));
        tap(room, "重做");
        assertEquals("白板 1: PATH", holds(room));
        tap(room, "清空");
        assertEquals("白板 1: (empty)", holds(room));
    }

    @Test
    public void aShapeOrAStyleChangesTheToolTheManagerHolds() {
        GoClassMainActivity room = classroom();
        ZegoWhiteboardManager manager = ZegoWhiteboardManager.getInstance();
        tap(room, "图形");
        tap(topWindow(), "矩形");
        // Picking the rectangle in the shape popup sets the manager's tool type to 16 and moves
        // the selection from pen to shape.
        assertEquals(16, manager.getToolType());
        assertTrue(room.findViewById(R.id.shape).isSelected() && !room.findViewById(R.id.pen).isSelected());
        drag(room.findViewById(R.id.whiteboard_holder), 0.2f, 0.1f, 0.5f, 0.2f);
        assertEquals("白板 1: RECT", holds(room));

        tap(room, "样式");
        View style = topWindow();
        // Reads bold before the click, so the toggle is checked whichever state it starts in.
        boolean bold = manager.isFontBold();
        style.findViewById(R.id.item_style_font_bold).performClick();
        assertEquals(!bold, manager.isFontBold());
        RecyclerView colors = style.findViewById(R.id.style_color_recyclerview);
        // Touching the fourth item, at index 3, of each style list sets the brush color, and then
        // the brush size to 18.
        drag(colors.getChildAt(3), 0.5f, 0.5f, 0.5f, 0.5f);
        assertEquals(Color.parseColor("#0044FF"), manager.getBrushColor());
        RecyclerView widths = style.findViewById(R.id.style_lineWidth_recyclerview);
        drag(widths.getChildAt(3), 0.5f, 0.5f, 0.5f, 0.5f);
        assertEquals(18, manager.getBrushSize());
    }

    @Test
    public void saveAsImageWritesAPngOfTheBoardOnceStorageIsAllowed() throws Exception {
        GoClassMainActivity room = classroom();

        // refused for good: the dialog leads to the settings
        tap(room, "保存");
        // Two permissions are requested, so the result must carry two grant codes; denying both
        // shows the dialog that leads to the app's settings page.
        ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.texts(dialog).contains("无法保存图片"));
        tap(dialog, "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(room).getNextStartedActivity().getAction());

        // allowed: the board as a PNG of the holder's size
        tap(room, "保存");
        asked = shadowOf(room).getLastRequestedPermission();
        // Granting through the shadow before delivering the result means any later permission
        // check also sees them granted.
        shadowOf(room.getApplication()).grantPermissions(asked.requestedPermissions);
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存：") && toast.endsWith("/白板 1.png"));
        // The saved file's path is the toast text that follows the prefix.
        File png = new File(toast.substring("图片已保存：".length()));
        View holder = room.findViewById(R.id.whiteboard_holder);
        try (DataInputStream in = new DataInputStream(new FileInputStream(png))) {
            // DataInputStream reads big-endian ints, matching PNG. The first four bytes are the
            // start of the PNG signature. Skipping 12 passes the rest of the signature and the
            // IHDR length and type, which leaves the width and height next.
            assertEquals(0x89504e47, in.readInt());
            in.skipBytes(12);
            assertEquals(holder.getWidth(), in.readInt());
            assertEquals(holder.getHeight(), in.readInt());
        }

        // allowed from then on: saved at once
        ShadowToast.reset();
        tap(room, "保存");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存："));
    }
}

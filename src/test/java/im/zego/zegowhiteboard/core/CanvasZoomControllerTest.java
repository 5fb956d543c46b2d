/*
 * Checks CanvasZoomController on a 1000x800 view. Scaling keeps the pinch focus fixed on screen,
 * touch coordinates are mapped back into board space, and the scale is capped. When panning at
 * scale 2, the translation is clamped so the board still covers the view.
 */
package im.zego.zegowhiteboard.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The whiteboard's zoom: the pinch keeps its focus in place, pans stay in bounds, touches map back to the board. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanvasZoomControllerTest {
    private CanvasZoomController zoom;

    @Before
    public void setUp() {
        View board = new View(RuntimeEnvironment.getApplication());
        board.layout(0, 0, 1000, 800);
        zoom = new CanvasZoomController(board);
        zoom.setViewSize(1000, 800);
    }

    @Test
    public void pinchKeepsItsFocusAndMapsTouchesBackToTheBoard() {
        // From scale 1, scaling by 2 about (100,50) sets the translation to focus×(1−2), which is
        // (−100,−50), so that point stays where it was.
        zoom.scaleAt(100, 50, 2f);
        assertEquals(2f, zoom.getScale(), 0f);
        assertEquals(-100f, zoom.getTranX(), 0f);
        assertEquals(-50f, zoom.getTranY(), 0f);

        MotionEvent touch = event(MotionEvent.ACTION_DOWN, 300, 250);
        // The touch is mapped back as (screen − translation) / scale: (300+100)/2 = 200 and
        // (250+50)/2 = 150.
        zoom.transformEvent(touch);
        assertEquals(200f, touch.getX(), 0.01f);
        assertEquals(150f, touch.getY(), 0.01f);

        // Asking for 5 leaves the scale at 3, the cap.
        zoom.scaleAt(100, 50, 5f);
        assertEquals(3f, zoom.getScale(), 0f);
    }

    @Test
    public void panWhileZoomedStaysOnTheBoard() {
        zoom.scaleAt(0, 0, 2f);
        zoom.finishScaling();

        zoom.onTouchEvent(event(MotionEvent.ACTION_DOWN, 500, 400));
        zoom.onTouchEvent(event(MotionEvent.ACTION_MOVE, -1500, 400));
        // At scale 2 the board is 2000 wide, so tranX is clamped to [−1000, 0]. A drag 2000 to the
        // left stops at −1000.
        assertEquals(-1000f, zoom.getTranX(), 0f);
        zoom.onTouchEvent(event(MotionEvent.ACTION_MOVE, 2000, 700));
        assertEquals(0f, zoom.getTranX(), 0f);
        // Dragging back right and down goes past both edges, so both translations are clamped to
        // 0.
        assertEquals(0f, zoom.getTranY(), 0f);
    }

    private static MotionEvent event(int action, float x, float y) {
        // The down time and event time are the same, which is all these single-point events need.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}

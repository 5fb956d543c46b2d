package im.zego.zegowhiteboard.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The eraser's hit rule: a finger near a graph, or passing over it between two moves, touches it. */
@RunWith(RobolectricTestRunner.class)
public class EraserToolTest {
    private final RectF bounds = new RectF(100, 100, 200, 150);

    @Test
    public void fingerNearOrPassingOverTheBoundsTouchesThem() {
        MotionEvent near = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 205, 155, 0);
        assertTrue(EraserTool.Hit.INSTANCE.isTouched(bounds, near));

        MotionEvent away = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 230, 155, 0);
        assertFalse(EraserTool.Hit.INSTANCE.isTouched(bounds, away));

        // a fast swipe: the move batches a point on the graph and ends beyond it
        MotionEvent swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 120, 0);
        swipe.addBatch(10, 150, 120, 1f, 1f, 0);
        swipe.addBatch(20, 300, 120, 1f, 1f, 0);
        assertTrue(EraserTool.Hit.INSTANCE.isTouched(bounds, swipe));
    }
}

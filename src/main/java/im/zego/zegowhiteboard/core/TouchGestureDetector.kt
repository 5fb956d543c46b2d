package im.zego.zegowhiteboard.core

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Turns a two-finger pinch into CanvasZoomController's zoom: at its start zoomAt with factor 1
 * (the view size and the focus are taken, the zoom listener is told), then scaleAt for each step,
 * and finishScaling at its end.
 */
class TouchGestureDetector(context: Context, private val controller: CanvasZoomController) {
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean =
            controller.zoomAt(detector.focusX, detector.focusY, 1f)

        override fun onScale(detector: ScaleGestureDetector): Boolean =
            controller.scaleAt(detector.focusX, detector.focusY, detector.scaleFactor)

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            controller.finishScaling()
        }
    }).apply {
        // A double tap and drag draws; it does not zoom.
        isQuickScaleEnabled = false
    }

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}

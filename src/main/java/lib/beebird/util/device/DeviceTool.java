/*
 * Converts density-independent pixels to screen pixels.
 */
package lib.beebird.util.device;

import android.content.Context;

public class DeviceTool {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dp * density + 0.5f);
    }
}

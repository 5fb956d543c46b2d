/*
 * Static entry point that creates a fresh MatrixService on each call and initializes it with the
 * given application and bundle.
 */
package lib.beebird.apm.matrix;

import android.app.Application;
import android.os.Bundle;

public class MatrixUtils {

    private static final String TAG = "MatrixUtils";

    public static void init(Application app, Bundle bundle){
        MatrixService service = new MatrixService();
        service.init(app,bundle);
    }
}

/*
 * Contract for starting a monitoring service from the application and an argument bundle.
 */
package lib.beebird.apm.matrix;

import android.app.Application;
import android.os.Bundle;

public interface IMatrixReport {

    void init(Application app, Bundle bundle);
}

/*
 * A ListView subclass that adds only the two common constructors and keeps all ListView behavior.
 */
package lib.beebird.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class EasyListView extends ListView {

    public EasyListView(Context context) {
        super(context);
    }

    public EasyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

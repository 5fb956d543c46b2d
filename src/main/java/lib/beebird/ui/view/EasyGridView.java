/*
 * A GridView subclass that adds only the two common constructors and keeps all GridView behavior.
 */
package lib.beebird.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class EasyGridView extends GridView {

    public EasyGridView(Context context) {
        super(context);
    }

    public EasyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

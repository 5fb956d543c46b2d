/*
 * An ArrayAdapter whose constructors copy the given array into a new ArrayList. The adapter's list
 * can then grow or shrink through add and remove, unlike a fixed-size list backed by the array. A
 * null array makes Collections.addAll throw.
 */
package lib.beebird.base.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @className ExpandArrayAdapter
 * <p>
 * Array Adapter 增强
 */
public class ExpandArrayAdapter<T> extends ArrayAdapter {

    /**
     * With a field id of 0, ArrayAdapter treats each whole row view as the TextView.
     */
    public ExpandArrayAdapter(Context context, int layoutId, Object[] items) {
        super(context, layoutId, 0, new ArrayList() {
            {
                Collections.addAll(this, items);
            }
        });
    }

    public ExpandArrayAdapter(Context context, int layoutId, int textViewResourceId, Object[] items) {
        super(context, layoutId, textViewResourceId, new ArrayList() {
            {
                Collections.addAll(this, items);
            }
        });
    }
}

/*
 * Serializable settings that ListActivity and ListFragment apply in initView: the adapter class to
 * build reflectively, the divider, the empty-view toggle, and a background color that defaults to
 * transparent.
 */
package lib.beebird.base.common;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import lib.beebird.base.NotProguard;
import lib.beebird.ui.adapter.EasyAdapter;

public class ListConfig implements Serializable, NotProguard {
    private static final long serialVersionUID = -2223986442154195143L;
    public Class<? extends EasyAdapter> adapterCls;
    public int dividerHeight;
    public Drawable dividerDrawable;
    public boolean enableEmptyView = true;
    public int bgColor = 0x00000000;
}

/*
 * Concrete video-playback binding: twenty views are found purely by id into a 21-slot array, with
 * the FrameLayout root in slot 0, and then passed to the parent's fields. There are no variables,
 * observed fields or includes, so the dirty mask has one bit. invalidateAll sets that bit and
 * requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ActivityClassVideoBindingImpl extends ActivityClassVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include, so mapBindings resolves views by id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 20 index the array that the private constructor casts into fields.
        sViewsWithIds.put(R.id.class_video, 1);
        sViewsWithIds.put(R.id.tv_no_view, 2);
        sViewsWithIds.put(R.id.rlView, 3);
        sViewsWithIds.put(R.id.rvGesture, 4);
        sViewsWithIds.put(R.id.scl, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.iv_left, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.stText, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.sb, 11);
        sViewsWithIds.put(R.id.ll_bottom_menu, 12);
        sViewsWithIds.put(R.id.iv_pause, 13);
        sViewsWithIds.put(R.id.tv_current_time, 14);
        sViewsWithIds.put(R.id.tv_total_time, 15);
        sViewsWithIds.put(R.id.tvDownloadHandout, 16);
        sViewsWithIds.put(R.id.tvScreen, 17);
        sViewsWithIds.put(R.id.tvRate, 18);
        sViewsWithIds.put(R.id.iv_full_screen, 19);
        sViewsWithIds.put(R.id.iv_screen_lock, 20);
    }
    /**
     * Starts fully set so pending work is reported until the constructor's invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.FrameLayout mboundView0;

    public ActivityClassVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root plus the twenty views listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityClassVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable object is watched, which leaves onFieldChange
        // without a case.
        super(bindingComponent, root, 0
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.telribex.android.view.VideoGestureRelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[11]
            , (com.telribex.android.view.ShowChangeLayout) bindings[5]
            , (com.telribex.android.view.ScrollTextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        // The root here is a FrameLayout, unlike the LinearLayout roots of the other screens.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the full-rebind flag, the only state this binding tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is simply a non-zero mask, since there is no nested binding to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything, as this layout has no variables to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole bind step: with no expressions, no view updates follow.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

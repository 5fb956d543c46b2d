/*
 * Connects the inflated open-class activity layout to typed view references, and passes binding
 * work down to one included notification layout. The static tables tell mapBindings where each
 * view goes in a 54-slot array. The constructor casts those slots into the superclass fields, then
 * calls invalidateAll to schedule the first pass. Dirty state lives in mDirtyFlags and is read and
 * written under the instance lock. invalidateAll and field-change callbacks set bits,
 * hasPendingBindings reads them, and executeBindings clears them and runs the included binding.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telribex.android.BR;
import com.telribex.android.R;

public class ActivityOpenClassBindingImpl extends ActivityOpenClassBinding {

    /**
     * Describes the layouts pulled in through include tags, so that mapBindings builds a child
     * binding for each one instead of storing a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot that mapBindings fills with that view. For example,
     * R.id.playView maps to 3, and the constructor reads bindings[3] as the video view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the length of the bindings array, giving slots 0 to 53. The highest slot used
        // below is 53, so the size must grow if a view with a new slot is added.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The include inside the view at slot 1 is stored at slot 2 as a
        // LayoutOfLiveNotificationBinding inflated from layout_of_live_notification. The
        // constructor reads slot 2 back as llNotification.
        sIncludes.setIncludes(1, 
            new String[] {"layout_of_live_notification"},
            new int[] {2},
            new int[] {R.layout.layout_of_live_notification});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playView, 3);
        sViewsWithIds.put(R.id.stText, 4);
        sViewsWithIds.put(R.id.tv_no_view, 5);
        sViewsWithIds.put(R.id.fl_vertical, 6);
        sViewsWithIds.put(R.id.rl_vertical, 7);
        sViewsWithIds.put(R.id.rl_play_menu, 8);
        sViewsWithIds.put(R.id.ll_vertical_top, 9);
        sViewsWithIds.put(R.id.iv_vertical_exit, 10);
        sViewsWithIds.put(R.id.iv_vertical_live_status, 11);
        sViewsWithIds.put(R.id.tv_vertical_title, 12);
        sViewsWithIds.put(R.id.iv_vertical_share, 13);
        sViewsWithIds.put(R.id.iv_vertical_refresh, 14);
        sViewsWithIds.put(R.id.iv_vertical_pause, 15);
        sViewsWithIds.put(R.id.iv_vertical_full_screen, 16);
        sViewsWithIds.put(R.id.ll_vertical_like, 17);
        sViewsWithIds.put(R.id.iv_vertical_like, 18);
        sViewsWithIds.put(R.id.tv_vertical_like_number, 19);
        sViewsWithIds.put(R.id.tv_vertical_total_time, 20);
        sViewsWithIds.put(R.id.sb_vertical, 21);
        sViewsWithIds.put(R.id.rl_first_replay, 22);
        sViewsWithIds.put(R.id.iv_cover, 23);
        sViewsWithIds.put(R.id.iv_play, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.tv_hint, 26);
        sViewsWithIds.put(R.id.tv_time, 27);
        sViewsWithIds.put(R.id.tv_live_person_number, 28);
        sViewsWithIds.put(R.id.ll_course_apply, 29);
        sViewsWithIds.put(R.id.refreshLayout, 30);
        sViewsWithIds.put(R.id.rv_im, 31);
        sViewsWithIds.put(R.id.ll_bottom_comment, 32);
        sViewsWithIds.put(R.id.et_vertical_comment, 33);
        sViewsWithIds.put(R.id.tv_send, 34);
        sViewsWithIds.put(R.id.fl_horizontal, 35);
        sViewsWithIds.put(R.id.danmaku_view, 36);
        sViewsWithIds.put(R.id.rl_horizontal, 37);
        sViewsWithIds.put(R.id.ll_horizontal_top, 38);
        sViewsWithIds.put(R.id.iv_horizontal_exit, 39);
        sViewsWithIds.put(R.id.tv_horizontal_title, 40);
        sViewsWithIds.put(R.id.iv_horizontal_share, 41);
        sViewsWithIds.put(R.id.ll_seek, 42);
        sViewsWithIds.put(R.id.sb_horizontal, 43);
        sViewsWithIds.put(R.id.ll_bottom_menu, 44);
        sViewsWithIds.put(R.id.tv_horizontal_total_time, 45);
        sViewsWithIds.put(R.id.iv_horizontal_pause, 46);
        sViewsWithIds.put(R.id.iv_horizontal_refresh, 47);
        sViewsWithIds.put(R.id.et_horizontal_content, 48);
        sViewsWithIds.put(R.id.iv_horizontal_comment, 49);
        sViewsWithIds.put(R.id.iv_horizontal_like, 50);
        sViewsWithIds.put(R.id.tvRate, 51);
        sViewsWithIds.put(R.id.iv_horizontal_full_screen, 52);
        sViewsWithIds.put(R.id.iv_horizontal_screen_lock, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * View from slot 1, the parent of the included notification layout named in the setIncludes
     * call.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Public entry point. mapBindings walks the view tree under root once and returns the 54-slot
     * array that the private constructor consumes.
     */
    public ActivityOpenClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityOpenClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, and its only id, 0, is llNotification as
        // handled in onFieldChange. Each cast must match the view type in its slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[36]
            , (android.widget.EditText) bindings[48]
            , (android.widget.EditText) bindings[33]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[38]
            , (com.telribex.android.databinding.LayoutOfLiveNotificationBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.SeekBar) bindings[43]
            , (android.widget.SeekBar) bindings[21]
            , (com.telribex.android.view.ScrollTextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on each bound container view once mapping has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so that a later lookup of the root's binding
        // returns this object.
        setRootTag(root);
        // Must run last, after every field is assigned, because it touches llNotification and
        // requests a rebind.
        invalidateAll();
    }

    /**
     * Replaces the whole flag word with 0x2 (flag 1) instead of OR-ing it, then invalidates the
     * included binding too. Both then report pending work until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        llNotification.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included binding has pending work.
     * The lock covers only the read of the local flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down, so the included layout observes the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llNotification.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * localFieldId 0 is the slot registered for llNotification. Any other id returns false and
     * leaves the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlNotification((com.telribex.android.databinding.LayoutOfLiveNotificationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0 (0x1) and returns true. A change to one
     * field of the included binding returns false and schedules nothing here.
     */
    private boolean onChangeLlNotification(com.telribex.android.databinding.LayoutOfLiveNotificationBinding LlNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before doing any work, so a bit set while the pass runs
     * survives for the next pass. The included binding then runs its own pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(llNotification);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNotification
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the landscape open-class screen's inflated view tree to typed view references and keeps
 * one included notification layout in step with it. The public constructor has the library's
 * mapBindings walk the root and fill a 54-slot array, using sIncludes for the included layout and
 * sViewsWithIds for views found by id. The private constructor then hands those slots to the base
 * class. The layout declares no variables, so a bind pass only clears mDirtyFlags and forwards to
 * llNotification. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to that
 * included binding. Dirty bit 0x1 tracks the included binding and 0x2 marks a full rebind.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telribex.android.R;

public class ActivityOpenClassLandscapeBindingImpl extends ActivityOpenClassLandscapeBinding {

    /**
     * Tells mapBindings which include tags to expand; its size, 54, must match the slot count
     * passed to mapBindings in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings stores that view, for
     * views reached by id rather than by a binding tag; slots 3 to 53 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The include inside the view at slot 1, kept as mboundView1, is inflated as
        // layout_of_live_notification, and its binding is stored at slot 2, which the constructor
        // casts to LayoutOfLiveNotificationBinding.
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
     * The RelativeLayout in slot 1 that holds the included notification layout; the root
     * RelativeLayout in slot 0 is kept as mboundView0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * The array is built from root before the private constructor runs, so every slot the casts
     * read has already been filled by mapBindings.
     */
    public ActivityOpenClassLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityOpenClassLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the single one being the included
        // notification binding, which onFieldChange sees as id 0. Each following argument casts
        // one slot into the base class's typed field, so a slot index changed here must also
        // change in the tables above.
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
        // Clears the tag mapBindings used to find this view, leaving the view's tag free once
        // binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with the full-rebind bit 0x2; a 0x1 bit
                // from the included binding is dropped, which loses nothing because
                // executeBindings does the same work whichever bit is set.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its own views rebind in the same pass.
        llNotification.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are nonzero or the included binding still has
     * unapplied changes; the flag read uses the same lock as the writers.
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
     * Passes the owner on so the included notification layout observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llNotification.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the included notification binding registered through the base constructor;
     * any other id is not observed and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlNotification((com.telribex.android.databinding.LayoutOfLiveNotificationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNotification(com.telribex.android.databinding.LayoutOfLiveNotificationBinding LlNotification, int fieldId) {
        // fieldId 0 is the data binding id for a change to all properties; other property ids of
        // the included binding do not mark this binding dirty, and the false return tells the
        // caller nothing here changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so after the flags are cleared the only work
        // is running the included binding's pending bindings.
        executeBindingsOn(llNotification);
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and returns true for every variable id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNotification
        flag 1 (0x2L): null
    flag mapping end*/
}

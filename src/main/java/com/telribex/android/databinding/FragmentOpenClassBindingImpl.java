/*
 * Binds the fragment_open_class layout: static tables say which array slot each id'd view and the
 * included notification layout occupy, mapBindings fills a 50-slot array from them, and the
 * constructor hands the typed slots to the parent. Pending work is a dirty-flag word guarded by
 * the instance lock. Invalidation, pending checks, the lifecycle owner and binding execution are
 * each also forwarded to the nested llNotification binding. Changes that binding reports arrive
 * through onFieldChange as local field 0 and set bit 0x1. setVariable stores nothing and returns
 * true for any id.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telribex.android.R;

public class FragmentOpenClassBindingImpl extends FragmentOpenClassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 50 to match the bindings array; setIncludes records that the view in slot 1 hosts
        // one include of layout_of_live_notification whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(1, 
            new String[] {"layout_of_live_notification"},
            new int[] {2},
            new int[] {com.telribex.android.R.layout.layout_of_live_notification});
        // Ids map to slots 3 through 49; slot 0 is the root, slot 1 the include's parent and slot
        // 2 the include, so none of those three appear in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.replay_view, 3);
        sViewsWithIds.put(R.id.tv_no_view, 4);
        sViewsWithIds.put(R.id.fl_vertical, 5);
        sViewsWithIds.put(R.id.rl_vertical, 6);
        sViewsWithIds.put(R.id.rl_play_menu, 7);
        sViewsWithIds.put(R.id.ll_vertical_top, 8);
        sViewsWithIds.put(R.id.iv_vertical_live_status, 9);
        sViewsWithIds.put(R.id.tv_vertical_title, 10);
        sViewsWithIds.put(R.id.iv_vertical_share, 11);
        sViewsWithIds.put(R.id.iv_vertical_refresh, 12);
        sViewsWithIds.put(R.id.iv_vertical_pause, 13);
        sViewsWithIds.put(R.id.iv_vertical_full_screen, 14);
        sViewsWithIds.put(R.id.ll_vertical_like, 15);
        sViewsWithIds.put(R.id.iv_vertical_like, 16);
        sViewsWithIds.put(R.id.tv_vertical_like_number, 17);
        sViewsWithIds.put(R.id.tv_vertical_total_time, 18);
        sViewsWithIds.put(R.id.sb_vertical, 19);
        sViewsWithIds.put(R.id.rl_first_replay, 20);
        sViewsWithIds.put(R.id.iv_cover, 21);
        sViewsWithIds.put(R.id.iv_play, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.tv_hint, 24);
        sViewsWithIds.put(R.id.tv_time, 25);
        sViewsWithIds.put(R.id.tv_live_person_number, 26);
        sViewsWithIds.put(R.id.ll_course_apply, 27);
        sViewsWithIds.put(R.id.rv_im, 28);
        sViewsWithIds.put(R.id.ll_bottom_comment, 29);
        sViewsWithIds.put(R.id.et_vertical_comment, 30);
        sViewsWithIds.put(R.id.tv_send, 31);
        sViewsWithIds.put(R.id.fl_horizontal, 32);
        sViewsWithIds.put(R.id.danmaku_view, 33);
        sViewsWithIds.put(R.id.rl_horizontal, 34);
        sViewsWithIds.put(R.id.ll_horizontal_top, 35);
        sViewsWithIds.put(R.id.iv_horizontal_exit, 36);
        sViewsWithIds.put(R.id.tv_horizontal_title, 37);
        sViewsWithIds.put(R.id.iv_horizontal_share, 38);
        sViewsWithIds.put(R.id.ll_seek, 39);
        sViewsWithIds.put(R.id.sb_horizontal, 40);
        sViewsWithIds.put(R.id.ll_bottom_menu, 41);
        sViewsWithIds.put(R.id.tv_horizontal_total_time, 42);
        sViewsWithIds.put(R.id.iv_horizontal_pause, 43);
        sViewsWithIds.put(R.id.iv_horizontal_refresh, 44);
        sViewsWithIds.put(R.id.et_horizontal_content, 45);
        sViewsWithIds.put(R.id.iv_horizontal_comment, 46);
        sViewsWithIds.put(R.id.iv_horizontal_like, 47);
        sViewsWithIds.put(R.id.iv_horizontal_full_screen, 48);
        sViewsWithIds.put(R.id.iv_horizontal_screen_lock, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Parent of the included layout, held only so its tag can be cleared; no public field exposes
     * it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentOpenClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root, places id'd views and the included binding into a
        // 50-entry array, and passes that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentOpenClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base to observe one local field, the nested binding; each cast must
        // agree with the tables above, e.g. slot 2 becomes llNotification and slot 3 replayView.
        super(bindingComponent, root, 1
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[33]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[30]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (com.telribex.android.databinding.LayoutOfLiveNotificationBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.SeekBar) bindings[40]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The library marks bound views with tags; both private layouts are cleared once mapped,
        // and setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls into llNotification, which the super constructor
        // has assigned by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value the field initializer set just after the super call;
                // any non-zero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so its views are refreshed when
        // executeBindings runs it; requestRebind is called outside the lock.
        llNotification.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the nested binding has work; the own flags are
        // read under the lock, the nested check outside it.
        if (llNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this binding.
        llNotification.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding registered by the parent constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlNotification((com.telribex.android.databinding.LayoutOfLiveNotificationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNotification(com.telribex.android.databinding.LayoutOfLiveNotificationBinding LlNotification, int fieldId) {
        // Only field id 0 marks bit 0x1 dirty and returns true, signalling that a rebind is
        // needed; other ids return false and leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work runs; executeBindingsOn then lets the
            // nested binding apply its own pending changes, as this binding writes no views
            // itself.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llNotification);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this binding has no variable fields.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

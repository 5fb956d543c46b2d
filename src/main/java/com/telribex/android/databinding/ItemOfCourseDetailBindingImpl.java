/*
 * Binds a CourseClassBean to the views of a course detail row. The constructor maps the inflated
 * view tree into a 24-slot array, hands the slots to the superclass fields, then marks everything
 * dirty. setModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the instance lock, reads each value
 * from the model once, and writes text, visibility and the head image into the views. Bit 0x1
 * means the model changed and 0x2 means a full refresh, so a pass with either bit rewrites every
 * bound view.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.util.ImageLoader;

public class ItemOfCourseDetailBindingImpl extends ItemOfCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up only by id get fixed slots 12 to 23 here, so the private constructor can
        // cast bindings[12] through bindings[23]; slots 0 to 11 hold the root and the views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 12);
        sViewsWithIds.put(R.id.ivArrow, 13);
        sViewsWithIds.put(R.id.vLine, 14);
        sViewsWithIds.put(R.id.rlClass, 15);
        sViewsWithIds.put(R.id.ll_user_info, 16);
        sViewsWithIds.put(R.id.ll_video, 17);
        sViewsWithIds.put(R.id.iv_video, 18);
        sViewsWithIds.put(R.id.iv_code, 19);
        sViewsWithIds.put(R.id.ll_handout, 20);
        sViewsWithIds.put(R.id.iv_handout, 21);
        sViewsWithIds.put(R.id.tvHandOut, 22);
        sViewsWithIds.put(R.id.iv_down, 23);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemOfCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 24 must cover every slot index the private constructor reads (0 to 23); a
        // smaller size would make those reads fail with an index error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemOfCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; each picks the slot
        // mapBindings filled for that view, for example slot 13 is the view registered for
        // R.id.ivArrow above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[14]
            );
        // Only the root and the expression-bound views at slots 0 to 11 have their tags reset; the
        // id-mapped views at slots 12 to 23 keep theirs.
        this.ivDowned.setTag(null);
        this.ivHeadImg.setTag(null);
        this.llCode.setTag(null);
        this.llDownload.setTag(null);
        this.llItem.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvClassTitle.setTag(null);
        this.tvCourseNumber.setTag(null);
        this.tvDowned.setTag(null);
        this.tvLive.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so later lookups on that view can find it.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just the
                // full-refresh bit; executeBindings tests only 0x3, so the next pass rewrites
                // every view either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones value a fresh instance starts with, counts
            // as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setModel; a value of another type throws
        // ClassCastException at the cast, and any other id returns false.
        if (1 == variableId) {
            setModel((com.telribex.android.bean.CourseClassBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telribex.android.bean.CourseClassBean Model) {
        // The field is written before the dirty bit is set, so a pass started by this call reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so nothing inside the model is
        // observed; after changing a model in place, setModel must be called again to refresh the
        // views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setModel arriving during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        boolean onlineVisible = false;
        java.lang.String modelTitle = null;
        java.lang.String timeStr = null;
        java.lang.String teacher_name = null;
        java.lang.String liveText = null;
        java.lang.String headImg = null;
        boolean liveShow = false;
        boolean downedVisible = false;
        java.lang.String downText = null;
        java.lang.String videoText = null;
        int downedVisibility = 0;
        int downloadVisibility = 0;
        int codeVisibility = 0;
        int liveVisibility = 0;
        // Reading mModel once into a local keeps the whole pass on one reference even if setModel
        // swaps it meanwhile.
        com.telribex.android.bean.CourseClassBean model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and every boolean false, so texts are
                // set to null, the downed icon, download block and live label become GONE, and the
                // code block becomes VISIBLE.
                if (model != null) {
                    // read model.getIsOnlineVisible()
                    onlineVisible = model.getIsOnlineVisible();
                    // read model.getTitle()
                    title = model.getTitle();
                    // read model.getLiveText()
                    liveText = model.getLiveText();
                    // read model.getTeacher_head_img()
                    headImg = model.getTeacher_head_img();
                    // read model.getDownedVisible()
                    downedVisible = model.getDownedVisible();
                    // read model.getLiveShow()
                    liveShow = model.getLiveShow();
                    // read model.getDownText()
                    downText = model.getDownText();
                    // read model.getVideoText()
                    videoText = model.getVideoText();
                    // read model.getTeacher_name()
                    teacher_name = model.getTeacher_name();
                    // read model.getTimeStr()
                    timeStr = model.getTimeStr();
                    // read model.titleName
                    modelTitle = model.titleName;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(onlineVisible) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(downedVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(liveShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // GONE removes the view from layout rather than leaving a gap; for example
                // downedVisible true makes ivDowned VISIBLE and false makes it GONE.
                downedVisibility = downedVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                downloadVisibility = onlineVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // the code block is shown only when the online block is not
                codeVisibility = onlineVisible ? android.view.View.GONE : android.view.View.VISIBLE;
                liveVisibility = liveShow ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Both a full refresh and a model change lead here, so every listed view is rewritten each
        // pass with no per-field skipping.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDowned.setVisibility(downedVisibility);
            // The head image string, null when the model is null, is passed unchanged to
            // ImageLoader.circleHead together with the image view.
            ImageLoader.circleHead(this.ivHeadImg, headImg);
            this.llCode.setVisibility(codeVisibility);
            this.llDownload.setVisibility(downloadVisibility);
            // mboundView8 shows the video text, tvCourseNumber shows getTitle() and tvClassTitle
            // shows the titleName field; keep these pairings when renaming model members.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, videoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassTitle, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseNumber, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDowned, downText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLive, liveText);
            this.tvLive.setVisibility(liveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, teacher_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

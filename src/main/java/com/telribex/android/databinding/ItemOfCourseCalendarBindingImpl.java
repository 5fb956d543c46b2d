/*
 * Copies four values from a ClassBean into a calendar row: the teacher's head image, the teacher's
 * name, the title and the time string. The constructor collects all views into one array, clears
 * their marker tags and marks everything dirty. setModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits under the lock and
 * writes the values into the views. The other views are only exposed as fields and are never
 * written here.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.util.ImageLoader;

public class ItemOfCourseCalendarBindingImpl extends ItemOfCourseCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Views that have an id but no expression
        // take slots 5 to 14. Slots 0 to 4 hold the root and the views with expressions, which
        // mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_info, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.tv_course_title, 7);
        sViewsWithIds.put(R.id.vLine, 8);
        sViewsWithIds.put(R.id.ll_video, 9);
        sViewsWithIds.put(R.id.iv_video, 10);
        sViewsWithIds.put(R.id.ll_code, 11);
        sViewsWithIds.put(R.id.iv_code, 12);
        sViewsWithIds.put(R.id.ll_handout, 13);
        sViewsWithIds.put(R.id.iv_handout, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemOfCourseCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemOfCourseCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order. For example, ivCode comes from slot 12 and
        // tvCourseNumber from slot 3, so any change to the id map above must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags only marked the views for lookup, so each one is reset to null once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCourseNumber.setTag(null);
        this.tvTime.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full bind even before any model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is handled, the same id that setModel passes to notifyPropertyChanged.
     * Any other id returns false and leaves the binding untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                // For id 1, a non-null value of another type makes this cast throw
                // ClassCastException.
                setModel((com.telribex.android.bean.ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The bean is stored before the dirty bit is set, so the rebind that follows reads the new
     * value. Listeners registered for id 1 are then notified.
     */
    public void setModel(@Nullable com.telribex.android.bean.ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a setModel that lands during the
        // bind sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean model = mModel;
        java.lang.String modelTeacherHeadimg = null;
        java.lang.String modelTeacherName = null;
        com.telribex.android.bean.ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean.TeacherBean modelTeacher = null;
        java.lang.String modelTimeStr = null;
        java.lang.String modelTitle = null;

        // The mask 0x3 covers both the model bit and the invalidate bit. Example: after setModel
        // on a clean binding the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four views are
        // updated.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model, or a model whose teacher is null, leaves the matching strings
                // null. Those nulls are still passed on below, so the text views get null instead
                // of keeping an earlier row's values. What the image view shows for a null URL
                // depends on ImageLoader.circleHead.
                if (model != null) {
                    // read model.teacher
                    modelTeacher = model.getTeacher();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.timeStr
                    modelTimeStr = model.getTimeStr();
                }


                if (modelTeacher != null) {
                    // read model.teacher.headimg
                    modelTeacherHeadimg = modelTeacher.getHeadimg();
                    // read model.teacher.name
                    modelTeacherName = modelTeacher.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image view in slot 1 receives the teacher's head image. tvCourseNumber receives
            // the title.
            ImageLoader.circleHead(this.mboundView1, modelTeacherHeadimg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseNumber, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

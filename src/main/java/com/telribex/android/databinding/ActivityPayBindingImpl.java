/*
 * Fills the activity_pay views from a ResponseCourseApplyInfo.DataBean and forwards binding work
 * to the included top bar. setModel stores the bean, sets dirty bit 0x2 and schedules a rebind.
 * executeBindings then reads five string getters from the bean, writes them into five text views
 * and runs topBar's pending bindings. mDirtyFlags holds bit 0x1 for a topBar change, 0x2 for a new
 * model and 0x4 for a full rebind, and it is read and written under the instance lock.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telribex.android.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty binding slots; the top bar include sits inside the root view at slot 0, and its
        // binding is stored at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_right_text"},
            new int[] {6},
            new int[] {R.layout.layout_top_bar_right_text});
        // Views reached by id rather than by binding tag go into slots 7 to 29; slots 1 to 5 hold
        // the views that receive model text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCourseTitle, 7);
        sViewsWithIds.put(R.id.llBookSelect, 8);
        sViewsWithIds.put(R.id.ivBookSelect, 9);
        sViewsWithIds.put(R.id.tvBookTips, 10);
        sViewsWithIds.put(R.id.tvBookPrice, 11);
        sViewsWithIds.put(R.id.llAddress, 12);
        sViewsWithIds.put(R.id.llAddressDetail, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.tvPhone, 15);
        sViewsWithIds.put(R.id.tvAddress, 16);
        sViewsWithIds.put(R.id.tvTips, 17);
        sViewsWithIds.put(R.id.ll_we_chat_pay, 18);
        sViewsWithIds.put(R.id.iv_we_chat_pay_choose, 19);
        sViewsWithIds.put(R.id.ll_ali_pay, 20);
        sViewsWithIds.put(R.id.iv_ali_pay_choose, 21);
        sViewsWithIds.put(R.id.ll_integral_pay, 22);
        sViewsWithIds.put(R.id.iv_integral_pay, 23);
        sViewsWithIds.put(R.id.tv_integral_pay, 24);
        sViewsWithIds.put(R.id.tv_integral_lack, 25);
        sViewsWithIds.put(R.id.iv_integral_pay_choose, 26);
        sViewsWithIds.put(R.id.tv_pay_type, 27);
        sViewsWithIds.put(R.id.tv_price, 28);
        sViewsWithIds.put(R.id.tv_pay, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view at slot 4, which executeBindings fills with the model's top price string;
     * mboundView5 at slot 5 gets the price string.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, topBar, seen by onFieldChange as id 0. The base field
        // tvCourseTitle receives slot 1, tvCourseTime slot 2 and tvCourseNumber slot 3, the three
        // named text views executeBindings writes. The view with id tvCourseTitle in slot 7 goes
        // to tvCourseTitle1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // These three views carry binding tags, so their tags are cleared like those of the
        // unnamed views above.
        this.tvCourseNumber.setTag(null);
        this.tvCourseTime.setTag(null);
        this.tvCourseTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes the texts from whatever model is set
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags become exactly 0x4; a model bit set earlier is dropped without loss, since
                // 0x4 alone passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included top bar is invalidated too, so its views rebind in the same pass.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the model, the same id setModel announces through notifyPropertyChanged;
     * for id 1 an object of another type throws ClassCastException at the cast, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.telribex.android.bean.ResponseCourseApplyInfo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telribex.android.bean.ResponseCourseApplyInfo.DataBean Model) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.telribex.android.databinding.LayoutTopBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.telribex.android.databinding.LayoutTopBarRightTextBinding TopBar, int fieldId) {
        // fieldId 0 means all properties of topBar changed; only then is bit 0x1 set and true
        // returned.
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
        // Copies and clears the flags in one locked step, so a setModel arriving during the pass
        // sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelClassNumStr = null;
        java.lang.String modelTopPriceStr = null;
        java.lang.String modelDateStr = null;
        java.lang.String modelPriceStr = null;
        com.telribex.android.bean.ResponseCourseApplyInfo.DataBean model = mModel;
        java.lang.String modelTitle = null;

        // 0x6 is the model bit 0x2 plus the full-rebind bit 0x4. Example: after construction and
        // setModel the flags are 0x4 | 0x2 = 0x6 and the texts are written; a later top bar change
        // alone leaves 0x1, and 0x1 & 0x6 = 0, so only the top bar is rebound.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model all five strings stay null and the text views receive null,
                // shown as empty text.
                if (model != null) {
                    // read model.classNumStr
                    modelClassNumStr = model.getClassNumStr();
                    // read model.priceStr
                    modelPriceStr = model.getPriceStr();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.topPriceStr
                    modelTopPriceStr = model.getTopPriceStr();
                    // read model.dateStr
                    modelDateStr = model.getDateStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter compares the new text with the current one and skips an unchanged value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTopPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseNumber, modelClassNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTime, modelDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, modelTitle);
        }
        // Runs after this layout's own texts, so the top bar's pending changes are applied in the
        // same pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}

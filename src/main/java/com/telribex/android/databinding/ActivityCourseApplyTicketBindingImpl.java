/*
 * Implements the ticket binding with no variables and no observed fields. It maps the inflated
 * tree into 28 slots, hands the typed views to the parent, and keeps a one-bit dirty mask that
 * invalidateAll sets and executeBindings clears. A binding pass therefore only resets the mask and
 * writes nothing to any view.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCourseApplyTicketBindingImpl extends ActivityCourseApplyTicketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null for the includes. Every view except
        // the root is found by id through slots 1 to 27 below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telribex.android.R.id.iv_left_icon, 1);
        sViewsWithIds.put(com.telribex.android.R.id.tv_title, 2);
        sViewsWithIds.put(com.telribex.android.R.id.tvCourseTitle, 3);
        sViewsWithIds.put(com.telribex.android.R.id.tvCoursePrice, 4);
        sViewsWithIds.put(com.telribex.android.R.id.tvNormalTicket, 5);
        sViewsWithIds.put(com.telribex.android.R.id.tvSpecialTicket, 6);
        sViewsWithIds.put(com.telribex.android.R.id.tvUserTicket, 7);
        sViewsWithIds.put(com.telribex.android.R.id.tvUnitTicket, 8);
        sViewsWithIds.put(com.telribex.android.R.id.etFirmName, 9);
        sViewsWithIds.put(com.telribex.android.R.id.vLineOne, 10);
        sViewsWithIds.put(com.telribex.android.R.id.llTaxNumber, 11);
        sViewsWithIds.put(com.telribex.android.R.id.etTaxNumber, 12);
        sViewsWithIds.put(com.telribex.android.R.id.vLineTwo, 13);
        sViewsWithIds.put(com.telribex.android.R.id.llBankName, 14);
        sViewsWithIds.put(com.telribex.android.R.id.etBankName, 15);
        sViewsWithIds.put(com.telribex.android.R.id.vLineThree, 16);
        sViewsWithIds.put(com.telribex.android.R.id.llBankAccount, 17);
        sViewsWithIds.put(com.telribex.android.R.id.etBankAccount, 18);
        sViewsWithIds.put(com.telribex.android.R.id.vLineFour, 19);
        sViewsWithIds.put(com.telribex.android.R.id.llFirmAddress, 20);
        sViewsWithIds.put(com.telribex.android.R.id.etFirmAddress, 21);
        sViewsWithIds.put(com.telribex.android.R.id.vLineFive, 22);
        sViewsWithIds.put(com.telribex.android.R.id.llFirmPhone, 23);
        sViewsWithIds.put(com.telribex.android.R.id.etFirmPhone, 24);
        sViewsWithIds.put(com.telribex.android.R.id.etUserPhone, 25);
        sViewsWithIds.put(com.telribex.android.R.id.etUserMail, 26);
        sViewsWithIds.put(com.telribex.android.R.id.tvCommit, 27);
    }
    /**
     * The root layout is kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseApplyTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 slots cover the root at 0 and the highest id slot, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCourseApplyTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable slot exists, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, and that pass only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in this mask.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass has run, and after each later
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither the id nor the value is read; the call returns true for any input and stores
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change event is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the mask under the lock. The copy is not used afterwards, because
            // there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

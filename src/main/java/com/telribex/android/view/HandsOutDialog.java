/*
 * Bottom-anchored dialog listing handout ids in a RecyclerView. dataChanged replaces the contents
 * in place and refreshes the adapter. Tapping a row passes that row's id to
 * HandsOutDialogListener.
 */
package com.telribex.android.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;
import com.telribex.android.adapter.HandsOutAdapter;

import java.util.ArrayList;
import java.util.List;

public class HandsOutDialog extends BaseDialog {

    /**
     * The adapter holds this same instance, so updates go through clear and addAll instead of
     * reassignment.
     */
    private List<Integer> mHandOutList = new ArrayList<>();
    private HandsOutAdapter adapter;
    private HandsOutDialogListener mListener;

    public HandsOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_hands_out);
        adapter = new HandsOutAdapter(R.layout.item_of_hands_out, mHandOutList);
    }

    public void dataChanged(List<Integer> handsOutList) {
        this.mHandOutList.clear();
        // A null argument simply leaves the list empty.
        if (handsOutList != null) {
            this.mHandOutList.addAll(handsOutList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });

        RecyclerView rvHandsOut = findViewById(R.id.rvHandsOut);
        rvHandsOut.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHandsOut.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards taps that arrive while the list is empty.
            if (mHandOutList == null || mHandOutList.size() <= 0) return;
            Integer handOutId = mHandOutList.get(position);
            // The listener is not null-checked, so setOnHandsOutDialogListener must be called
            // before any row can be tapped. A null element would fail when unboxed to int.
            mListener.handsOutClick(handOutId);
        });
    }

    public void setOnHandsOutDialogListener(HandsOutDialogListener listener) {
        this.mListener = listener;
    }

    public interface HandsOutDialogListener {

        void handsOutClick(int handOutId);
    }
}

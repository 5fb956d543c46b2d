/*
 * Bottom-anchored dialog listing handout download entries. It reuses the dialog_hands_out layout
 * and retitles it in onCreate. The adapter shares mHandOutList, which dataChanged refills in
 * place. Tapping a row reports the entry's id and its position to the listener.
 */
package com.telribex.android.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;
import com.telribex.android.adapter.HandsOutDownloadAdapter;
import com.telribex.android.bean.HandsOutDownloadBean;

import java.util.ArrayList;
import java.util.List;

public class HandsOutDownloadDialog extends BaseDialog {

    private List<HandsOutDownloadBean> mHandOutList = new ArrayList<>();
    private HandsOutDownloadAdapter adapter;
    private HandsOutDownloadDialogListener mListener;

    public HandsOutDownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        // This is the same layout HandsOutDialog uses; only the row layout and the title set in
        // onCreate differ.
        setContentView(R.layout.dialog_hands_out);
        adapter = new HandsOutDownloadAdapter(R.layout.item_of_hands_out_download, mHandOutList);
    }

    /**
     * A null argument clears the list, and the adapter is refreshed either way.
     */
    public void dataChanged(List<HandsOutDownloadBean> handsOutList) {
        this.mHandOutList.clear();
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
        TextView tvHandsOutTitle = findViewById(R.id.tvHandsOutTitle);
        rvHandsOut.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHandsOut.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on an empty list are ignored.
            if (mHandOutList == null || mHandOutList.size() <= 0) return;
            int handOutId = mHandOutList.get(position).id;
            // The listener is called without a null check, so it must be set before the user can
            // tap. It receives both the entry id and the row position.
            mListener.handsOutClick(handOutId, position);
        });
        // The title is overwritten in code because the shared layout is also used by
        // HandsOutDialog.
        tvHandsOutTitle.setText("讲义下载");
    }

    public void setOnHandsOutDialogListener(HandsOutDownloadDialogListener listener) {
        this.mListener = listener;
    }

    public interface HandsOutDownloadDialogListener {

        void handsOutClick(int handOutId, int position);
    }
}

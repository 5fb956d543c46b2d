/*
 * Binds a list of ClingDevice renderers to RecyclerView rows. Each row is a platform checked-text
 * row showing the device name, with its check mark taken from isSelected. The list is set in the
 * constructor or replaced through refresh. A row tap reports the row's current position and its
 * device to the listener set with setItemClickListener.
 */
package com.telribex.android.activity.my.dlnascreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the DLNA renderers found: one checked row per device, checked when it is the one
 * casting. A tap hands the row's position and device to the ItemClickListener.
 */
public class ClingDeviceAdapter extends RecyclerView.Adapter<ClingDeviceAdapter.DeviceHolder> {

    private final LayoutInflater mInflater;
    /**
     * Holds the caller's list itself rather than a copy, so edits to that list show only after
     * refresh or a notify call. It is never null.
     */
    private List<ClingDevice> mDevices;
    private ItemClickListener mItemClickListener;

    public ClingDeviceAdapter(Context context, List<ClingDevice> devices) {
        mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount and binding need no null checks.
        mDevices = devices != null ? devices : new ArrayList<>();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /** Shows a new device list. */
    public void refresh(List<ClingDevice> devices) {
        mDevices = devices != null ? devices : new ArrayList<>();
        // Redraws every row, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The text1 view in simple_list_item_checked is a CheckedTextView, which DeviceHolder's
        // field type depends on.
        View view = mInflater.inflate(android.R.layout.simple_list_item_checked, parent, false);
        return new DeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        ClingDevice device = mDevices.get(position);
        holder.tvName.setText(device.getName());
        holder.tvName.setChecked(device.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than at bind time, so the device reported is
            // the one now in that row even after rows have moved. NO_POSITION means the row is
            // being removed, and such a tap is dropped, as is any tap when no listener is set.
            int current = holder.getAdapterPosition();
            if (mItemClickListener != null && current != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemAction(current, mDevices.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        final CheckedTextView tvName;

        DeviceHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
        }
    }
}

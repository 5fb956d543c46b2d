/*
 * Binds video record items to list rows and loads a preview frame for each row's video. The decode
 * is handed to ThreadPool.instance().execNetCallback, and the bitmap is posted back with
 * execOnMainThread. Rows are recycled, so each load is tagged with a fresh token stored per
 * binding. Only the result carrying a binding's latest token is applied, so a slow earlier load
 * cannot overwrite a newer item's image.
 */
package com.telribex.android.activity.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.annotation.Nullable;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.VideoRecordsBean;
import com.telribex.android.databinding.ItemOfVideoRecordBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import lib.beebird.util.threadpool.ThreadPool;

public class VideoRecordAdapter extends BaseDataBindingAdapter<VideoRecordsBean.DataBean, ItemOfVideoRecordBinding> {
    /**
     * Weak keys let a binding be collected once its row is gone, without this map holding on to
     * it.
     */
    private final Map<ItemOfVideoRecordBinding, Object> frameRequests = new WeakHashMap<>();

    public VideoRecordAdapter(int layoutId, @Nullable List<VideoRecordsBean.DataBean> data) {
        super(layoutId, data);
    }
    @Override
    protected void convert(BaseBindingViewHolder<ItemOfVideoRecordBinding> helper, VideoRecordsBean.DataBean item) {
        super.convert(helper, item);
        getFirstFrame(helper.getBinding(), item.videoPath);
    }
    @Override
    protected void convert(ItemOfVideoRecordBinding binding, VideoRecordsBean.DataBean item) {
        binding.setModel(item);
    }

    /**
     * 获取第一帧的图片
     *
     * @param binding  条目的绑定，图片显示在其 ivFrame 中
     * @param videoUrl 视频的地址
     */
    private void getFirstFrame(ItemOfVideoRecordBinding binding, String videoUrl) {
        Object request = new Object();
        frameRequests.put(binding, request);
        ThreadPool.instance().execNetCallback(() -> {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                if (Build.VERSION.SDK_INT >= 12) {
                    media.setDataSource(videoUrl, new HashMap<String, String>());
                } else {
                    media.setDataSource(videoUrl);
                }
                // Takes the sync frame nearest to 1000 microseconds, that is within the first
                // millisecond, rather than decoding an exact frame.
                Bitmap bitmap = media.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                ThreadPool.instance().execOnMainThread(() -> {
                    // This is a reference comparison: if the row was rebound in the meantime, its
                    // entry holds a newer token and this bitmap is dropped.
                    if (frameRequests.get(binding) == request) {
                        binding.ivFrame.setImageBitmap(bitmap);
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Released in finally so the retriever is freed whether the frame was read or
                    // an exception was caught.
                    media.release();
                } catch (java.io.IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

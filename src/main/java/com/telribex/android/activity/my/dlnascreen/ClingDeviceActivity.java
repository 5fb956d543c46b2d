/*
 * Shows the renderer devices known to DeviceManager and casts the current media to the tapped one,
 * driving the cast state held by ControlManager. A tap on an unselected row starts, resumes or
 * pauses the cast depending on that state, while a tap on the selected row stops it. DeviceEvent
 * refreshes the list, and ControlEvent keeps progress in step with the renderer's reported time
 * position. The back arrow and the back key both stop any active cast before closing, and
 * onDestroy posts the final progress as a CloseScreenEvent over RxBus.
 */
package com.telribex.android.activity.my.dlnascreen;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.AVTransportInfo;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.event.ControlEvent;
import com.yanbo.lib_screen.event.DeviceEvent;
import com.yanbo.lib_screen.listener.ItemClickListener;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.ControlManager;
import com.yanbo.lib_screen.manager.DeviceManager;
import com.yanbo.lib_screen.utils.VMDate;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.databinding.ActivityDeviceListBinding;
import com.telribex.android.httplib.utils.RxBus;

import java.util.List;

import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

import org.fourthline.cling.support.model.item.Item;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClingDeviceActivity extends BaseActivity<ActivityDeviceListBinding, RxViewModel> implements View.OnClickListener {

    private final static String TAG = "ClingDeviceActivity";
    private LinearLayoutManager layoutManager;
    //adapter
    private ClingDeviceAdapter adapter;
    //cling相关
    private List<ClingDevice> mDevices;
    /**
     * Local media item from ClingManager; when non-null it takes precedence over remoteItem when a
     * new cast starts.
     */
    private Item localItem;

    //投屏位置
    private int position = -1;
    private RemoteItem remoteItem;
    //投屏进度
    private int progress;

    /**
     * init runs first so both items are cached before any row can be tapped. progress defaults to
     * 0 when the intent has no extra, and remote casts later seek to it.
     */
    @Override
    protected void initData() {
        init();
        progress = getIntent().getIntExtra("video_progress",0);
        mDevices = DeviceManager.getInstance().getClingDeviceList();
        LogSvr.i(TAG, "初次加载投屏设备：" + mDevices.size());
    }

    @Override
    protected void initViews() {
        layoutManager = new LinearLayoutManager(this);

        // The adapter starts on this list; onEventBus(DeviceEvent) later hands it the newer list.
        adapter = new ClingDeviceAdapter(this, mDevices);

        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(adapter);

        binding.topBar.tvTitle.setText("投屏");
        binding.topBar.ivRightIcon.setVisibility(View.GONE);

        binding.topBar.ivLeftIcon.setOnClickListener(this);

    }

    @Override
    protected void initListener() {

        // setCurrClingDevice runs before the null check, so a null row object clears the current
        // device and triggers nothing else.
        adapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemAction(int position, Object obj) {

                ClingDevice device = (ClingDevice) obj;
                DeviceManager.getInstance().setCurrClingDevice(device);
                if (device != null) {
                    // The row's selected flag picks the action: a selected row is stopped without
                    // finishing, and any other row goes through the state checks in play.
                    play(device.isSelected(), position);
                }
            }
        });
    }


    /**
     * Read once, so later changes to ClingManager's items are not seen by this screen.
     */
    private void init() {

        localItem = ClingManager.getInstance().getLocalItem();
        remoteItem = ClingManager.getInstance().getRemoteItem();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_device_list;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_left_icon) {
            stopCast(true);
        }
    }

    /**
     * super is not called; stopCast(true) finishes the activity itself, after the stop completes
     * when a cast is active.
     */
    @Override
    public void onBackPressed() {

        stopCast(true);
    }

    @Override
    protected RxViewModel getViewModel() {
        return new RxViewModel();
    }

    /**
     * Re-reads the whole list rather than using the event. An empty list only shows tvNoData and
     * leaves the adapter's old rows in place. Because mDevices is replaced, the stored row index
     * now points into the new list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent event) {

        mDevices = DeviceManager.getInstance().getClingDeviceList();
        LogSvr.i(TAG, "投屏设备：" + mDevices.size());
        if (mDevices != null && mDevices.size() > 0) {
            adapter.refresh(mDevices);
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null transport info or time position leaves progress unchanged. Otherwise the time string
     * is parsed by VMDate and truncated to int, so the value posted on destroy tracks the
     * renderer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ControlEvent event) {

        AVTransportInfo avtInfo = event.getAvtInfo();
        if (avtInfo != null && avtInfo.getTimePosition() != null) {
            progress = (int)VMDate.fromTimeString(avtInfo.getTimePosition());
        }
    }

    /**
     * Registration and unregistration are paired with start and stop, so device and control events
     * arriving while the screen is stopped are not received.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted before super, carrying either the last ControlEvent value or, if none arrived, the
     * intent's starting value.
     */
    @Override
    protected void onDestroy() {

        RxBus.getInstance().post(new CloseScreenEvent(progress));
        super.onDestroy();

    }

    /**
     * Success needs no action; an error is shown as a toast, moved to the main thread because the
     * callback may run elsewhere.
     */
    private void seekCast(int position) {
        String target = VMDate.toTimeString(position);
        ControlManager.getInstance().seekCast(target, new ControlCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(final int code, final String msg) {
                ThreadPool.instance().execOnMainThread(() ->
                        showToast(String.format("Stop cast failed %s", msg)));
            }
        });
    }

    /**
     * Example: an unselected row while PAUSED resumes, while PLAYING pauses, and while
     * TRANSITIONING or any other state only shows a wait toast. The row index is used only when a
     * new cast starts from STOPED.
     */
    private void play(boolean checked, int position) {
        if (!checked) {
            if (ControlManager.getInstance().getState() == ControlManager.CastState.STOPED) {
                if(localItem != null) {
                    newPlayCastLocalContent(position);
                } else {
                    newPlayCastRemoteContent(position);
                }
            } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PAUSED) {
                playCast();
            } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PLAYING) {
                pauseCast();
            } else {
                Toast.makeText(getBaseContext(), "正在连接设备，稍后操作", Toast.LENGTH_SHORT).show();
            }
        } else {

            stopCast(false);
        }
    }

    /**
     * TRANSITIONING is set before the request, so repeated taps fall into the wait-toast branch
     * until a callback sets PLAYING or STOPED. Unlike the remote path, no seek follows.
     */
    private void newPlayCastLocalContent(int position) {
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);

        ControlManager.getInstance().newPlayCast(localItem, new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);

                ControlManager.getInstance().initScreenCastCallback();

                // The row index is stored and that row marked selected on the UI thread so stopCast
                // can later clear that row's selection.
                runOnUiThread(() -> {
                    ClingDeviceActivity.this.position = position;
                    if (mDevices != null && position >= 0 && position < mDevices.size()) {
                        mDevices.get(position).setSelected(true);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(final int code, final String msg) {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                showToast(String.format("New play cast local content failed %s", msg));
            }
        });
    }

    /**
     * Same state flow as the local path, but with a progress dialog closed in both callbacks, an
     * error that is only logged, and a seek to progress once playing.
     */
    private void newPlayCastRemoteContent(int position) {
        LogSvr.i(TAG, "远程投屏连接" + position);
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);

        showTipProgressDialog("投屏连接中...");
        ControlManager.getInstance().newPlayCast(remoteItem, new ControlCallback() {
            @Override
            public void onSuccess() {
                closeProgressDialog();
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);

                ControlManager.getInstance().initScreenCastCallback();

                runOnUiThread(() -> {
                    if (position >= 0) {
                        ClingDeviceActivity.this.position = position;
                        // Bounds are checked against the current mDevices, since a DeviceEvent may
                        // have replaced the list while the cast was connecting.
                        if (mDevices != null && mDevices.size() > 0 && ClingDeviceActivity.this.position >= 0 && ClingDeviceActivity.this.position < mDevices.size()) {
                            mDevices.get(ClingDeviceActivity.this.position).setSelected(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    //开始投屏、跳转到上次位置
                    seekCast(progress);
                });
            }

            @Override
            public void onError(final int code, final String msg) {
                closeProgressDialog();
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                LogSvr.i(TAG, String.format("New play cast remote content failed %s", msg));
            }
        });
    }

    /**
     * State becomes PLAYING only on success; a failure leaves it PAUSED, so the next tap tries to
     * resume again.
     */
    private void playCast() {
        ControlManager.getInstance().playCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);

                runOnUiThread(() -> {});
            }

            @Override
            public void onError(final int code, final String msg) {
                showToast(String.format("Play cast failed %s", msg));
            }
        });
    }

    /**
     * State becomes PAUSED only on success; a failure leaves it PLAYING, so the next tap tries to
     * pause again.
     */
    private void pauseCast() {
        ControlManager.getInstance().pauseCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);

                runOnUiThread(() -> {});
            }

            @Override
            public void onError(final int code, final String msg) {
                showToast(String.format("Pause cast failed %s", msg));
            }
        });
    }

    /**
     * The dialog is closed first so a pending connection dialog does not stay up. A stop request
     * is sent only when checkAVTService returns false and the state is not STOPED; otherwise the
     * activity finishes at once, even when exit is false.
     */
    private void stopCast(boolean exit) {
        closeProgressDialog();
        LogSvr.i(TAG, "check avt service" + ControlManager.getInstance().checkAVTService());
        LogSvr.i(TAG, "device state " + ControlManager.getInstance().getState());
        if (!ControlManager.getInstance().checkAVTService() && ControlManager.getInstance().getState() != ControlManager.CastState.STOPED) {
            showTipProgressDialog("断开中...");

            ControlManager.getInstance().stopCast(new ControlCallback() {

                @Override
                public void onSuccess() {
                    closeProgressDialog();
                    ControlManager.getInstance().setState(ControlManager.CastState.STOPED);

                    runOnUiThread(() -> {
                        // Clears the stored row's selection if the index still fits the list; the
                        // index itself keeps its value.
                        if (mDevices != null && mDevices.size() > 0 && position >= 0 && position < mDevices.size()) {
                            mDevices.get(position).setSelected(false);
                            adapter.notifyDataSetChanged();
                        }

                        // Called only after a successful stop; with exit false, as when the
                        // selected row is tapped, the screen stays open.
                        ControlManager.getInstance().destroy();
                        if (exit) {
                            finish();
                        }
                    });
                }

                @Override
                public void onError(final int code, final String msg) {
                    LogSvr.i(TAG, String.format("Stop cast failed %s", msg));
                    closeProgressDialog();
                    // Finishes regardless of exit and leaves the cast state unchanged.
                    finish();
                }
            });
        } else {
            finish();
        }
    }

}

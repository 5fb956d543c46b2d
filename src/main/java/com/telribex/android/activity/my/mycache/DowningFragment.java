/*
 * Lists the signed-in user's unfinished video downloads and lets the user pause, resume, retry,
 * select and delete them. initData loads mDownVideoList from DownVideoDao. initViews and
 * initListener bind that list to the adapter, subscribe to bus events and register with the shared
 * download manager. mDownVideoList is the one list used by the adapter, the click handlers, the
 * progress callback and every bus subscriber; a status change is written to the DAO and then an
 * adapter notify is sent. canEnterItem and selectCount decide whether a row tap controls the
 * download or toggles selection in edit mode.
 */
package com.telribex.android.activity.my.mycache;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.adapter.DownVideoAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.cos.DownLoadFileManger;
import com.telribex.android.databinding.FragmentDowningBinding;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.db.dao.DownVideoDao;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.DeleteDownVideoSuccessEvent;
import com.telribex.android.rxbus.DownVideoFailEvent;
import com.telribex.android.rxbus.DownVideoSuccessEvent;
import com.telribex.android.rxbus.EnterEditModelEvent;
import com.telribex.android.rxbus.EnterNormalModelEvent;
import com.telribex.android.util.BaseWeakReferenceHandler;
import com.telribex.android.util.DensityUtil;
import com.telribex.android.util.FileTools;
import com.telribex.android.util.Logger;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.beebird.util.log.LogSvr;

/**
 * Fragment for the first tab of MyCacheActivity; it handles the two bottom-bar buttons itself
 * through onClick.
 */
public class DowningFragment extends BaseFragment<FragmentDowningBinding, DownedViewModel> implements View.OnClickListener {

    private static final String TAG = DowningFragment.class.getSimpleName();
    private DownVideoAdapter mAdapter;
    private List<DownVideoBean> mDownVideoList;
    /**
     * Set once from measureView's measured width after the first layout and passed to the adapter
     * as its scroll width; stays 0 until then.
     */
    private int mMeasureWidth = 0;
    private DownVideoDao mDownVideoDao;
    /**
     * Progress refreshes are posted through this handler instead of calling the adapter directly
     * from the download callback.
     */
    private BaseWeakReferenceHandler<DowningFragment> mHandler;
    /**
     * Shared download-manager singleton; this fragment reads its current video, stops it, hands it
     * new targets and registers as its progress listener.
     */
    private DownLoadFileManger fileManger;

    /**
     * The arguments bundle is empty, so the fragment needs no setup data.
     */
    public static DowningFragment newInstance() {
        DowningFragment fragment = new DowningFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mDownVideoDao = new DownVideoDao(mContext);
        // Starts from the user id stored under "login"/"user_id" (0 if absent) and prefers the
        // in-memory user info when it is set.
        int userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);
        if (MyApplication.getInstance().getmUserInfo() != null)
            userId = MyApplication.getInstance().getmUserInfo().getId();
        // A null result becomes an empty list, so later size() calls and the adapter never see
        // null.
        mDownVideoList = mDownVideoDao.findDownVideoListByUserIdAndNoStatus(userId, 3);
        if (mDownVideoList == null) {
            mDownVideoList = new ArrayList<>();
        }
        LogSvr.i(TAG, "正在下载的视频" + mDownVideoList.size());
        fileManger = DownLoadFileManger.getInstance();
        mHandler = new BaseWeakReferenceHandler<>(this);
    }

    @Override
    protected void initViews() {
        // The adapter gets the same list object, so edits to mDownVideoList appear after a notify
        // call.
        mAdapter = new DownVideoAdapter(R.layout.item_of_down, mDownVideoList, DensityUtil.dip2px(mContext, 42));
        binding.rvDowning.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvDowning.setAdapter(mAdapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        // Shows the no-data hint when the list is empty and hides it otherwise.
        calculateShowNoData();
        initRxBus();

        // The bottom select/delete bar stays hidden until EnterEditModelEvent arrives.
        binding.llBottom.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        binding.tvChooseAll.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        // The listener removes itself on its first call, so the width is read once, after the view
        // has a real measured size.
        binding.measureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 从视图树中移除这个监听器
                binding.measureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 测量完成后的逻辑
                mMeasureWidth = binding.measureView.getMeasuredWidth();
                mAdapter.setScrollWidth(mMeasureWidth);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the llStatus child of a row are handled.
                if (view.getId() == R.id.llStatus) {
                    // true means normal mode, where the tap changes download state; false means
                    // edit mode, where it toggles selection.
                    if (canEnterItem) {
                        // Ignores a stale position from a row that was removed before the click
                        // was delivered.
                        if (mDownVideoList.size() - 1 < position) return;
                        switch (mDownVideoList.get(position).getStatus()) {
                            // Error or paused: retry. The running download is stopped and its row
                            // marked paused (status 2) in both list and DB, so it no longer shows
                            // as downloading.
                            case 4://错误
                            case 2://暂停——重试
                                if (fileManger.getDownVideo() != null) {
                                    int downVideoId = fileManger.getDownVideo().getId();
                                    fileManger.stopDown();
                                    for (int i = 0; i < mDownVideoList.size(); i++) {
                                        DownVideoBean downVideoBean = mDownVideoList.get(i);
                                        if (downVideoBean.getId() == downVideoId) {
                                            //更新之前正在下载的视频为暂停
                                            downVideoBean.setStatus(2);
                                            mDownVideoList.set(i, downVideoBean);
                                            mAdapter.notifyItemChanged(i, "progress");
                                            mDownVideoDao.updateDownVideo(downVideoBean);
                                            break;
                                        }
                                    }
                                }
                                // The target is captured as an object, not a position, because
                                // rows can be removed during the 500 ms delay; indexOf finds it
                                // again and the code returns if it is gone.
                                showProgressDialog();
                                DownVideoBean target = mDownVideoList.get(position);
                                new Handler().postDelayed(() -> {
                                    closeProgressDialog();
                                    int index = mDownVideoList.indexOf(target);
                                    if (index < 0) return;
                                    target.setStatus(1);
                                    mDownVideoDao.updateDownVideo(target);
                                    fileManger.setDownVideo(target);
                                    mAdapter.notifyItemChanged(index, "progress");
                                }, 500);
                                break;
                            // Downloading to paused: stop the transfer, save status 2, then tell
                            // the manager to refresh its current video.
                            case 1://下载中——暂停
                                fileManger.stopDown();
                                mDownVideoList.get(position).setStatus(2);
                                mDownVideoDao.updateDownVideo(mDownVideoList.get(position));
                                fileManger.updateDowningVideo();
                                mAdapter.notifyItemChanged(position, "progress");
                                break;
                            // Waiting to paused: nothing is running, so only the status and DB row
                            // change.
                            case 0://准备下载——暂停
                                mDownVideoList.get(position).setStatus(2);
                                mDownVideoDao.updateDownVideo(mDownVideoList.get(position));
                                mAdapter.notifyItemChanged(position, "progress");
                                break;
                        }
                    } else {
                        // Edit mode: toggles the row's chosen flag and keeps selectCount in step.
                        if (mDownVideoList.size() - 1 < position) return;
                        if (mDownVideoList.get(position).isChoose()) {
                            mDownVideoList.get(position).setChoose(false);
                            --selectCount;
                        } else {
                            mDownVideoList.get(position).setChoose(true);
                            ++selectCount;
                        }
                        setEditControlStatus();
                        mAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        // Progress callback: finds the row by download id, stores max and progress, forces status
        // 1, refreshes only that row with the "progress" payload and stops at the first match.
        fileManger.setOnOssServiceListener((id, currentSize, totalSize) -> {
            for (int i = 0; i < mDownVideoList.size(); i++) {
                DownVideoBean downVideo = mDownVideoList.get(i);
                if (downVideo.getId() == id) {
                    downVideo.setMax(totalSize);
                    downVideo.setProgress(currentSize);
                    downVideo.setStatus(1);
                    mDownVideoList.set(i, downVideo);

                    if (binding.rvDowning.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                            || !binding.rvDowning.isComputingLayout()) {// RecyclerView没有滑动 || 没有正在重新布局
                        // 执行对RecyclerView的item进行刷新的操作
                        int j = i;
                        // j is a copy of i because the lambda needs an effectively final index.
                        mHandler.post(() -> mAdapter.notifyItemChanged(j, "progress"));
                    }
                    return;
                }
            }
        });
    }

    @Override
    protected DownedViewModel getViewModel() {
        return new DownedViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_downing;
    }

    private void calculateShowNoData() {
        if (mDownVideoList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes every chosen row. Files are removed and rows dropped only when the DB delete returns
     * true.
     */
    private void deleteDownVideo() {
        List<DownVideoBean> deleteList = new ArrayList<>();
        for (int i = 0; i < mDownVideoList.size(); i++) {
            if (mDownVideoList.get(i).isChoose()) {
                deleteList.add(mDownVideoList.get(i));
            }
        }
        // Nothing chosen: show a toast and return before any dialog is shown.
        if (deleteList.size() == 0) {
            ToastHelper.showToast(mContext, "请选择需要删除的视频");
            return;
        }
        showNoTipProgressDialog();
        // The running download is stopped before its records and files are removed.
        fileManger.stopDown();
        //删除下载列表中的对象
        fileManger.removeInfo(deleteList);
        //删除数据库
        if (mDownVideoDao.deleteDownVideoByList(deleteList)) {
            //删除本地文件和缓存
            Iterator<DownVideoBean> iterator = mDownVideoList.iterator();
            while (iterator.hasNext()) {
                DownVideoBean downVideoBean = iterator.next();
                if (downVideoBean.isChoose()) {
                    LogSvr.i(TAG, "删除下载中的视频课程的标题-->" + downVideoBean.getCourse_title() + "   &&  章节的标题-->" + downVideoBean.getClass_title());
                    FileTools.deleteFiles(new File(downVideoBean.getUri()));
                    iterator.remove();
                }
            }
            //更新界面
            RxBus.getInstance().post(new DeleteDownVideoSuccessEvent(deleteList));
            calculateShowNoData();
            // Leaves edit mode locally: no selection, bar hidden, taps control downloads again.
            selectCount = 0;
            binding.llBottom.setVisibility(View.GONE);
            canEnterItem = true;
            mAdapter.notifyDataSetChanged();
        }
        // Runs whether or not the DB delete succeeded, so the dialog always closes once shown.
        closeProgressDialog();
    }

    private void initRxBus() {
        // Entering edit mode clears any earlier selection so the delete count starts at 0.
        // selectCount is reset here as well.
        addSubscrebe(RxBus.getInstance().toFlowable(EnterEditModelEvent.class)
                .subscribe(new Consumer<EnterEditModelEvent>() {
                    @Override
                    public void accept(EnterEditModelEvent enterEditModelEvent) throws Exception {
                        for (int i = 0; i < mDownVideoList.size(); i++) {
                            DownVideoBean downVideoBean = mDownVideoList.get(i);
                            downVideoBean.setChoose(false);
                            mDownVideoList.set(i, downVideoBean);
                        }
                        selectCount = 0;
                        setEditControlStatus();
                        mAdapter.setEditModel(true);
                        mAdapter.notifyDataSetChanged();
                        canEnterItem = false;
                        binding.llBottom.setVisibility(View.VISIBLE);
                    }
                }));

        // Normal mode clears all chosen flags and hides the bar; selectCount is reset when edit
        // mode is next entered.
        addSubscrebe(RxBus.getInstance().toFlowable(EnterNormalModelEvent.class)
                .subscribe(new Consumer<EnterNormalModelEvent>() {
                    @Override
                    public void accept(EnterNormalModelEvent enterEditModelEvent) throws Exception {
                        mAdapter.setEditModel(false);
                        for (int i = 0; i < mDownVideoList.size(); i++) {
                            DownVideoBean downVideoBean = mDownVideoList.get(i);
                            downVideoBean.setChoose(false);
                        }
                        mAdapter.notifyDataSetChanged();
                        binding.llBottom.setVisibility(View.GONE);
                        canEnterItem = true;
                    }
                }));
        // A finished download is removed from this list; notifyItemRemoved(i) lets the adapter
        // shift the rows below it.
        addSubscrebe(RxBus.getInstance().toFlowable(DownVideoSuccessEvent.class)
                .subscribe(new Consumer<DownVideoSuccessEvent>() {
                    @Override
                    public void accept(DownVideoSuccessEvent downVideoSuccessEvent) throws Exception {
                        for (int i = 0; i < mDownVideoList.size(); i++) {
                            DownVideoBean downVideoBean = mDownVideoList.get(i);
                            if (downVideoBean.getId() == downVideoSuccessEvent.getDownId()) {
                                Logger.d(TAG
                                        , "DowningFragment success:id:" + downVideoBean.getId() + "   title" + downVideoBean.getClass_title()
                                                + "   max:" + downVideoBean.getMax()
                                                + "   progress:" + downVideoBean.getProgress()
                                );
                                mDownVideoList.remove(i);
                                mAdapter.notifyItemRemoved(i);
                                calculateShowNoData();
                                return;
                            }
                        }
                    }
                }));

        // A failed download gets status 4, which the row tap treats as retry.
        addSubscrebe(RxBus.getInstance().toFlowable(DownVideoFailEvent.class)
                .subscribe(new Consumer<DownVideoFailEvent>() {
                    @Override
                    public void accept(DownVideoFailEvent downVideoFailEvent) throws Exception {
                        for (int i = 0; i < mDownVideoList.size(); i++) {
                            DownVideoBean downVideoBean = mDownVideoList.get(i);
                            if (downVideoBean.getId() == downVideoFailEvent.getDownId()) {
                                downVideoBean.setStatus(4);
                                Logger.d(TAG
                                        , "DowningFragment fail:id:" + downVideoBean.getId() + "   title" + downVideoBean.getClass_title()
                                                + "   max:" + downVideoBean.getMax()
                                                + "   progress:" + downVideoBean.getProgress()
                                );

                                mDownVideoList.set(i, downVideoBean);

                                mAdapter.notifyItemChanged(i, "progress");
                                calculateShowNoData();
                                return;
                            }
                        }


                    }
                }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_all:
                chooseAll();
                break;
            case R.id.tv_delete:
                deleteDownVideo();
                break;
        }
    }

    /**
     * Starts true: the fragment opens in normal mode.
     */
    private boolean canEnterItem = true;
    /**
     * Count of chosen rows, kept up to date as rows are toggled; setEditControlStatus compares it
     * with the list size to pick the select-all label.
     */
    int selectCount = 0;

    /**
     * Toggles between none and all. With 3 rows and 2 chosen, it chooses all 3 and sets
     * selectCount to 3; pressing again clears them and sets it to 0.
     */
    private void chooseAll() {
        if (selectCount == mDownVideoList.size()) {
            for (int i = 0; i < mDownVideoList.size(); i++) {
                mDownVideoList.get(i).setChoose(false);
            }
            selectCount = 0;
        } else {
            for (int i = 0; i < mDownVideoList.size(); i++) {
                mDownVideoList.get(i).setChoose(true);
            }
            selectCount = mDownVideoList.size();
        }
        setEditControlStatus();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The label comes from selectCount, but the delete count recounts the chosen flags. With 3
     * rows and 2 chosen: "全选" and "删除(2)". An empty list gives 0 == 0 and so shows "取消全选".
     */
    private void setEditControlStatus() {
        if (selectCount == mDownVideoList.size()) {
            binding.tvChooseAll.setText("取消全选");
        } else {
            binding.tvChooseAll.setText("全选");
        }
        int count = 0;
        for (int i = 0; i < mDownVideoList.size(); i++) {
            if (mDownVideoList.get(i).isChoose()) {
                ++count;
            }
        }
        binding.tvDelete.setText("删除(" + count + ")");
    }
}

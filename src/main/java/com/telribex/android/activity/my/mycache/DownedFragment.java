/*
 * Shows the current user's finished downloads as an expandable list grouped by course title, plays
 * a tapped video, and in edit mode lets the user pick downloads and delete them. initData loads
 * the flat list mDownVideoList from DownVideoDao. setCourseTypeList groups that list into
 * mExpandDownList, and delRepeat reduces it to one group per title in mExpandDownListDelRepeat,
 * which is the list the adapter reads. RxBus events switch between edit and normal mode and add
 * newly finished downloads, and each change regroups the same flat list. The click handlers, the
 * bus subscribers and the bottom bar's select-all and delete buttons all share canEnterItem and
 * selectCount.
 */
package com.telribex.android.activity.my.mycache;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.adapter.DownedVideoAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.bean.ExpandDownedBean;
import com.telribex.android.cos.DownLoadFileManger;
import com.telribex.android.databinding.FragmentDownedBinding;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.db.dao.DownVideoDao;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.DeleteDownVideoSuccessEvent;
import com.telribex.android.rxbus.DownVideoSuccessEvent;
import com.telribex.android.rxbus.EnterEditModelEvent;
import com.telribex.android.rxbus.EnterNormalModelEvent;
import com.telribex.android.util.DensityUtil;
import com.telribex.android.util.FileTools;
import com.telribex.android.util.Logger;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lib.beebird.util.log.LogSvr;

/**
 * Description:
 * 已下载视频列表
 */
public class DownedFragment extends BaseFragment<FragmentDownedBinding, DownedViewModel> implements View.OnClickListener {
    private static final String TAG = DownLoadFileManger.class.getSimpleName();

    private DownedVideoAdapter mAdapter;
    private List<ExpandDownedBean> mExpandDownList;
    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled, never
     * reassigned; a new list would leave the adapter showing stale groups.
     */
    private List<ExpandDownedBean> mExpandDownListDelRepeat = new ArrayList<>();
    private DownVideoDao mDownVideoDao;
    /**
     * The flat list of downloaded videos and the source of truth for selection and deletion; the
     * grouped lists are rebuilt from it.
     */
    private List<DownVideoBean> mDownVideoList;
    /**
     * Holds the videos that follow the tapped one in its group; it is passed to the player as
     * "downedList".
     */
    private List<DownVideoBean> mPlayVideoList;

    /**
     * Measured width of measureView, taken once after the first layout and handed to the adapter
     * as its scroll width.
     */
    private int mMeasureWidth = 0;
    /**
     * True in normal mode, where a child tap opens the player; false in edit mode, where a tap
     * toggles selection.
     */
    private boolean canEnterItem = true;
    /**
     * Number of chosen videos, kept by hand in step with the choose flags of mDownVideoList.
     */
    int selectCount = 0;

    public static DownedFragment newInstance() {
        DownedFragment downedFragment = new DownedFragment();
        Bundle bundle = new Bundle();
        downedFragment.setArguments(bundle);
        return downedFragment;
    }

    @Override
    protected void initData() {
        // Fallback user id from preferences (default 0), used only when the application holds no
        // user info.
        int mUserId = (Integer) SPUtils.getParam("login", mContext, "user_id", 0);
        mDownVideoDao = new DownVideoDao(mContext);
        // Loads only records with status value 3 for this user.
        mDownVideoList = mDownVideoDao.findDownVideoListByUserIdAndStatus(MyApplication.getInstance().getmUserInfo() != null ? MyApplication.getInstance().getmUserInfo().getId() : mUserId, 3);
        // A null result becomes an empty list so later size() and iteration calls never see null.
        if (mDownVideoList == null) {
            mDownVideoList = new ArrayList<>();
        }
        LogSvr.i("Downing", "已下载视频" + mDownVideoList.size());

        if (mPlayVideoList == null) {
            mPlayVideoList = new ArrayList<>();
        }
        setCourseTypeList();
    }

    /**
     * Builds one group per video, so each title first yields duplicate groups; delRepeat then
     * keeps one per title. Example: videos A1, A2, B1 give groups A[A1,A2], A[A1,A2], B[B1],
     * reduced to A and B.
     */
    private void setCourseTypeList() {
        if (mExpandDownList == null) {
            mExpandDownList = new ArrayList<>();
        }
        mExpandDownList.clear();

        if (mDownVideoList != null) {
            if (mDownVideoList.size() > 0) {
                for (int i = 0; i < mDownVideoList.size(); i++) {
                    DownVideoBean downVideo = mDownVideoList.get(i);
                    ExpandDownedBean expandDownedBean = new ExpandDownedBean();
                    expandDownedBean.courseTitle = downVideo.getCourse_title();
                    for (int j = 0; j < mDownVideoList.size(); j++) {
                        DownVideoBean downVideoBean = mDownVideoList.get(j);
                        if (downVideo.getCourse_title().equals(downVideoBean.getCourse_title())) {
                            expandDownedBean.data.add(downVideoBean);
                        }
                    }
                    if (expandDownedBean.data.size() > 0) {
                        // List.sort is only available from API 24, so on older devices each group
                        // keeps database order instead of class id order.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            expandDownedBean.data.sort(Comparator.comparingInt(DownVideoBean::getClass_id));
                        }
                    }
                    mExpandDownList.add(expandDownedBean);
                }
                delRepeat();
            } else {
                if (mExpandDownListDelRepeat != null) {
                    mExpandDownListDelRepeat.clear();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Keeps the first group for each title in the order first met; HashSet membership decides, so
     * a null title is kept only once.
     */
    private void delRepeat() {
        mExpandDownListDelRepeat.clear();
        Set<String> courseTitles = new HashSet<>();
        for (ExpandDownedBean ed : mExpandDownList) {
            String str = ed.courseTitle;
            if (!courseTitles.contains(str)) {
                courseTitles.add(str);
                mExpandDownListDelRepeat.add(ed);
            }
        }
        for (ExpandDownedBean expandDowned : mExpandDownListDelRepeat) {
            LogSvr.i(TAG, "++++++下载视频的标题+++++++" + expandDowned.courseTitle);
        }
    }

    @Override
    protected void initViews() {

        // The row height is passed in pixels, converted from 42dp.
        mAdapter = new DownedVideoAdapter(mContext, mExpandDownListDelRepeat, DensityUtil.dip2px(mContext, 42.0F));
        binding.eaList.setAdapter(mAdapter);
        int groupCount = binding.eaList.getCount();
        // Expands only the groups that exist at this point; groups added later by a bus event are
        // not expanded here.
        for (int i = 0; i < groupCount; i++) {
            binding.eaList.expandGroup(i);//默认展开二级列表
        }
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        calculateShowNoData();
        initRxBus();
        binding.llBottom.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        binding.tvChooseAll.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);

        binding.measureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only once, on the first layout pass.
                binding.measureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mMeasureWidth = binding.measureView.getMeasuredWidth();
                mAdapter.setScrollWidth(mMeasureWidth);
                mAdapter.notifyDataSetChanged();
            }
        });

        binding.eaList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Normal mode: play the tapped video. Example: in a group of four, tapping child 1
                // puts children 2 and 3 into the play list.
                if (canEnterItem) {
                    DownVideoBean downVideo = mExpandDownListDelRepeat.get(groupPosition).data.get(childPosition);
                    List<DownVideoBean> downedList = mExpandDownListDelRepeat.get(groupPosition).data;
                    mPlayVideoList.clear();
                    for (int i = childPosition + 1; i < downedList.size(); i++) {
                        mPlayVideoList.add(downedList.get(i));
                    }
                    // Looks up the flat-list record by class id and starts the player once for
                    // every match found.
                    for (int j = 0; j < mDownVideoList.size(); j++) {
                        if (mDownVideoList.get(j).getClass_id() == downVideo.getClass_id()) {
                            DownVideoBean downVideoBean = mDownVideoList.get(j);
                            Log.e("------>", "file://" + downVideoBean.getLocalVideoPath());
                            Intent intent = new Intent(mContext, ClassVideoActivity.class);
                            intent.putExtra("downVideo", downVideoBean);
                            intent.putExtra("class_title", downVideoBean.getClass_title());
                            intent.putExtra("course_id", downVideoBean.getClass_id());
                            // Playback always starts from position 0.
                            intent.putExtra("video_progress", 0);
                            intent.putExtra("downedList", (Serializable) mPlayVideoList);
                            startActivity(intent);
                        }
                    }
                } else {
                    // Edit mode: toggle the choice on the flat-list record and on the grouped
                    // record, then update counts and labels.
                    DownVideoBean downVideo = mExpandDownListDelRepeat.get(groupPosition).data.get(childPosition);
                    for (int j = 0; j < mDownVideoList.size(); j++) {
                        if (mDownVideoList.get(j).getClass_id() == downVideo.getClass_id()) {
                            if (mDownVideoList.get(j).isChoose()) {
                                mDownVideoList.get(j).setChoose(false);
                                downVideo.setChoose(false);
                                selectCount--;
                            } else {
                                mDownVideoList.get(j).setChoose(true);
                                downVideo.setChoose(true);
                                selectCount++;
                            }
                            setEditControlStatus();
                            mAdapter.notifyDataSetChanged();
                            // Only the first record with this class id is toggled.
                            break;
                        }
                    }
                }
                // Returning true consumes the tap in both modes.
                return true;
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_downed;
    }

    @Override
    protected DownedViewModel getViewModel() {
        return new DownedViewModel();
    }

    /**
     * 计算是否展示无数据提示
     */
    private void calculateShowNoData() {
        if (mDownVideoList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除已下载视频
     */
    private void deleteDownVideo() {
        // Collects the chosen records; with none chosen it shows a toast and does nothing else.
        List<DownVideoBean> list = new ArrayList<>();
        for (int i = 0; i < mDownVideoList.size(); i++) {
            if (mDownVideoList.get(i).isChoose()) {
                list.add(mDownVideoList.get(i));
            }
        }
        if (list.size() == 0) {
            ToastHelper.showToast(mContext, "请选择需要删除的视频");
            return;
        }
        boolean isSuccess = mDownVideoDao.deleteDownVideoByList(list);
        // Files and list entries are removed only after the database delete reports success; on
        // failure nothing on disk or on screen changes.
        if (isSuccess) {
            Iterator<DownVideoBean> iterator = mDownVideoList.iterator();
            while (iterator.hasNext()) {
                DownVideoBean data = iterator.next();
                if (data.isChoose()) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the loop walks the list.
                    FileTools.deleteFiles(new File(data.getUri()));
                    // an encrypted download lives in the encrypted-video folder, not under uri
                    if (data.getEncrypt() == 1) {
                        FileTools.deleteFile(data.getEncryptUri());
                    }
                    iterator.remove();
                }
            }
            // Subscribers receive the list of deleted records.
            RxBus.getInstance().post(new DeleteDownVideoSuccessEvent(list));
            calculateShowNoData();

            // After a delete the screen drops back to normal mode: no selection, bottom bar
            // hidden, taps play again.
            selectCount = 0;
            binding.llBottom.setVisibility(View.GONE);
            canEnterItem = true;
            setCourseTypeList();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each subscription goes through addSubscrebe so the base class can hold it.
     */
    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(EnterEditModelEvent.class).subscribe(new Consumer<EnterEditModelEvent>() {
            @Override
            public void accept(EnterEditModelEvent enterEditModelEvent) throws Exception {
                // Entering edit mode clears every choose flag.
                for (int i = 0; i < mDownVideoList.size(); i++) {
                    DownVideoBean downVideoBean = mDownVideoList.get(i);
                    downVideoBean.setChoose(false);
                    mDownVideoList.set(i, downVideoBean);
                }
                // all selections were just cleared, so the counter starts over
                selectCount = 0;
                setEditControlStatus();
                mAdapter.setEditModel(true);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                canEnterItem = false;
                // The bottom bar holds the select-all and delete buttons used in edit mode.
                binding.llBottom.setVisibility(View.VISIBLE);
            }
        }));
        addSubscrebe(RxBus.getInstance().toFlowable(EnterNormalModelEvent.class).subscribe(new Consumer<EnterNormalModelEvent>() {
            @Override
            public void accept(EnterNormalModelEvent enterEditModelEvent) throws Exception {
                mAdapter.setEditModel(false);
                // Choices are cleared, but selectCount is only reset the next time edit mode is
                // entered.
                for (int i = 0; i < mDownVideoList.size(); i++) {
                    DownVideoBean downVideoBean = mDownVideoList.get(i);
                    downVideoBean.setChoose(false);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                binding.llBottom.setVisibility(View.GONE);
                canEnterItem = true;
            }
        }));

        addSubscrebe(RxBus.getInstance().toFlowable(DownVideoSuccessEvent.class).subscribe(new Consumer<DownVideoSuccessEvent>() {
            @Override
            public void accept(DownVideoSuccessEvent downVideoSuccessEvent) throws Exception {
                // Fetches the finished record by its download id; if none is found, the event is
                // ignored.
                DownVideoBean videoBean = mDownVideoDao.findOneDownVideoByDownIdAndStatus(downVideoSuccessEvent.getDownId());
                if (videoBean != null) {
                    Logger.d(TAG, "DownedFragment success:id:" + videoBean.getId() + "   title" + videoBean.getClass_title() + "   max:" + videoBean.getMax()
                            + "   progress:" + videoBean.getProgress());
                    // The new record is appended and the whole grouping is rebuilt, so its title
                    // joins an existing group or forms a new one.
                    mDownVideoList.add(videoBean);
                    setCourseTypeList();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    calculateShowNoData();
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
            default:
                break;
        }
    }

    private void chooseAll() {
        // Toggles between selecting all and selecting none. Example: with 5 videos and 2 chosen,
        // all 5 become chosen and selectCount becomes 5; pressing again clears all. With an empty
        // list, 0 equals 0, so the clear branch runs.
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
     * The select-all label reads as cancel-all when the count equals the list size, which includes
     * the case of 0 of 0; the delete label shows the count, for example "删除(3)".
     */
    private void setEditControlStatus() {
        if (selectCount == mDownVideoList.size()) {
            binding.tvChooseAll.setText("取消全选");
        } else {
            binding.tvChooseAll.setText("全选");
        }
        if (selectCount != 0) {
            binding.tvDelete.setText("删除(" + selectCount + ")");
        } else {
            binding.tvDelete.setText("删除(0)");
        }
    }
}

/*
 * Shows a news feed with a banner above it, loads both through NewsViewModel, and lets each news
 * item be opened or shared. The list is paged by id: a refresh sends 0, and each load-more sends
 * the id of the last item received, which getNewsList stores in newId. mIsLoadMore tells getNews
 * and getNewsList whether a response replaces mNewsList or extends it, and getCourseFinished
 * clears the flag after every news response, success or failure. The lists made in initData feed
 * the adapter built in initViews. initListener then registers listeners on that adapter and fires
 * the first news and banner requests.
 */
package com.telribex.android.activity.news;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telribex.android.R;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.course.monthcard.MonthCardActivity;
import com.telribex.android.activity.news.activity.NewsDetailsActivity;
import com.telribex.android.activity.news.activity.SearchNewsActivity;
import com.telribex.android.activity.news.adapter.NewsAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.NewsBean;
import com.telribex.android.bean.ResponseBannerInfo;
import com.telribex.android.databinding.FragmentNewsBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.GlideImageLoader;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.beebird.util.log.LogSvr;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public  class NewsFragment extends BaseFragment<FragmentNewsBinding, NewsViewModel> implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "NewsFragment";
    private NewsAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; it is only cleared and appended in place, so the adapter
     * keeps working on the same list object.
     */
    private List<NewsBean.DataBean> mNewsList;
    /**
     * Request body fields; only the "id" key is ever set, so each request overwrites the previous
     * value.
     */
    private Map<String, String> mParams;
    /**
     * Banner entries kept in the same order as the images given to the banner, so a clicked
     * position indexes straight into this list.
     */
    private List<ResponseBannerInfo.ListBean> mBannerList;
    /**
     * True only while a load-more request is pending; the load-more listener sets it and
     * getCourseFinished resets it.
     */
    private boolean mIsLoadMore = false;
    /**
     * Id of the last news item received, sent as the cursor for the next page and reset to 0 on
     * refresh.
     */
    private int newId = 0;
    private ShareDialog mShareDialog;
    /**
     * Request code that ties the storage permission request to the permission result callbacks.
     */
    private final static int PERMISSION_CODE = 1003;


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        mNewsList = new ArrayList<>();
        mBannerList = new ArrayList<>();
        mParams = new HashMap<>();
        mShareDialog = new ShareDialog(mContext, R.style.BottomDialog);
    }

    @Override
    protected void initViews() {
        mAdapter = new NewsAdapter(R.layout.item_of_news, mNewsList);
        binding.rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvNews.setAdapter(mAdapter);
        // The banner starts with no images; getBannerInfoSuccess supplies them through update once
        // the banner request returns.
        List<String> imageList = new ArrayList<>();
        binding.banner.setImageLoader(new GlideImageLoader());
        binding.banner.setImages(imageList);
        binding.banner.setDelayTime(2500);
        binding.banner.start();
    }

    @Override
    protected void initListener() {
        binding.llSearch.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SearchNewsActivity.class);
            startActivity(intent);
        });
        binding.banner.setOnBannerListener(position -> {
            ResponseBannerInfo.ListBean listBean = mBannerList.get(position);
            // Action "1" opens CourseApplyActivity for the banner's course_id, "2" opens
            // MonthCardActivity, and any other value does nothing.
            switch (listBean.getAction()) {
                case "1":
                    Intent intent = new Intent(mContext, CourseApplyActivity.class);
                    intent.putExtra("course_id", listBean.getCourse_id());
                    startActivity(intent);
                    break;
                case "2":
                    Intent intent1 = new Intent(mContext, MonthCardActivity.class);
                    startActivity(intent1);
                    break;
            }
        });
        // Pull-to-refresh reloads the first page and the banner; load-more only fetches the next
        // news page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mIsLoadMore = false;
            getNews();
            getBannerInfo();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mIsLoadMore = true;
            getNews();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            setIntent(mNewsList.get(position));
        });
        // The share icon rebinds the dialog to this item before showing it, so the dialog shares
        // the item whose icon was tapped last.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivShare) {
                shareNews(mNewsList.get(position));
                mShareDialog.show();
            }

        });
        // First load; mIsLoadMore is still false here, so getNews requests the first page.
        getNews();
        getBannerInfo();
    }

    private void setIntent(NewsBean.DataBean dataBean) {
        Intent intent = new Intent(mContext, NewsDetailsActivity.class);
        // Passes only the item id, under the key "id".
        intent.putExtra("id", dataBean.id);
        startActivity(intent);
    }

    private void getBannerInfo() {
        viewModel.getBannerInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object responseBannerInfo) {
                getBannerInfoSuccess((ResponseBannerInfo) responseBannerInfo);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A banner failure leaves the refresh indicator alone; only the news request ends
                // it, through getCourseFinished.
                throwable.printStackTrace();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void getBannerInfoSuccess(ResponseBannerInfo responseBannerInfo) {
        // Replaces the banner list and rebuilds the image URLs in the same order, which keeps
        // click positions aligned with mBannerList.
        mBannerList.clear();
        mBannerList.addAll(responseBannerInfo.getList());
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < mBannerList.size(); i++) {
            imageList.add(mBannerList.get(i).getCover_url());
        }
        binding.banner.update(imageList);
    }

    private void getNews() {
        // Example: if the first page ends with an item of id 41, a load-more calls loadData(41),
        // while a refresh resets newId and calls loadData(0).
        if (!mIsLoadMore) {
            newId = 0;
            loadData(0);
        } else {
            loadData(newId);
        }
    }

    private void loadData(long newId) {
        LogSvr.i(TAG, "NewsFragment id-->" + newId);
        // Gson turns the map into a JSON object with a string value, for example {"id":"41"},
        // which is sent as the JSON request body.
        mParams.put("id", newId + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mParams));
        viewModel.getNewsList(requestBody, new RequestImpl() {
            @Override
            public void onSuccess(Object newsBean) {
                getNewsList((NewsBean) newsBean);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the list keeps its contents, but the refresh and load-more indicators
                // still end and mIsLoadMore is cleared.
                getCourseFinished();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void getNewsList(NewsBean newsBean) {
        LogSvr.i(TAG, "get news data success ");
        // A refresh empties the list before the new page is added, so the new page is not appended
        // after old items.
        if (!mIsLoadMore) {
            mNewsList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (newsBean.data.size() != 0) {
            List<NewsBean.DataBean> dataBeans = newsBean.data;
            // The last item's id becomes the cursor for the next load-more; an empty page leaves
            // newId unchanged.
            newId = dataBeans.get(dataBeans.size() - 1).id;
            mNewsList.addAll(dataBeans);
            mAdapter.notifyDataSetChanged();
        } else if (newsBean.data.size() == 0 && mIsLoadMore) {
            ToastHelper.showToast(mContext, "没有更多数据了");
        }
        getCourseFinished();
    }

    /**
     * Ends both the refresh and load-more animations, shows or hides the empty-state view by list
     * size, and clears mIsLoadMore; it runs after every news response.
     */
    private void getCourseFinished() {
        if (mNewsList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        mIsLoadMore = false;
    }

    @Override
    protected NewsViewModel getViewModel() {
        return new NewsViewModel();
    }


    /**
     * On API 23 and up, shows the share dialog only if both storage permissions are held;
     * otherwise it asks for them and leaves the dialog to onPermissionsGranted. Older versions
     * have no runtime permission check, so the dialog shows at once.
     */
    private void checkSharePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            boolean hasPermission = EasyPermissions.hasPermissions(mContext, permissions);
            if (hasPermission) {
                mShareDialog.show();
            } else {
                EasyPermissions.requestPermissions(this, "分享权限需求", PERMISSION_CODE, permissions);
            }
        } else {
            mShareDialog.show();
        }
    }

    /**
     * Installs a dialog click listener that captures dataBean. Each branch builds the same web
     * link from shareUrl, the title, the app logo thumbnail, and the summary or an empty
     * description. It then shares that link to the platform matching the chosen option and reports
     * the outcome to shareListener. Options outside the five cases do nothing.
     */
    private void shareNews(NewsBean.DataBean dataBean) {
        mShareDialog.setShareClickListener(shareType -> {
            String defaultDescription = "";
            switch (shareType) {
                case SHARE_TO_FRIEND:
                    UMWeb web = new UMWeb(dataBean.shareUrl);
                    web.setTitle(dataBean.title);//标题
                    web.setThumb(new UMImage(mContext, R.mipmap.login_logo));  //缩略图
                    web.setDescription(!StringUtils.isEmpty(dataBean.summary) ? dataBean.summary : defaultDescription);//描述

                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_CIRCLE:
                    UMWeb web2 = new UMWeb(dataBean.shareUrl);
                    web2.setTitle(dataBean.title);//标题
                    web2.setThumb(new UMImage(mContext, R.mipmap.login_logo));  //缩略图
                    web2.setDescription(!StringUtils.isEmpty(dataBean.summary) ? dataBean.summary : defaultDescription);//描述

                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web2)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ:
                    UMWeb web3 = new UMWeb(dataBean.shareUrl);
                    web3.setTitle(dataBean.title);//标题
                    web3.setThumb(new UMImage(mContext, R.mipmap.login_logo));  //缩略图
                    web3.setDescription(!StringUtils.isEmpty(dataBean.summary) ? dataBean.summary : defaultDescription);//描述

                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web3)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ_CIRCLE:
                    UMWeb web4 = new UMWeb(dataBean.shareUrl);
                    web4.setTitle(dataBean.title);//标题
                    web4.setThumb(new UMImage(mContext, R.mipmap.login_logo));  //缩略图
                    web4.setDescription(!StringUtils.isEmpty(dataBean.summary) ? dataBean.summary : defaultDescription);//描述
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web4)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_SINA:
                    UMWeb web5 = new UMWeb(dataBean.shareUrl);
                    web5.setTitle(dataBean.title);//标题
                    web5.setThumb(new UMImage(mContext, R.mipmap.login_logo));  //缩略图
                    web5.setDescription(!StringUtils.isEmpty(dataBean.summary) ? dataBean.summary : defaultDescription);//描述
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web5)
                            .setCallback(shareListener).share();
                    break;
            }
        });
    }

    /**
     * Reports the share outcome with a toast for success, for failure with the error message, and
     * for cancel; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastHelper.showToast(mContext, "分享成功");
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastHelper.showToast(mContext, "分享失败" + t.getMessage());
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastHelper.showToast(mContext, "取消分享");
        }
    };

    /**
     * Shows the share dialog once the storage request made with PERMISSION_CODE is granted; other
     * request codes are ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PERMISSION_CODE:
                mShareDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * When the storage permission for sharing is denied, only a toast naming the required
     * permission is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PERMISSION_CODE:
                ToastHelper.showToast(mContext, "分享" + getString(R.string.require_storage_permission));
        }
    }
}

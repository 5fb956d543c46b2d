/*
 * Paints the account tab from the user cached in MyApplication and sends its rows to the account
 * pages. showUser is the method that fills the header from the cache. It runs from initViews, on
 * resume, when the tab is shown again, and on the user-info and logout bus events, and it reads
 * the cache afresh each time. The name-change event instead writes the event's name straight into
 * the label. Every row click first checks for a logged-in user.
 */
package com.telribex.android.activity.my;

import android.content.Intent;
import android.view.View;

import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.my.address.MyAddressActivity;
import com.telribex.android.activity.my.connectservice.ServiceActivity;
import com.telribex.android.activity.my.integral.IntegralRecordActivity;
import com.telribex.android.activity.my.message.MessageListActivity;
import com.telribex.android.activity.my.mycache.MyCacheActivity;
import com.telribex.android.activity.video.VideoRecordsActivity;
import com.telribex.android.activity.my.mycollect.MyCollectActivity;
import com.telribex.android.activity.my.mycourse.course.CourseCalendarActivity;
import com.telribex.android.activity.my.setting.SettingActivity;
import com.telribex.android.activity.my.setting.UserInfoActivity;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.UserInfoBean;
import com.telribex.android.databinding.FragmentMyBinding;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.ExitLoginSuccessEvent;
import com.telribex.android.rxbus.GetUserInfoSuccessEvent;
import com.telribex.android.rxbus.UserNameChangeSuccessEvent;
import com.telribex.android.util.ImageLoader;

/**
 * The "My" tab: the cached user's name, avatar and points, or a login entry when logged out, and
 * the rows that open the account pages.
 */
public class MyFragment extends BaseFragment<FragmentMyBinding, RxViewModel> implements View.OnClickListener {

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected RxViewModel getViewModel() {
        // A plain RxViewModel is enough because this tab makes no requests of its own and only
        // reads the cached user.
        return new RxViewModel();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        showUser();
    }

    @Override
    protected void initListener() {
        binding.llHeader.setOnClickListener(this);
        binding.tvMyCache.setOnClickListener(this);
        binding.tvMyCollect.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvIntegralRecord.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvCourseCalendar.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
        binding.tvVideoRecord.setOnClickListener(this);
        // Each of these handlers is registered through addSubscrebe from BaseFragment. This
        // handler repaints from the cache, so it shows the new data only if the cache was updated
        // before the event was posted.
        addSubscrebe(RxBus.getInstance().toFlowable(GetUserInfoSuccessEvent.class).subscribe(event -> showUser()));
        // the event may come before UserInfoActivity has put the new name into the cached user
        addSubscrebe(RxBus.getInstance().toFlowable(UserNameChangeSuccessEvent.class).subscribe(event -> binding.tvName.setText(event.getUserName())));
        // After logout the cache is read again, which turns the header back into the login entry
        // once it holds no user.
        addSubscrebe(RxBus.getInstance().toFlowable(ExitLoginSuccessEvent.class).subscribe(event -> showUser()));
    }

    // purchases elsewhere change the cached user's points without an event
    @Override
    public void onHiddenChanged(boolean hidden) {
        // hidden is false when the tab host shows this fragment again after hiding it. Hiding
        // needs no repaint.
        if (!hidden) showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume covers coming back from any activity this tab started, such as UserInfoActivity.
        showUser();
    }

    private void showUser() {
        UserInfoBean user = MyApplication.getInstance().getmUserInfo();
        // No cached user means logged out. The name label becomes the login/register entry, points
        // are blanked and the default avatar is set, so nothing of a former user stays on screen.
        if (user == null) {
            binding.tvName.setText("登录/注册");
            binding.tvIntegral.setText("");
            binding.ivHead.setImageResource(R.mipmap.default_head);
        } else {
            binding.tvName.setText(user.getUsername());
            // Points carry a fixed prefix: an integral of 120 gives 积分：120.
            binding.tvIntegral.setText("积分：" + user.getIntegral());
            ImageLoader.circleHead(binding.ivHead, user.getHeadimg());
        }
    }

    @Override
    public void onClick(View v) {
        // The login check comes first, so while logged out every row, the header included, opens
        // LoginActivity instead of its own page.
        if (MyApplication.getInstance().getmUserInfo() == null) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Views are matched by identity against the binding fields. A view that is not listed does
        // nothing.
        if (v == binding.llHeader) {
            startActivity(new Intent(mContext, UserInfoActivity.class));
        } else if (v == binding.tvMyCache) {
            startActivity(new Intent(mContext, MyCacheActivity.class));
        } else if (v == binding.tvMyCollect) {
            startActivity(new Intent(mContext, MyCollectActivity.class));
        } else if (v == binding.tvMessage) {
            startActivity(new Intent(mContext, MessageListActivity.class));
        } else if (v == binding.tvIntegralRecord) {
            // The points record page is opened through its own launch helper rather than a bare
            // Intent.
            IntegralRecordActivity.launch(mContext);
        } else if (v == binding.tvAddress) {
            startActivity(new Intent(mContext, MyAddressActivity.class));
        } else if (v == binding.tvCourseCalendar) {
            startActivity(new Intent(mContext, CourseCalendarActivity.class));
        } else if (v == binding.tvService) {
            startActivity(new Intent(mContext, ServiceActivity.class));
        } else if (v == binding.tvSetting) {
            startActivity(new Intent(mContext, SettingActivity.class));
        } else if (v == binding.tvVideoRecord) {
            startActivity(new Intent(mContext, VideoRecordsActivity.class));
        }
    }
}

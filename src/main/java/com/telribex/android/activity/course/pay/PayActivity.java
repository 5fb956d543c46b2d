/*
 * Runs the checkout screen for one course, with an optional paper book and an optional gift
 * address, paid by Alipay, WeChat Pay, points or a zero-price enrolment. initData must run before
 * initViews, because every price, the book row and the points check read the course taken from the
 * intent. The pay button first tests for a zero total, then needs a chosen method, and
 * switchPayType sends the order down one request path. The Alipay result comes back through
 * mHandler and the WeChat result through an RxBus event; each success path ends in paySuccess,
 * which posts PaySuccessEvent and closes the screen. choosePayType, addressId and the book
 * toggle's selected state are the shared state that the click handlers and request builders read.
 */
package com.telribex.android.activity.course.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.my.address.MyAddressActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.bean.AuthResult;
import com.telribex.android.bean.PayResult;
import com.telribex.android.bean.PaySuccessEvent;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.bean.ResponseAliPayInfo;
import com.telribex.android.bean.ResponseCourseApplyInfo;
import com.telribex.android.bean.ResponseUserInfo;
import com.telribex.android.bean.ResponseWeChatPayInfo;
import com.telribex.android.databinding.ActivityPayBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.rxbus.BuyCourseBookSelectEvent;
import com.telribex.android.rxbus.GetUserInfoSuccessEvent;
import com.telribex.android.rxbus.WeiXinPayResultEvent;
import com.telribex.android.util.DialogUtil;
import com.telribex.android.util.NumberFormatUtil;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.log.LogSvr;

/**
 * 课程包支付页
 */

public class PayActivity extends BaseActivity<ActivityPayBinding, PayViewModel> implements View.OnClickListener {
    private final static String TAG = "PayActivity";

    //支付宝sdk
    private static final int SDK_PAY_FLAG = 1;
    /**
     * These are the msg.what codes that mHandler switches on; within this class only the Alipay
     * worker thread sends a message, and it always uses SDK_PAY_FLAG.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * switchPayType and the book toggle both read this value, and a click on one of the three
     * method rows is the only thing that sets it.
     */
    private int choosePayType = 0;//支付类型，0未选择，1支付宝，2微信，3积分

    private HashMap<String, String> mParams;

    private ResponseCourseApplyInfo.DataBean mCourseInfo;

    /**
     * Stays 0 until onActivityResult stores a chosen address. Book orders refuse to go on while it
     * is <= 0, and gift orders send it only when it is > 0.
     */
    private int addressId;//地址id

    /**
     * A value of 1 makes showTotalPrice show the address row even when no book is bought.
     */
    private int isGift;//是否有赠品

    /**
     * onActivityResult handles only results that come back under this request code.
     */
    private static final int BOOK_PAY_REQUEST_CODE = 0x841;//书籍支付code

    /**
     * Seeds the book toggle once in initViews. After that the toggle view's selected state is what
     * pricing and the order bodies read.
     */
    private boolean isBookSelect;//是否选中了购买书籍

    @Override
    protected void initData() {
        mParams = new HashMap<>();

        Intent intent = getIntent();
        // Every price, the points cost and the book fields below come from this serialized course
        // object.
        mCourseInfo = (ResponseCourseApplyInfo.DataBean) intent.getSerializableExtra("course");
        LogSvr.i(TAG,"+++++课程价格++++"+mCourseInfo.getPrice());


        //是否选中了书籍
        isBookSelect = intent.getBooleanExtra("isBookSelect", true);
        //赠品标记
        if (mCourseInfo != null) {
            // A missing course leaves isGift at its default of 0.
            isGift = mCourseInfo.getIs_gift();
        }

        LogSvr.i(TAG, "<----------课程是否有赠品--------->" + isGift);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("支付");
        binding.topBar.tvRightText.setVisibility(View.GONE);
        binding.setModel(mCourseInfo);
        // The points row starts greyed, unselected and unclickable; getUserInfoSuccess is the only
        // place that may enable it, once the balance is known.
        binding.tvIntegralLack.setVisibility(View.VISIBLE);
        binding.tvIntegralPay.setTextColor(ContextCompat.getColor(mContext, R.color.black_C6));
        binding.ivIntegralPay.setSelected(false);
        binding.llIntegralPay.setClickable(false);

        //书籍选择
        if (mCourseInfo.isBook == 1) {
            // The book row appears only when isBook is 1, and the intent's isBookSelect extra sets
            // the toggle's initial state.
            binding.llBookSelect.setVisibility(View.VISIBLE);
            binding.ivBookSelect.setSelected(isBookSelect);
            String bookTips = mCourseInfo.bookTips;
            if (!StringUtils.isEmpty(bookTips)) {
                binding.tvBookTips.setText(bookTips);
            } else {
                binding.tvBookTips.setText("课程纸质讲义");
            }
            // bookPrice is stored in hundredths of the currency unit, so 1500 is divided by 100.0
            // and shown as about 15.
            binding.tvBookPrice.setText("¥" + NumberFormatUtil.keep2Point(mCourseInfo.bookPrice / 100.0));
        } else {
            binding.llBookSelect.setVisibility(View.GONE);
        }

        // Has to run after the book toggle is set above, because the total and the address row
        // depend on its selected state.
        showTotalPrice();//显示总价格
        // Subscribes before any payment can start, so a WeChat result event cannot arrive before
        // the listener exists.
        initRxBus();
        getUserInfo();
    }

    //获取用户信息
    private void getUserInfo() {
        viewModel.getUserInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                ResponseUserInfo info = (ResponseUserInfo) o;
                // Stores the fresh user record in the application singleton; requestIntegralPay
                // later subtracts the spent points from this same object.
                MyApplication.getInstance().setmUserInfo(info.getData());
                RxBus.getInstance().post(new GetUserInfoSuccessEvent());
                getUserInfoSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                // On failure the points row simply stays in the disabled state set by initViews.
                FailException.setThrowable(mContext, e);
            }
        });
    }

    //获取用户信息成功
    private void getUserInfoSuccess() {

        // Needs a strictly larger balance and a course that accepts points. For example, a balance
        // of 500 against a cost of 500 takes the else branch, and the row stays unclickable.
        if (MyApplication.getInstance().getmUserInfo().getIntegral() > mCourseInfo.getIntegral() && mCourseInfo.getIs_able_integral() == 1) {
            //积分足够，可积分支付
            binding.tvIntegralLack.setVisibility(View.VISIBLE);
            binding.tvIntegralLack.setText("（积分余额：" + MyApplication.getInstance().getmUserInfo().getIntegral() + "）");
            binding.tvIntegralLack.setTextColor(getResources().getColor(R.color.color_ffa800));
            binding.tvIntegralPay.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
            binding.ivIntegralPay.setSelected(true);
            binding.llIntegralPay.setClickable(true);
        } else {
            //积分不够，不可积分支付
            binding.tvIntegralLack.setVisibility(View.VISIBLE);
            // A course that refuses points hides the row entirely. A course that accepts points
            // but exceeds the balance keeps the row visible but unclickable.
            if (mCourseInfo.getIs_able_integral() != 1) {
                //不支持积分支付
                binding.llIntegralPay.setVisibility(View.GONE);
            }
            binding.tvIntegralPay.setTextColor(ContextCompat.getColor(mContext, R.color.black_C6));
            binding.ivIntegralPay.setSelected(false);
            binding.llIntegralPay.setClickable(false);
        }

    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.llIntegralPay.setOnClickListener(this);
        binding.llAliPay.setOnClickListener(this);
        binding.llWeChatPay.setOnClickListener(this);
        binding.llBookSelect.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected PayViewModel getViewModel() {
        return new PayViewModel();
    }

    @Override
    public void onClick(View v) {

        // Every listener set in initListener lands here, and the view id picks the action.
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.ll_we_chat_pay:
                // The three choice icons act as a radio group: each method row selects its own
                // icon and clears the other two.
                binding.ivWeChatPayChoose.setSelected(true);
                binding.ivAliPayChoose.setSelected(false);
                binding.ivIntegralPayChoose.setSelected(false);
                choosePayType = 2;
                binding.tvPayType.setText("需支付：");
                // Recomputes the money total, which replaces any point cost that points mode left
                // in tvPrice.
                showTotalPrice();//显示总价格
                break;
            case R.id.ll_ali_pay:
                binding.ivWeChatPayChoose.setSelected(false);
                binding.ivAliPayChoose.setSelected(true);
                binding.ivIntegralPayChoose.setSelected(false);
                choosePayType = 1;
                binding.tvPayType.setText("需支付：");
                showTotalPrice();//显示总价格
                break;
            case R.id.ll_integral_pay:
                binding.ivWeChatPayChoose.setSelected(false);
                binding.ivAliPayChoose.setSelected(false);
                binding.ivIntegralPayChoose.setSelected(true);
                choosePayType = 3;
                binding.tvPayType.setText("支付积分：");
                // Points mode shows the point cost instead of a money amount. Toggling the book
                // afterwards keeps the point cost shown while choosePayType stays 3.
                binding.tvPrice.setText(mCourseInfo.getIntegralStr());
                break;
            case R.id.tv_pay:

                if (mCourseInfo == null) {
                    return;
                }

                //支付之前判断price，如果为0，直接调用0元支付接口
                if (mCourseInfo.isBook == 1 && binding.ivBookSelect.isSelected()) {//书籍被选中
                    // The zero-price check runs before the method check, so a free course enrols
                    // without choosing a method. For example, price 0 plus bookPrice 1500 with the
                    // book selected gives 1500, which goes on to normal payment.
                    if ((mCourseInfo.getPrice() + mCourseInfo.bookPrice) == 0) {
                        requestFreePay();
                        return;
                    }
                } else {
                    // With no book row, or with the book deselected, only the course price decides
                    // whether enrolment is free.
                    if (mCourseInfo.getPrice() == 0) {//非书籍
                        requestFreePay();
                        return;
                    }
                }


                // Reached only for a non-zero total, so a method must have been chosen by now.
                if (choosePayType == 0) {
                    ToastHelper.showToast(mContext, "请选择支付方式");
                    return;
                }
                switchPayType();
                break;
            case R.id.llBookSelect://书籍选择
                // Flips the book selection, then recomputes both the total and whether the address
                // row is shown.
                binding.ivBookSelect.setSelected(!binding.ivBookSelect.isSelected());
                showTotalPrice();//显示总价格
                // showTotalPrice has just written a money amount, so in points mode the point cost
                // is written back over it.
                if (choosePayType == 3) {
                    binding.tvPrice.setText(mCourseInfo.getIntegralStr());
                }
                break;
            case R.id.llAddress://地址选择
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                intent.putExtra("type", 2);
                // The chosen address comes back in onActivityResult under BOOK_PAY_REQUEST_CODE.
                startActivityForResult(intent, BOOK_PAY_REQUEST_CODE);
                break;
        }
    }

    //显示总价格
    private void showTotalPrice() {
        //支付书籍，选中情况下，总价格需要加上书籍
        if (mCourseInfo.isBook == 1 && binding.ivBookSelect.isSelected()) {
            // Course and book prices are summed in hundredths before dividing. For example, 9900 +
            // 1500 = 11400, and 11400 / 100.0F prints as "¥114.0".
            binding.tvPrice.setText("¥" + String.valueOf((mCourseInfo.getPrice() + mCourseInfo.bookPrice) / 100.0F));
            binding.llAddress.setVisibility(View.VISIBLE);
        } else {
            // The float cast avoids integer division: 9900 gives "¥99.0", while 9950 gives "¥99.5"
            // instead of 99.
            binding.tvPrice.setText("¥" + String.valueOf((float) mCourseInfo.getPrice() / 100));
            binding.llAddress.setVisibility(View.GONE);
        }
        //有赠品
        if (isGift == 1) {
            // A gift overrides the hide above, so the address row shows with the gift tip even
            // without a book.
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvTips.setText("点击选择赠品邮寄地址");
        }

    }

    //支付方式选择
    private void switchPayType() {
        // Reports BUY_COURSE with user and course properties before dispatching, for every method;
        // for points this happens before the confirm dialog is answered.
        String courseId = mCourseInfo.getId() + "";
        String courseTitle = mCourseInfo.getTitle();
        Properties properties = new Properties();
        // The user id and phone come from the "login" preferences, with defaults 0 and "" when
        // they are absent.
        properties.put("userId", (int) SPUtils.getParam("login", mContext, "user_id", 0) + "");// 用户ID
        properties.put("userPhone", SPUtils.getParam("login", mContext, "USER_PHONE", ""));// 用户注册手机号
        properties.put("courseId", courseId);// 课程id
        properties.put("coursePrice", "" + mCourseInfo.getPrice());// 课程价格
        properties.put("courseName", courseTitle);// 课程名称
        ReportUtil.report("BUY_COURSE", properties);

        // Points do not call the server directly; they first pass through a confirmation dialog.
        switch (choosePayType) {
            case 1://支付宝支付
                requestAliPay();
                break;
            case 2://微信支付
                requestWeiXinPay();
                break;
            case 3://积分支付
                showConfirmDialog();
                break;
            default:
                ToastHelper.showToast(mContext, "请选择支付方式");
        }
    }

    //支付宝支付回调
    private Handler mHandler = new Handler() {
        // The handler is created with the activity, so it processes the worker thread's message on
        // the activity's thread, where toasts and finish can run.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that payV2 returned in the Alipay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Properties properties = new Properties();
                        properties.put("userId", (int) SPUtils.getParam("login", mContext, "user_id", 0) + "");// 用户ID
                        properties.put("userPhone", SPUtils.getParam("login", mContext, "USER_PHONE", ""));// 用户注册手机号
                        properties.put("courseId", mCourseInfo.getId() + "");// 课程id
                        properties.put("coursePrice", mCourseInfo.getPrice() + "");// 课程价格
                        properties.put("courseName", mCourseInfo.getTitle());// 课程名称
                        //支付宝支付成功
                        ReportUtil.report("PAY_ALIPAY", properties);
                        // paySuccess closes the screen, so nothing after this branch touches the
                        // views.
                        paySuccess();
                    } else {
                        // A non-success status only shows the result memo; the screen stays open
                        // so the user can pick a method and pay again.
                        payFailed(payResult.getMemo());
                    }
                    break;
                }
                // No code in this class sends SDK_AUTH_FLAG, so this branch runs only if a message
                // with that code is posted to mHandler from elsewhere.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //支付成功
    private void paySuccess() {
        // Posts the event before finishing; onDestroy then also posts the final book selection.
        ToastHelper.showToast(mContext, "购买成功");
        RxBus.getInstance().post(new PaySuccessEvent());
        finish();
    }

    //支付失败
    private void payFailed(String msg) {
        // Leaves choosePayType and the selection untouched, so a retry goes through the same
        // method.
        ToastHelper.showToast(mContext, msg);
    }

    /**
     * 支付宝支付
     */
    class Alipay extends Thread {
        String orderInfo;

        /**
         * Holds the order string that the server returned from the Alipay order request.
         */
        public Alipay(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * payV2 blocks until the payment flow returns, so it runs on this worker thread instead of
         * the UI thread.
         */
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(mContext);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Log.i("msp", result.toString());

            // The result map is handed back through mHandler rather than used on this thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }

    //支付宝下单
    private void requestAliPay() {
        RequestPayBody body = new RequestPayBody();
        //如果有赠品
        if (isGift == 1 && addressId > 0) {
            // The gift address is optional here. If a book is also bought, the branch below writes
            // the same id again and makes it mandatory.
            body.address_id = "" + addressId;
        }

        //添加书籍
        if (mCourseInfo.isBook == 1 && binding.ivBookSelect.isSelected()) {
            // Returns before the progress dialog is shown, so there is no dialog to close on this
            // path.
            if (addressId <= 0) {
                showToast("请选择地址");
                return;
            }
            body.is_book = "1";
            body.address_id = addressId + "";
        }

        // course_id and device are set on every order; is_book and address_id appear only when the
        // branches above set them.
        body.course_id = mCourseInfo.getId() + "";
        body.device = "app";

        // Both callbacks close this dialog before doing anything else.
        showNoTipProgressDialog();
        viewModel.requestAliPay(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                closeProgressDialog();
                ResponseAliPayInfo info = (ResponseAliPayInfo) o;
                requestAliPaySuccess(info);
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        }, body);
    }

    //支付宝下单成功
    private void requestAliPaySuccess(ResponseAliPayInfo info) {
        // Each order starts a new thread, which in turn hands the SDK result to mHandler.
        Alipay alipay = new Alipay(info.getData());
        alipay.start();
    }

    //0元支付（不走支付流程，走报名接口）
    private void requestFreePay() {
        // The zero-price body carries only the course id, with no address or book flag.
        RequestPayBody body = new RequestPayBody();
        body.course_id = mCourseInfo.getId() + "";

        showNoTipProgressDialog();
        viewModel.requestFreePay(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                closeProgressDialog();
                showToast("报名成功");
                paySuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        }, body);
    }

    //积分支付接口
    private void requestIntegralPay() {
        RequestPayBody body = new RequestPayBody();
        // The points body also carries only the course id; the cost is not sent from here.
        body.course_id = mCourseInfo.getId() + "";

        showNoTipProgressDialog();
        viewModel.requestIntegralPay(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {

                Properties properties = new Properties();
                properties.put("userId", (int) SPUtils.getParam("login", mContext, "user_id", 0) + "");// 用户ID
                properties.put("userPhone", SPUtils.getParam("login", mContext, "USER_PHONE", ""));// 用户注册手机号
                properties.put("courseId", mCourseInfo.getId() + "");// 课程id
                properties.put("coursePrice", mCourseInfo.getPrice() + "");// 课程价格
                properties.put("courseName", mCourseInfo.getTitle());// 课程名称
                //积分支付
                ReportUtil.report("PAY_INTEGRAL", properties);

                closeProgressDialog();
                // Updates the cached balance locally instead of fetching the user again. For
                // example, a balance of 800 paying a 300-point course leaves 500.
                MyApplication.getInstance().getmUserInfo().setIntegral(MyApplication.getInstance().getmUserInfo().getIntegral() - mCourseInfo.getIntegral());//积分支付成功，减去课程所需积分
                paySuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        }, body);
    }

    //微信下单
    private void requestWeiXinPay() {
        // Builds the same body as requestAliPay: a gift address when one is set, and an address
        // that is mandatory when the book is bought.
        RequestPayBody body = new RequestPayBody();
        //如果有赠品
        if (isGift == 1 && addressId > 0) {
            body.address_id = "" + addressId;
        }

        //添加书籍
        if (mCourseInfo.isBook == 1 && binding.ivBookSelect.isSelected()) {
            if (addressId <= 0) {
                showToast("请选择地址");
                return;
            }
            body.is_book = "1";
            body.address_id = addressId + "";
        }

        body.course_id = mCourseInfo.getId() + "";
        body.device = "app";
        showNoTipProgressDialog();
        viewModel.requestWeiXinPay(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                closeProgressDialog();
                ResponseWeChatPayInfo info = (ResponseWeChatPayInfo) o;
                requestWeChatPaySuccess(info);
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        }, body);
    }

    //微信下单成功
    private void requestWeChatPaySuccess(ResponseWeChatPayInfo info) {
        // The app id from the server response is used both to create the API instance and to
        // register it, before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, info.getData().getUrl().getAppid(), true);
        api.registerApp(info.getData().getUrl().getAppid());

        PayReq request = new PayReq();
        request.appId = info.getData().getUrl().getAppid();
        request.partnerId = info.getData().getUrl().getPartnerid();
        request.prepayId = info.getData().getUrl().getPrepayid();
        request.nonceStr = info.getData().getUrl().getNoncestr();
        request.timeStamp = info.getData().getUrl().getTimestamp();
        // Apart from this fixed literal, every field comes from the server's order response. The
        // outcome arrives later as a WeiXinPayResultEvent, not as a return value.
        request.packageValue = "Sign=WXPay";
        request.sign = info.getData().getUrl().getSign();
        api.sendReq(request);
    }

    //微信支付回调
    private void initRxBus() {
        //微信支付
        addSubscrebe(RxBus.getInstance().toFlowable(WeiXinPayResultEvent.class).subscribe(new Consumer<WeiXinPayResultEvent>() {
            // The subscription is handed to addSubscrebe; the event itself is posted outside this
            // class.
            @Override
            public void accept(WeiXinPayResultEvent weiXinPayResultEvent) throws Exception {
                // True reports PAY_WECHAT and closes the screen. False, which the original comment
                // calls cancelling, only shows a failure toast.
                if (weiXinPayResultEvent.payResult) {
                    Properties properties = new Properties();
                    properties.put("userId", (int) SPUtils.getParam("login", mContext, "user_id", 0) + "");// 用户ID
                    properties.put("userPhone", SPUtils.getParam("login", mContext, "USER_PHONE", ""));// 用户注册手机号
                    properties.put("courseId", mCourseInfo.getId() + "");// 课程id
                    properties.put("coursePrice", mCourseInfo.getPrice() + "");// 课程价格
                    properties.put("courseName", mCourseInfo.getTitle());// 课程名称
                    //微信支付成功
                    ReportUtil.report("PAY_WECHAT", properties);

                    paySuccess();
                } else {//取消支付
                    payFailed("支付失败");
                }
            }
        }));

    }

    //积分兑换弹窗
    private void showConfirmDialog() {
        // requestIntegralPay runs only from this dialog's positive-button listener, after the
        // warning that points purchases cannot be refunded.
        DialogUtil.showDialog(this, "积分支付的课程将无法进行退款，是否需要使用积分支付？", "", mContext.getResources().getColor(R.color.black_BB_tran60), mContext.getResources().getColor(R.color.red_F2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestIntegralPay();//调用积分兑换接口
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The null check covers a return with no result intent, for example when the address
        // screen is left without choosing.
        if (requestCode == BOOK_PAY_REQUEST_CODE && data != null) {
            // Only result code 1113 is treated as an address choice; any other code leaves the
            // address state unchanged.
            if (resultCode == 1113) {
                AddressBean.DataBean addressItem = (AddressBean.DataBean) data.getSerializableExtra("addressItem");
                // The tip is hidden and the detail block shown even when addressItem is null, and
                // in that case addressId keeps its old value.
                binding.tvTips.setVisibility(View.GONE);
                binding.llAddressDetail.setVisibility(View.VISIBLE);
                if (addressItem != null) {
                    //选好地址之后，初始化地址
                    binding.tvName.setText(addressItem.recipient);
                    binding.tvPhone.setText(addressItem.phone);
                    binding.tvAddress.setText(addressItem.address);
                    // This id is what the Alipay and WeChat order bodies later send as address_id.
                    addressId = addressItem.addressId;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy on every close, including the finish in paySuccess, so
        // subscribers receive the final book toggle state.
        RxBus.getInstance().post(new BuyCourseBookSelectEvent(binding.ivBookSelect.isSelected()));
        super.onDestroy();
    }
}

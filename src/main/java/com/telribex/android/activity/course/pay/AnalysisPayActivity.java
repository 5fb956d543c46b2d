/*
 * Pay screen for a question's video or audio analysis. The buyer picks Alipay, WeChat or points,
 * then taps pay. On open, the screen reads an AnalysisPayBean from the intent and refreshes user
 * info, which enables the points option only when the balance is high enough. Alipay runs its SDK
 * on a worker thread and returns through mHandler. The WeChat result arrives as a
 * WeiXinPayResultEvent on RxBus, and points payment finishes in its own request callback. Every
 * success path reports an analytics event, posts PaySuccessEvent and closes the screen.
 */
package com.telribex.android.activity.course.pay;

import android.annotation.SuppressLint;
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
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AnalysisPayBean;
import com.telribex.android.bean.AuthResult;
import com.telribex.android.bean.IntegralBean;
import com.telribex.android.bean.PayResult;
import com.telribex.android.bean.PaySuccessEvent;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.bean.ResponseAliPayInfo;
import com.telribex.android.bean.ResponseUserInfo;
import com.telribex.android.bean.ResponseWeChatPayInfo;
import com.telribex.android.databinding.ActivityAnalysisPayBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.GetUserInfoSuccessEvent;
import com.telribex.android.rxbus.WeiXinPayResultEvent;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Properties;

import lib.beebird.report.ReportUtil;

public class AnalysisPayActivity extends BaseActivity<ActivityAnalysisPayBinding,PayViewModel> implements View.OnClickListener{

    /**
     * Callers must put the AnalysisPayBean under this intent key, because initViews and every pay
     * request read fields of data without a null check.
     */
    public final static String ANALYSIS_PAY = "ANALYSIS_PAY";

    private AnalysisPayBean data;

    /**
     * Stays 0 until a payment row is tapped, and switchPayType treats 0 as "nothing chosen".
     */
    private int  choosePayType = 0;//1 支付宝 2 微信 3 积分
    private int  total_integral;

    @Override
    protected void initData() {
        // initViews dereferences data, so it relies on this having already run.
        data = getIntent().getParcelableExtra(ANALYSIS_PAY);
    }

    private void loadIntegral(){
        viewModel.getIntegral(new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                if(t instanceof IntegralBean){
                   IntegralBean bean = (IntegralBean) t;
                   total_integral = bean.getData().getIntegral();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                FailException.setThrowable(mContext,e);
            }
        });
    }

    @Override
    protected void initViews() {
        // The price is held in the smallest currency unit and divided as a float, so 1990 shows as
        // "19.9" and 1900 as "19.0".
        String price = String.valueOf((float)data.price / 100);

        binding.topBar.tvTitle.setText("支付");
        if(data.analysisType == 1){
            binding.tvCourseTime.setText("(视频解析)");
        }else{
            binding.tvCourseTime.setText("(音频解析)");
        }
        binding.topBar.tvRightText.setVisibility(View.GONE);
        binding.setModel(data);
        binding.tvPrice.setText("¥"+price);
        // The points row starts greyed out and unclickable, so it cannot be picked until
        // getUserInfoSuccess has compared the fresh balance with the cost.
        binding.tvIntegralLack.setVisibility(View.VISIBLE);
        binding.tvIntegralPay.setTextColor(ContextCompat.getColor(mContext,R.color.black_C6));
        binding.ivIntegralPay.setSelected(false);
        binding.llIntegralPay.setClickable(false);
        initRxBus();
        getUserInfo();
    }

    private void getUserInfo(){
        viewModel.getUserInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                ResponseUserInfo responseUserInfo = (ResponseUserInfo) t;
                // The user info is stored globally before the event is posted and before the row
                // is updated, so subscribers and getUserInfoSuccess both read the new balance.
                MyApplication.getInstance().setmUserInfo(responseUserInfo.getData());
                RxBus.getInstance().post(new GetUserInfoSuccessEvent());
                getUserInfoSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
              FailException.setThrowable(mContext,e);
            }
        });
    }

    private void getUserInfoSuccess(){
        // The comparison is strict: a balance of 200 against a cost of 150 enables points, but a
        // balance of 150 against 150 leaves the row disabled.
        if (MyApplication.getInstance().getmUserInfo().getIntegral() > data.integral){
            binding.tvIntegralLack.setVisibility(View.VISIBLE);
            binding.tvIntegralLack.setText("（积分余额："+MyApplication.getInstance().getmUserInfo().getIntegral()+"）");
            binding.tvIntegralLack.setTextColor(getResources().getColor(R.color.color_ffa800));
            binding.tvIntegralPay.setTextColor(ContextCompat.getColor(mContext,R.color.black_45));
            binding.ivIntegralPay.setSelected(true);
            binding.llIntegralPay.setClickable(true);
        }else {
            binding.tvIntegralLack.setVisibility(View.VISIBLE);
            binding.tvIntegralPay.setTextColor(ContextCompat.getColor(mContext,R.color.black_C6));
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
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_analysis_pay;
    }

    @Override
    protected PayViewModel getViewModel() {
        return new PayViewModel();
    }

    @Override
    public void onClick(View v) {
         // Each payment row selects only its own check mark, records the matching choosePayType
         // and rewrites the price label to match that method.
         switch (v.getId()){
            case R.id.tv_pay:
                  switchPayType();
                break;
             case R.id.iv_left_icon:
                 mContext.finish();
                 break;
             case R.id.ll_integral_pay:
                 binding.ivWeChatPayChoose.setSelected(false);
                 binding.ivAliPayChoose.setSelected(false);
                 binding.ivIntegralPayChoose.setSelected(true);

                 choosePayType = 3;
                 // With points chosen, the label shows the points cost, such as "120积分", in place
                 // of the money amount.
                 binding.tvPrice.setText(data.integral+"积分");
                 break;
             case R.id.ll_ali_pay:
                 binding.ivWeChatPayChoose.setSelected(false);
                 binding.ivAliPayChoose.setSelected(true);
                 binding.ivIntegralPayChoose.setSelected(false);

                 choosePayType = 1;
                 // Switching back from points recomputes the money label in the same way initViews
                 // does.
                 String price = String.valueOf((float)data.price / 100);
                 binding.tvPrice.setText("¥"+price);
                 break;
             case R.id.ll_we_chat_pay:
                 binding.ivWeChatPayChoose.setSelected(true);
                 binding.ivAliPayChoose.setSelected(false);
                 binding.ivIntegralPayChoose.setSelected(false);

                 choosePayType = 2;
                 price = String.valueOf((float)data.price / 100);
                 binding.tvPrice.setText("¥"+price);
                 break;
        }
    }

    private void switchPayType(){
         // Tapping pay with no row chosen shows a toast and starts no payment.
         switch (choosePayType){
            case 1:
                 requestAliPay();
                 break;
             case 2:
                 requestWeiXinPay();
                 break;
             case 3:
                 showConfirmDialog();
                 break;
             default:
                 ToastHelper.showToast(mContext,"请选择支付方式");
                 break;
        }

        // This report runs after the switch for every pay tap, including when no method was chosen
        // and before any payment has finished.
        Properties pp = new Properties();
        // The stored user id is cast to Integer, so it must have been saved as an int, and it
        // defaults to 0 when missing.
        pp.put("userId",""+(Integer)SPUtils.getParam("login",mContext,"user_id",0));
        pp.put("userPhone",SPUtils.getParam("login",mContext,"USER_PHONE",""));
        pp.put("courseId",""+data.course_id);
        pp.put("coursePrice",""+data.price);
        pp.put("courseName",data.title);
        ReportUtil.report("BUY_COURSE",pp);
    }

    /**
     * The event is posted before finish so that screens still listening can refresh the purchase
     * state.
     */
    private void paySuccess(){
        RxBus.getInstance().post(new PaySuccessEvent());
        this.finish();
    }

    private void payFailed(String memo){
        ToastHelper.showToast(mContext,memo);
    }

    private void requestAliPay(){
        // Alipay and WeChat bodies set device to "app", while the points body in
        // requestIntegralPay leaves device unset.
        final RequestPayBody requestPayBody = new RequestPayBody();
        requestPayBody.device = "app";
        requestPayBody.question_id = data.question_id+"";
        requestPayBody.question_explain_type = data.analysisType+"";
        showNoTipProgressDialog();
        viewModel.requestAliPay(new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                // The progress dialog is closed in both callbacks, so a failed request does not
                // leave it showing.
                closeProgressDialog();
                ResponseAliPayInfo responseAliPayInfo = (ResponseAliPayInfo) t;
                requestAliPaySuccess(responseAliPayInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext,e);
            }
        },requestPayBody);
    }

    private void requestAliPaySuccess(ResponseAliPayInfo info){
        // The order string from the server goes to a separate thread because the Alipay SDK call
        // blocks until the user finishes paying.
        new Alipay(info.getData()).start();
    }

    private void requestIntegralPay(){
        final RequestPayBody requestPayBody = new RequestPayBody();
        requestPayBody.question_id = data.question_id+"";
        requestPayBody.question_explain_type = data.analysisType+"";

        showNoTipProgressDialog();
        viewModel.requestIntegralPay(new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                closeProgressDialog();
                //支付成功
                Properties pp = new Properties();
                pp.put("userId",""+(Integer)SPUtils.getParam("login",mContext,"user_id",0));
                pp.put("userPhone",SPUtils.getParam("login",mContext,"USER_PHONE",""));
                pp.put("courseId",""+data.course_id);
                pp.put("coursePrice",""+data.price);
                pp.put("courseName",data.title);
                ReportUtil.report("PAY_INTEGRAL",pp);

                //减积分
                int ll = MyApplication.getInstance().getmUserInfo().getIntegral();
                MyApplication.getInstance().getmUserInfo().setIntegral(ll - data.integral);
                paySuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext,e);
            }
        },requestPayBody);
    }

    private void requestWeiXinPay(){
        final RequestPayBody requestPayBody = new RequestPayBody();
        requestPayBody.device = "app";
        requestPayBody.question_id = data.question_id+"";
        requestPayBody.question_explain_type = data.analysisType+"";
        showNoTipProgressDialog();
        viewModel.requestWeiXinPay(new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                closeProgressDialog();
                ResponseWeChatPayInfo responseWeChatPayInfo = (ResponseWeChatPayInfo) t;
                requestWeChatPaySuccess(responseWeChatPayInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext,e);
            }
        },requestPayBody);
    }

    private void requestWeChatPaySuccess(ResponseWeChatPayInfo info){
        // Only the app is opened here; the payment outcome returns later as a WeiXinPayResultEvent
        // handled in initRxBus.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        // Partner id, prepay id, nonce, timestamp and signature all come from the server's prepay
        // response, so the request matches the order the server created.
        request.partnerId = info.getData().getUrl().getPartnerid();
        request.prepayId= info.getData().getUrl().getPrepayid();
        request.nonceStr= info.getData().getUrl().getNoncestr();
        request.timeStamp= info.getData().getUrl().getTimestamp();
        // The WeChat Pay SDK expects this fixed package value for app payments.
        request.packageValue = "Sign=WXPay";
        request.sign= info.getData().getUrl().getSign();
        api.sendReq(request);
    }

    private void initRxBus(){
        // The subscription is handed to addSubscrebe, and it turns a WeChat result into either the
        // success path or a "支付失败" toast.
        addSubscrebe(RxBus.getInstance().toFlowable(WeiXinPayResultEvent.class).subscribe(new Consumer<WeiXinPayResultEvent>() {
            @Override
            public void accept(WeiXinPayResultEvent weiXinPayResultEvent) throws Exception {
                // A false payResult shows a fixed failure message instead of any text from the
                // SDK.
                if(weiXinPayResultEvent.payResult){
                    Properties pp = new Properties();
                    pp.put("userId",""+(Integer)SPUtils.getParam("login",mContext,"user_id",0));
                    pp.put("userPhone",SPUtils.getParam("login",mContext,"USER_PHONE",""));
                    pp.put("courseId",""+data.course_id);
                    pp.put("coursePrice",""+data.price);
                    pp.put("courseName",data.title);
                    ReportUtil.report("PAY_WECHAT",pp);

                    paySuccess();
                }else{
                    payFailed("支付失败");
                }
            }
        }));
    }

    /**
     * These values set the what field of messages sent to mHandler, and the Alipay thread sends
     * SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Properties pp = new Properties();
                        pp.put("userId",""+(Integer)SPUtils.getParam("login",mContext,"user_id",0));
                        pp.put("userPhone",SPUtils.getParam("login",mContext,"USER_PHONE",""));
                        pp.put("courseId",""+data.course_id);
                        pp.put("coursePrice",""+data.price);
                        pp.put("courseName",data.title);
                        ReportUtil.report("PAY_ALIPAY",pp);

                        // Only the success status reports PAY_ALIPAY and closes the screen; any
                        // other status shows the SDK's memo text and keeps the screen open for
                        // another try.
                        paySuccess();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        payFailed(payResult.getMemo());
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * The order string defaults to empty and is replaced by the constructor argument before start
     * is called.
     */
    class Alipay extends Thread{
        String orderInfo = "";

        public Alipay(String orderStr){
            super();
            this.orderInfo = orderStr;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(mContext);
            // payV2 blocks this worker thread while the Alipay flow runs, and the true argument
            // asks the SDK to show its loading view.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            // The result map returns to the main thread through mHandler, because this thread must
            // not touch views or finish the activity.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }

    private void showConfirmDialog(){
        // Points payment starts at once; no dialog is shown before the request is sent.
        requestIntegralPay();
    }
}

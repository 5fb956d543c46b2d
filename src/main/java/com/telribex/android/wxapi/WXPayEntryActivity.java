package com.telribex.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.WeiXinPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.beebird.util.log.LogSvr;

/**
 * WeChat opens this page with the result of a PayReq; the result goes to the pay page as
 * WeiXinPayResultEvent (paid only for ERR_OK); it shows nothing itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogSvr.i(TAG, "pay result errCode-->" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.getInstance().post(new WeiXinPayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
    }
}

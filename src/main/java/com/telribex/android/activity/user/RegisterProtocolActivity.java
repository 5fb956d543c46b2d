/*
 * Shows the registration agreement in a WebView under a top bar whose right icon is hidden and
 * whose back icon closes the screen. initData styles the status bar white in light mode. initViews
 * sets the title and loads the agreement page.
 */
package com.telribex.android.activity.user;

import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ProtocolBean;
import com.telribex.android.databinding.ActivityRegisterProtocolBinding;
import com.telribex.android.httplib.exception.FailException;

public class RegisterProtocolActivity extends BaseActivity<ActivityRegisterProtocolBinding, RegisterProtocolViewModel> {

    @Override
    protected void initData() {
        // The third argument is the status bar alpha, and 0 gives the plain white colour with no
        // darkening.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

    }

    @Override
    protected void initViews() {
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        binding.topBar.tvTitle.setText("注册协议");
        // The agreement text is loaded from a remote page rather than bundled with the app.
        binding.webview.loadUrl("https://portal.example/protocol/register_protocol.html");
    }

    private void loadData() {
        viewModel.getProtocol(new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof ProtocolBean) {
                    ProtocolBean protocolBean = (ProtocolBean) response;
                    initWebView(protocolBean.getData());
                }
            }

            @Override
            public void onFailed(Throwable e) {
            FailException.setThrowable(mContext, e);
            }
        });
    }

    private void initWebView(ProtocolBean.DataBean protocol) {
        binding.webview.loadDataWithBaseURL(null, protocol.getContent(), "text/html", "UTF-8", null);

    }

    @Override
    protected void initListener() {
        // The back icon finishes this screen, returning to whichever screen started it.
        binding.topBar.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_register_protocol;
    }

    @Override
    protected RegisterProtocolViewModel getViewModel() {
        return new RegisterProtocolViewModel();
    }

}

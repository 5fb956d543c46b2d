/*
 * Collects a refund amount no larger than the ceiling passed as the "money" float extra. A
 * TextWatcher tidies the text as it is typed: at most two decimals, a lone "." becomes "0.", and a
 * leading zero followed by a digit is cut back to "0". Confirming checks that the text is not
 * empty and not above the ceiling. It then posts the raw text in InputAfterSaleMoneySuccessEvent
 * and finishes.
 */
package com.telribex.android.activity.my.mycourse.aftersale;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.databinding.ActivityAfterSaleMoneyBinding;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.InputAfterSaleMoneySuccessEvent;
import com.telribex.android.util.ToastHelper;

public class AfterSaleMoneyActivity extends BaseActivity<ActivityAfterSaleMoneyBinding, RxViewModel> implements View.OnClickListener {

    /**
     * Ceiling for the amount; it stays 0 if the extra is absent, so any positive amount is then
     * refused.
     */
    private float maxPrice = 0;

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        maxPrice = getIntent().getFloatExtra("money", 0);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("退款申请");
        binding.topBar.tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        binding.tvOk.setOnClickListener(this);
        binding.topBar.ivLeftIcon.setOnClickListener(this);

        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps two decimals, e.g. "12.345": length 6, dot at 2, 6-1-2=3 > 2, so it
                // becomes "12.34".
                if (s.toString().contains(".")) {

                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {

                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText fires this watcher again; the second pass finds at most two
                        // decimals and leaves the text alone.
                        binding.etMoney.setText(s);
                        binding.etMoney.setSelection(s.length());
                    }
                }
                // Turns "." into "0." and puts the cursor after it at index 2.
                if (s.toString().trim().equals(".")) {

                    s = "0" + s;
                    binding.etMoney.setText(s);
                    binding.etMoney.setSelection(2);
                }
                // "05" is cut to "0" while "0.5" is kept, because the character after the zero is
                // a dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.etMoney.setText(s.subSequence(0, 1));
                        binding.etMoney.setSelection(1);
                        return;
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected RxViewModel getViewModel() {
        return new RxViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.iv_left_icon:

                mContext.finish();
                break;

            case R.id.tv_ok:

                String money = binding.etMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {

                    ToastHelper.showToast(mContext, "填写你的退款金额");
                    return;
                }
                float inputMoney = Float.valueOf(money);
                // Only strictly greater amounts are refused, so an amount equal to the ceiling,
                // e.g. 19.99 against 19.99, passes.
                if (inputMoney > maxPrice) {

                    ToastHelper.showToast(mContext, "申请退款金额不能大于购买价格");
                    return;
                }

                // Posts the text rather than the parsed float; AfterSaleApplyActivity converts it
                // to hundredths itself.
                RxBus.getInstance().post(new InputAfterSaleMoneySuccessEvent(money));
                mContext.finish();
                break;
        }
    }

    @Override
    protected int setContentLayout() {

        return R.layout.activity_after_sale_money;
    }
}

/*
 * Lets the user fill in and submit an invoice request for a purchased course, or view one already
 * filed. initData reads the course passed in the launching Intent, initViews shows its title and
 * price, and initListener wires clicks and then asks the view model for any existing invoice on
 * the order. The isUserTicket flag is the shared state: both UI helpers and the submitted
 * title_type read it, and it changes on the two type tabs or from a fetched invoice. Submitting
 * validates the form, gathers non-empty fields into mInvoiceMap and posts them through the view
 * model; success closes the screen.
 */
package com.telribex.android.activity.my.mycourse.course;

import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.InvoiceBean;
import com.telribex.android.bean.MyCourseBean;
import com.telribex.android.databinding.ActivityCourseApplyTicketBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.net.RequestMapHelper;
import com.telribex.android.util.ToastHelper;

import java.util.HashMap;

import lib.beebird.util.log.LogSvr;

import okhttp3.RequestBody;

/**
 * describe: 课程申请发票 Activity
 */
public class CourseApplyTicketActivity extends BaseActivity<ActivityCourseApplyTicketBinding, CourseApplyTicketViewModel> implements View.OnClickListener{

    private static final String TAG = "CourseApplyTicketActivity";
    /**
     * Starts as personal; changed by the two type tabs and by a fetched invoice's title_type, and
     * read by both UI helpers and by the submit request.
     */
    private boolean isUserTicket = true; //true:个人发票请求；false:单位发票请求
    /**
     * Reused form payload; userInvoiceApply clears it before each submit.
     */
    private HashMap<String, String> mInvoiceMap;
    private MyCourseBean.DataBean mCourseBean;
    /**
     * Stays 0 when no course extra was passed, which skips the details fetch and leaves orderId
     * out of the request.
     */
    private int orderId;
    private String courseTitle;
    /**
     * Amount in hundredths of the displayed currency unit, since initViews divides it by 100.
     */
    private int coursePrice;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_course_apply_ticket;
    }

    @Override
    protected void initData() {

        mInvoiceMap = new HashMap<>();

        // The course arrives as a Serializable extra under the key "course"; a missing extra
        // leaves title, price and order id at their defaults.
        mCourseBean = (MyCourseBean.DataBean) getIntent().getSerializableExtra("course");
        if (mCourseBean != null) {
            orderId = mCourseBean.order_id;
            courseTitle = mCourseBean.title;
            coursePrice = mCourseBean.total_price;
            LogSvr.i(TAG, "orderId == ------------------>" + orderId);
        }
    }

    //初始化view ---------------------------------------------------------------------------------
    @Override
    protected void initViews() {
        binding.tvTitle.setText("填写发票信息");

        // Relies on courseTitle and coursePrice having been filled by initData; an empty title
        // leaves the layout's own text in place.
        if (!StringUtils.isEmpty(courseTitle)) {
            binding.tvCourseTitle.setText(courseTitle);
        }

        if (coursePrice > 0) {
            // Dividing by 100.0 gives floating-point output, e.g. 1990 becomes "¥19.9" and 2000
            // becomes "¥20.0"; zero or negative prices show as free instead.
            binding.tvCoursePrice.setText(String.format("¥%s", coursePrice / 100.0));
        } else {
            binding.tvCoursePrice.setText("免费");
        }

        // Applies the default personal layout until a fetched invoice or a tab click changes it.
        setUserOrUnitUI();
        setSelectUI();
    }

    //初始化事件 ---------------------------------------------------------------------------------
    @Override
    protected void initListener() {
        binding.ivLeftIcon.setOnClickListener(this);
        binding.tvUserTicket.setOnClickListener(this);
        binding.tvUnitTicket.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);

        // Fetched after the listeners are attached because setOnClickListener makes a view
        // clickable again; the lock applied later by setInvoiceApplyStateUI would otherwise be
        // undone if listeners were set after the response.
        getInvoiceDetails();
    }

    @Override
    protected CourseApplyTicketViewModel getViewModel() {
        return new CourseApplyTicketViewModel();
    }

    //-------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon: //返回按钮

                finish();
                break;

            case R.id.tvUserTicket: //个人发票

                // Each tab sets the flag first, then redraws both the tab colors and the field
                // set, since both helpers only read the flag.
                isUserTicket = true;
                setUserOrUnitUI();
                setSelectUI();
                break;

            case R.id.tvUnitTicket: //单位发票

                isUserTicket = false;
                setUserOrUnitUI();
                setSelectUI();
                break;

            case R.id.tvCommit: //提交按钮

                // Clicks here stop arriving once setInvoiceApplyStateUI has made the button
                // unclickable.
                userInvoiceApply();
                break;
        }
    }

    /**
     * describe: 个人发票和单位发票 选择状态切换UI
     */
    private void setUserOrUnitUI() {
        if (isUserTicket) {
            binding.tvUserTicket.setTextColor(getResources().getColor(R.color.color_488));
            binding.tvUserTicket.setBackgroundResource(R.drawable.shape_my_course_ticket_select_bg);
            binding.tvUnitTicket.setTextColor(getResources().getColor(R.color.color_66));
            binding.tvUnitTicket.setBackgroundResource(R.drawable.shape_my_course_ticket_un_select_bg);
        } else {
            binding.tvUserTicket.setTextColor(getResources().getColor(R.color.color_66));
            binding.tvUserTicket.setBackgroundResource(R.drawable.shape_my_course_ticket_un_select_bg);
            binding.tvUnitTicket.setTextColor(getResources().getColor(R.color.color_488));
            binding.tvUnitTicket.setBackgroundResource(R.drawable.shape_my_course_ticket_select_bg);
        }
    }

    /**
     * describe: 个人发票和单位发票 选择状态 "发票抬头"UI
     */
    private void setSelectUI() {
        // Personal invoices only need the header, phone and mail, so the five unit-only rows and
        // their divider lines are hidden; their EditTexts keep any text already typed.
        if (isUserTicket) {
            binding.etFirmName.setHint("请填写个人抬头");
            binding.vLineOne.setVisibility(View.GONE);
            binding.vLineTwo.setVisibility(View.GONE);
            binding.vLineThree.setVisibility(View.GONE);
            binding.vLineFour.setVisibility(View.GONE);
            binding.vLineFive.setVisibility(View.GONE);
            binding.llTaxNumber.setVisibility(View.GONE);
            binding.llBankName.setVisibility(View.GONE);
            binding.llBankAccount.setVisibility(View.GONE);
            binding.llFirmAddress.setVisibility(View.GONE);
            binding.llFirmPhone.setVisibility(View.GONE);
        } else {
            binding.etFirmName.setHint("填写需要开具发票的企业名称");
            binding.vLineOne.setVisibility(View.VISIBLE);
            binding.vLineTwo.setVisibility(View.VISIBLE);
            binding.vLineThree.setVisibility(View.VISIBLE);
            binding.vLineFour.setVisibility(View.VISIBLE);
            binding.vLineFive.setVisibility(View.VISIBLE);
            binding.llTaxNumber.setVisibility(View.VISIBLE);
            binding.llBankName.setVisibility(View.VISIBLE);
            binding.llBankAccount.setVisibility(View.VISIBLE);
            binding.llFirmAddress.setVisibility(View.VISIBLE);
            binding.llFirmPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * describe: 通过订单Id获取 “发票详情”
     */
    private void getInvoiceDetails() {
        // Without an order id there is nothing to look up, so the form stays blank and editable.
        if (orderId <= 0) return;

        showNoTipProgressDialog();
        viewModel.getUserInvoiceDetails(orderId, new RequestImpl(){

            @Override
            public void onSuccess(Object object) {
                // Both outcomes dismiss the progress dialog before anything else, so it is closed
                // whether the call succeeds or fails.
                closeProgressDialog();
                InvoiceBean invoiceBean = (InvoiceBean) object;

                int errCode = invoiceBean.errCode;
                String errMsg = invoiceBean.errMsg;

                // errCode 0 means the lookup succeeded; with null data the form is left unchanged
                // and editable.
                if (errCode == 0) {
                    LogSvr.i(TAG, "<----------获取发票详情成功---------->");
                    if (invoiceBean.data != null) {
                        setInvoiceApplyStateUI(invoiceBean.data);
                    }
                } else {
                    LogSvr.i(TAG, "<----------获取发票详情失败---------->");
                    // Any other code shows the server's message and leaves the form as it is.
                    ToastHelper.showToast(mContext, errMsg);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }

        });
    }

    /**
     * describe: 根据后台返回信息，初始化发票申请状态UI
     */
    private void setInvoiceApplyStateUI(InvoiceBean.DataBean dataBean) {

        int  status = dataBean.status;   //	申请状态: 1申请中 2已完成
        int  title_type = dataBean.title_type;   //	发票类型: 1个人 2单位
        String title = dataBean.title;   //	抬头
        String bank_account_no = dataBean.bank_account_no;   //	银行账号
        String bank_name = dataBean.bank_name;   //	银行名称
        String company_addr = dataBean.company_addr;   //	公司地址
        String company_tel = dataBean.company_tel;   //	公司电话
        String email = dataBean.email;   //	邮箱
        String phone = dataBean.phone;   //	手机号
        String tax_number = dataBean.tax_number;   //	纳税人识别号


        // Only status 1 (applying) or 2 (completed) locks the screen into read-only detail mode;
        // any other status leaves the fresh form untouched.
        if (status == 1 || status == 2) {
            binding.tvTitle.setText("发票详情");
            binding.tvUserTicket.setClickable(false);
            binding.tvUnitTicket.setClickable(false);
            binding.tvCommit.setClickable(false);

            binding.etBankAccount.setEnabled(false);
            binding.etBankName.setEnabled(false);
            binding.etFirmAddress.setEnabled(false);
            binding.etFirmPhone.setEnabled(false);
            binding.etUserMail.setEnabled(false);
            binding.etUserPhone.setEnabled(false);
            binding.etTaxNumber.setEnabled(false);
            binding.etFirmName.setEnabled(false);

            binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);

            if (status == 1) {
                binding.tvCommit.setText("申请中");
            } else {
                binding.tvCommit.setText("已完成");
            }

            // The stored type replaces the tab selection so the matching fields are shown; a
            // title_type other than 1 or 2 keeps the current selection.
            if (title_type == 1) {
                isUserTicket = true;
                setSelectUI();
                setUserOrUnitUI();
            } else if (title_type == 2) {
                isUserTicket = false;
                setSelectUI();
                setUserOrUnitUI();
            }

            // Blank server values are skipped so the existing field text, not an empty string,
            // stays in place.
            if (!StringUtils.isEmpty(bank_account_no)) {
                binding.etBankAccount.setText(bank_account_no);
            }
            if (!StringUtils.isEmpty(bank_name)) {
                binding.etBankName.setText(bank_name);
            }
            if (!StringUtils.isEmpty(company_addr)) {
                binding.etFirmAddress.setText(company_addr);
            }
            if (!StringUtils.isEmpty(company_tel)) {
                binding.etFirmPhone.setText(company_tel);
            }
            if (!StringUtils.isEmpty(email)) {
                binding.etUserMail.setText(email);
            }
            if (!StringUtils.isEmpty(phone)) {
                binding.etUserPhone.setText(phone);
            }
            if (!StringUtils.isEmpty(tax_number)) {
                binding.etTaxNumber.setText(tax_number);
            }
            if (!StringUtils.isEmpty(title)) {
                binding.etFirmName.setText(title);
            }

        }

    }

    // ----------------------------------------------------------------------------------
    /**
     * describe: 用户发票申请 api
     */
    private void userInvoiceApply() {

        String bankAccount = binding.etBankAccount.getText().toString().trim();
        String bankName = binding.etBankName.getText().toString().trim();
        String firmAddress = binding.etFirmAddress.getText().toString().trim();
        String firmPhone = binding.etFirmPhone.getText().toString().trim();
        String userMail = binding.etUserMail.getText().toString().trim();
        String userPhone = binding.etUserPhone.getText().toString().trim();
        String taxNumber = binding.etTaxNumber.getText().toString().trim();
        String firmName = binding.etFirmName.getText().toString().trim();

        // Checks run in the order header, tax number, phone, mail, and the first missing one shows
        // a toast and stops the submit.
        if (StringUtils.isEmpty(firmName)) {
            ToastHelper.showToast(mContext, "请填写抬头");
            return;
        }
        // The tax number is mandatory only for unit invoices; a personal invoice may leave it
        // empty.
        if (StringUtils.isEmpty(taxNumber)) {

            if (!isUserTicket) {
                ToastHelper.showToast(mContext, "请填写纳税人识别号");
                return;
            }
        }
        if (StringUtils.isEmpty(userPhone)) {
            ToastHelper.showToast(mContext, "请填写手机号");
            return;
        }
        if (StringUtils.isEmpty(userMail)) {
            ToastHelper.showToast(mContext, "请填写邮箱");
            return;
        }

        // Cleared first so keys from an earlier failed attempt cannot carry over, since empty
        // fields are skipped rather than overwritten.
        mInvoiceMap.clear();
        // Unit-only fields are read even when hidden, so any text left in them after switching to
        // personal is still sent.
        if (!StringUtils.isEmpty(bankAccount)) {
            mInvoiceMap.put("bank_account_no", bankAccount);
        }
        if (!StringUtils.isEmpty(bankName)) {
            mInvoiceMap.put("bank_name", bankName);
        }
        if (!StringUtils.isEmpty(firmAddress)) {
            mInvoiceMap.put("company_addr", firmAddress);
        }
        if (!StringUtils.isEmpty(firmPhone)) {
            mInvoiceMap.put("company_tel", firmPhone);
        }
        if (!StringUtils.isEmpty(userMail)) {
            mInvoiceMap.put("email", userMail);
        }
        if (orderId > 0) {
            // Sent as a decimal string, e.g. order 42 becomes "42"; omitted entirely when no order
            // id was passed in.
            mInvoiceMap.put("orderId", orderId+"");
        }
        if (!StringUtils.isEmpty(userPhone)) {
            mInvoiceMap.put("phone", userPhone);
        }
        if (!StringUtils.isEmpty(taxNumber)) {
            mInvoiceMap.put("tax_number", taxNumber);
        }
        if (!StringUtils.isEmpty(firmName)) {
            mInvoiceMap.put("title", firmName);
        }
        // title_type mirrors the selected tab: "1" for personal, "2" for unit, matching the values
        // setInvoiceApplyStateUI reads back.
        if (isUserTicket) {
            mInvoiceMap.put("title_type", "1");
        } else {
            mInvoiceMap.put("title_type", "2");
        }
        // type is sent as "1" on every request regardless of the tab.
        mInvoiceMap.put("type", "1");

        showNoTipProgressDialog();
        // RequestMapHelper turns the string map into the RequestBody the API call takes.
        RequestBody requestBody = RequestMapHelper.makeRequest(mInvoiceMap);
        viewModel.userInvoiceApply(requestBody, new RequestImpl(){

            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                BaseBean baseBean = (BaseBean) object;
                // A null response only dismisses the dialog, with no toast and the screen left
                // open.
                if (baseBean != null) {
                    int errCode = baseBean.errCode;
                    String errMsg = baseBean.errMsg;

                    if (errCode == 0) {
                        LogSvr.i(TAG, "<--发票申请成功-->");
                        ToastHelper.showToast(mContext, "已申请，开票后将发到邮箱");
                        // Success closes the screen; a non-zero errCode instead shows the server
                        // message and keeps the form so the user can correct and resubmit.
                        finish();
                    } else {
                        LogSvr.i(TAG, "<--发票申请失败-->" + errMsg);
                        ToastHelper.showToast(mContext, errMsg);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }

        });
    }

}

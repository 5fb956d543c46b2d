/*
 * Response wrapping one invoice record: order link, amount, title type and title, tax number,
 * contact phone and email, company address and phone, bank details, status codes and a creation
 * date held as a long.
 */
package com.telribex.android.bean;

/**
 * @ClassName InvoiceBean
 */
public class InvoiceBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int id;
        public int uid;
        public int orderId;
        public int amount;
        public int type;
        public int title_type;
        public String title;
        public String tax_number;
        public String phone;
        public String email;
        public String company_addr;
        public String company_tel;
        public String bank_name;
        public String bank_account_no;
        public int status;
        public long create_date;
        public int state;
    }
}

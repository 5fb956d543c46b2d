/*
 * Holds a server reply that lists saved addresses. BaseBean supplies the error code and message,
 * and data carries one DataBean per address, which can tell a view whether its default marker
 * should show.
 */
package com.telribex.android.bean;

import android.view.View;

import java.io.Serializable;
import java.util.List;

import lib.beebird.base.NotProguard;

public class AddressBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean implements Serializable, NotProguard {
        public int addressId;
        public int uid;
        public String recipient;
        public String recipientPhone;
        public String address;
        public int isDefault;
        public int state;
        public long createDate;
        public long updateDate;
        public long created_at;

        /**
         * Maps isDefault to a view visibility: exactly 1 gives View.VISIBLE, and any other value,
         * such as 0 or 2, gives View.GONE.
         */
        public int getDefaultAddress() {
            return isDefault == 1 ? View.VISIBLE : View.GONE;
        }

        public int sex;
        public String phone;

        public String userName;

        public boolean isSelect;
    }
}

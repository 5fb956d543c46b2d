/*
 * Response listing practice home categories, each with a type string, name, icon, state, reference
 * id and creation time.
 */
package com.telribex.android.bean;

import java.util.List;

public class PracticeHomeCategoryBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String type;
        public String name;
        public String icon;
        public int state;
        public int refId;
        public long createDate;
    }
}

/*
 * Describes the month card offer in one data object: id, title, cover, HTML content, price and
 * is_buy. The only logic is getPriceStr, which turns the stored cents into a yuan string through
 * NumberFormatUtil.
 */
package com.telribex.android.bean;

import com.telribex.android.util.NumberFormatUtil;

/**
 * The month card on sale (/api/course/card/month); price in cents, content is HTML.
 */
public class ResponseMonthCardInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String cover_url;
        private String content;
        private int price;
        /**
         * Stored as an int flag; nothing in this class reads it.
         */
        private int is_buy;

        public String getPriceStr() {
            // The cast to double comes before the division, so 1990 cents gives 19.9 rather than
            // the integer 19; keep2Point then formats it and ￥ is put in front.
            return "￥" + NumberFormatUtil.keep2Point((double) price / 100);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }
    }
}

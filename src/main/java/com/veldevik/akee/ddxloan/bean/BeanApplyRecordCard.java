/*
 * Reply for a page of applied cards: status and code sit at the top level, and data holds
 * last_page and the card list. Fields are only read here, through getters; no setters exist.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

/**
 * A page of the cards the user applied for; images are url + "/" + img_url.
 */
public class BeanApplyRecordCard {

    private String status;
    private int code;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Number of the final page, as sent in the reply.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String card_name;
            private String description;
            private String url;
            /**
             * Joined to url with a slash to form the image path: url "u" and img_url "c.png" give
             * "u/c.png".
             */
            private String img_url;
            private String product_link;

            public String getCard_name() {
                return card_name;
            }

            public String getDescription() {
                return description;
            }

            public String getUrl() {
                return url;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getProduct_link() {
                return product_link;
            }
        }
    }
}

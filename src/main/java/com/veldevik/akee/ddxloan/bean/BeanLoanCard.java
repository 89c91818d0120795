/*
 * Reply for a page of credit cards nested three levels deep: the top data holds last_page and a
 * wrapper, and that wrapper's own data is the card list.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

/**
 * A page of credit cards. The list sits two levels down, at data.data.data; images are
 * url + img_url.
 */
public class BeanLoanCard {

    private String status;
    private int code;
    private DataBeanXX data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        /**
         * Sits on the middle level, beside the wrapper rather than beside the list.
         */
        private int last_page;
        private DataBeanX data;

        public int getLast_page() {
            return last_page;
        }

        public DataBeanX getData() {
            return data;
        }

        public static class DataBeanX {

            /**
             * Reached as getData().getData().getData() from the top bean; a null at either outer
             * level has to be checked before going deeper.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                /**
                 * The only int among the card's fields; even show_apply_num is a string.
                 */
                private int id;
                private String card_name;
                private String description;
                private String show_apply_num;
                private String url;
                /**
                 * Appended to url with no separator: url "u/" and img_url "c.png" give "u/c.png".
                 */
                private String img_url;
                private String product_link;

                public int getId() {
                    return id;
                }

                public String getCard_name() {
                    return card_name;
                }

                public String getDescription() {
                    return description;
                }

                public String getShow_apply_num() {
                    return show_apply_num;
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
}

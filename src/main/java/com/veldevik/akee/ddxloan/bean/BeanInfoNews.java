/*
 * Reply for one page of article summaries, each with a title, read count, time, cover image and
 * link.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

/**
 * A page of articles: data holds the page count and the list. Images are url + cover_img.
 */
public class BeanInfoNews {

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

            private String title;
            /**
             * Read count and time are strings, not numbers or dates, so nothing here parses them.
             */
            private String show_read_num;
            private String show_time;
            private String url;
            /**
             * Appended to url with no separator: url "u/" and cover_img "c.png" give "u/c.png".
             */
            private String cover_img;
            /**
             * Link to the full article, separate from the image url.
             */
            private String article_url;

            public String getTitle() {
                return title;
            }

            public String getShow_read_num() {
                return show_read_num;
            }

            public String getShow_time() {
                return show_time;
            }

            public String getUrl() {
                return url;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getArticle_url() {
                return article_url;
            }
        }
    }
}

/*
 * Reply listing article banners, each with an image path, a display name and the article it leads
 * to.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

/**
 * Article banners: image is url + banner_url, a tap opens article.article_url.
 */
public class BeanInfoBanner {

    private String status;
    private int code;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        /**
         * Appended straight to url with no separator: url "u/" and banner_url "b.png" give
         * "u/b.png", so any needed slash must already end url.
         */
        private String banner_url;
        private String banner_name;
        /**
         * Nested object whose article_url and title describe the linked article, kept apart from
         * the banner's own banner_name.
         */
        private ArticleBean article;

        public String getUrl() {
            return url;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public ArticleBean getArticle() {
            return article;
        }

        public static class ArticleBean {

            private String article_url;
            private String title;

            public String getArticle_url() {
                return article_url;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

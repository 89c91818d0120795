/*
 * Reply carrying one article's title, author and content, wrapped in status and code.
 */
package com.veldevik.akee.ddxloan.bean;

/**
 * One article; content is HTML.
 */
public class BeanInfoDetail {

    private String status;
    private int code;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String author;
        /**
         * Holds HTML markup, so showing it needs an HTML-capable view rather than plain text.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }
    }
}

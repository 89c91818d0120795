/*
 * Holds one page of applied-for loan products. The outer object carries status, code and data.
 * That data, a DataBeanX, carries last_page and the item list, and each DataBean item describes
 * one product. Reaching the items takes getData().getData(), and either step is null when its
 * value was never set. Every class here is a plain bean whose getters return the stored field and
 * whose setters replace it, with no checks or copies.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

public class BeanApplyRecordProduct {

    private String status;
    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Also a primitive: a page count that was never set reads as 0 rather than null.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes items changes this
         * bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One product record. Money, rate and loan-time limits are Strings, so ordering them needs
         * parsing first: as text, "9" sorts after "5000" because '9' > '5', while as numbers 9 <
         * 5000.
         */
        public static class DataBean {

            private String product_pic_path;
            private String title;
            /**
             * submit_time and release_time are kept as raw strings; no date format is parsed or
             * checked here.
             */
            private String submit_time;
            private String limit_min_loan_money;
            private String product_link;
            private String limit_max_loan_money;
            private String rate;
            private String limit_max_loan_time;
            /**
             * apply_num is an int here, while the banner and boutique beans hold the same name as
             * a String, so values cannot move between them unconverted.
             */
            private int apply_num;
            private String limit_min_loan_time;
            private String rate_type_text;
            private String release_time;
            private String audit_statement;
            private String apply_requirements;
            /**
             * Defaults to 0 when never set, so 0 is not a reliable sign of a real id.
             */
            private int id;
            /**
             * A list of rows, each row itself a list of strings; the field is null until set, and
             * no row shape is checked.
             */
            private List<List<String>> apply_flow;
            private List<String> chose_credit_period;
            /**
             * url and product_link are separate fields; nothing here keeps them consistent or
             * checks that either is set.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProduct_pic_path() {
                return product_pic_path;
            }

            public void setProduct_pic_path(String product_pic_path) {
                this.product_pic_path = product_pic_path;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubmit_time() {
                return submit_time;
            }

            public void setSubmit_time(String submit_time) {
                this.submit_time = submit_time;
            }

            public String getProduct_link() {
                return product_link;
            }

            public void setProduct_link(String product_link) {
                this.product_link = product_link;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getRelease_time() {
                return release_time;
            }

            public void setRelease_time(String release_time) {
                this.release_time = release_time;
            }

            public String getApply_requirements() {
                return apply_requirements;
            }

            public void setApply_requirements(String apply_requirements) {
                this.apply_requirements = apply_requirements;
            }

            public String getAudit_statement() {
                return audit_statement;
            }

            public void setAudit_statement(String audit_statement) {
                this.audit_statement = audit_statement;
            }

            public String getLimit_min_loan_time() {
                return limit_min_loan_time;
            }

            public void setLimit_min_loan_time(String limit_min_loan_time) {
                this.limit_min_loan_time = limit_min_loan_time;
            }

            public String getLimit_max_loan_time() {
                return limit_max_loan_time;
            }

            public void setLimit_max_loan_time(String limit_max_loan_time) {
                this.limit_max_loan_time = limit_max_loan_time;
            }

            public int getApply_num() {
                return apply_num;
            }

            public void setApply_num(int apply_num) {
                this.apply_num = apply_num;
            }

            public String getRate_type_text() {
                return rate_type_text;
            }

            public void setRate_type_text(String rate_type_text) {
                this.rate_type_text = rate_type_text;
            }

            public String getLimit_min_loan_money() {
                return limit_min_loan_money;
            }

            public void setLimit_min_loan_money(String limit_min_loan_money) {
                this.limit_min_loan_money = limit_min_loan_money;
            }

            public String getLimit_max_loan_money() {
                return limit_max_loan_money;
            }

            public void setLimit_max_loan_money(String limit_max_loan_money) {
                this.limit_max_loan_money = limit_max_loan_money;
            }

            /**
             * Hands back the nested lists themselves, so edits to a row are visible to every
             * holder of this bean.
             */
            public List<List<String>> getApply_flow() {
                return apply_flow;
            }

            public void setApply_flow(List<List<String>> apply_flow) {
                this.apply_flow = apply_flow;
            }

            public List<String> getChose_credit_period() {
                return chose_credit_period;
            }

            public void setChose_credit_period(List<String> chose_credit_period) {
                this.chose_credit_period = chose_credit_period;
            }
        }
    }
}

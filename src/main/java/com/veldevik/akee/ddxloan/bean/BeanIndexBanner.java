/*
 * Holds a list of banner entries under status, code and data, with no paging wrapper, unlike the
 * apply-record bean. Each DataBean joins banner fields (banner_url, click_url, click_type) with
 * the same product fields the other beans carry. All members are plain fields reached through
 * getters and setters that store and return values unchanged.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

public class BeanIndexBanner {

    private String status;
    /**
     * When unset, this int reads 0, the same as an explicit code of 0.
     */
    private int code;
    private List<DataBean> data;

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

    /**
     * Returns the stored list, or null if data was never set, so callers that iterate it need a
     * null check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String banner_url;
        private String click_url;
        /**
         * click_type is free text; no set of allowed values is defined or checked in this bean.
         */
        private String click_type;
        /**
         * id is a primitive int, so an item without one reads 0.
         */
        private int id;
        private String product_pic_path;
        private String title;
        private String limit_min_loan_money;
        private String product_link;
        private String limit_max_loan_money;
        private String rate;
        private String limit_max_loan_time;
        /**
         * apply_num is a String in this bean but an int in the apply-record and guest beans.
         */
        private String apply_num;
        private String limit_min_loan_time;
        private String rate_type_text;
        private String release_time;
        private String audit_statement;
        private String apply_requirements;
        /**
         * url sits beside click_url and product_link as an independent string; this class keeps no
         * link between them.
         */
        private String url;
        /**
         * 审核流程
         * [["准备资料","填写信息","等待审核","审核成功拿钱"],["3分钟","身份证，银行卡，手机号","5分钟","即可拿钱"]]
         */
        private List<List<String>> apply_flow;
        /**
         * 选择年限
         * ["12期","24期","36期","48期","60期"]
         */
        private List<String> chose_credit_period;


        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * banner_url is stored as given; no format or emptiness check is made.
         */
        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getClick_url() {
            return click_url;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public String getClick_type() {
            return click_type;
        }

        public void setClick_type(String click_type) {
            this.click_type = click_type;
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

        public String getApply_num() {
            return apply_num;
        }

        public void setApply_num(String apply_num) {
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
         * As in the sample, both rows have four entries, and entry i of the second row goes with
         * step i of the first. Nothing checks that the row lengths match, and the stored lists are
         * returned, not copies.
         */
        public List<List<String>> getApply_flow() {
            return apply_flow;
        }

        public void setApply_flow(List<List<String>> apply_flow) {
            this.apply_flow = apply_flow;
        }

        /**
         * Sample entries are digits followed by a text suffix, so a period count must be taken out
         * of the string before any arithmetic.
         */
        public List<String> getChose_credit_period() {
            return chose_credit_period;
        }

        /**
         * Replaces the whole list reference; passing null clears it.
         */
        public void setChose_credit_period(List<String> chose_credit_period) {
            this.chose_credit_period = chose_credit_period;
        }
    }
}

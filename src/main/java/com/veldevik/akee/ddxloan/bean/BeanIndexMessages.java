/*
 * Holds a response with a status string, an int code and a list of DataBean records that pair a
 * message text and an is_product value with product fields. Every getter returns the stored field
 * and every setter overwrites it with no checks, so unset references read null and unset ints read
 * 0. The record layout resembles BeanIndexHot.DataBean, but several fields with the same name have
 * different types here.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

public class BeanIndexMessages {

    private String status;
    private int code;
    /**
     * The list object itself is returned by getData(), so changes made through it are visible to
     * every other holder of this bean. It stays null until setData runs.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record can be built and passed around without a BeanIndexMessages
     * instance around it.
     */
    public static class DataBean {

        private int id;
        /**
         * Kept as int, and no code here attaches meaning to particular values. Callers decide how
         * to treat 0 versus other numbers, and an unset field cannot be told apart from an
         * explicit 0.
         */
        private int is_product;
        private String url;
        private String product_link;
        private String product_pic_path;
        /**
         * Independent of the product fields below. Nothing ties a non-null message to is_product
         * or requires either one to be set.
         */
        private String message;
        private String limit_max_loan_time;
        private String limit_min_loan_time;
        private String limit_min_loan_money;
        /**
         * Held as text like the limit fields, so sorting records by rate with String comparison
         * puts "12" before "9". Convert the values first if numeric order is wanted.
         */
        private String rate;
        private String limit_max_loan_money;
        private int apply_num;
        private String rate_type_text;
        /**
         * A single String here, unlike the List<List<String>> of the same name in BeanIndexHot,
         * BeanLoanLoan and BeanSignPro. Code that walks the nested list form cannot be reused on
         * this bean.
         */
        private String apply_flow;
        /**
         * An int here, whereas the other beans store chose_credit_period as List<String>. Moving a
         * value between them needs explicit conversion in either direction.
         */
        private int chose_credit_period;
        private String apply_requirements;
        private String audit_statement;
        private String release_time;
        private String title;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getIs_product() {
            return is_product;
        }

        public void setIs_product(int is_product) {
            this.is_product = is_product;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getApply_flow() {
            return apply_flow;
        }

        public void setApply_flow(String apply_flow) {
            this.apply_flow = apply_flow;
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

        public int getChose_credit_period() {
            return chose_credit_period;
        }

        public void setChose_credit_period(int chose_credit_period) {
            this.chose_credit_period = chose_credit_period;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getProduct_pic_path() {
            return product_pic_path;
        }

        public void setProduct_pic_path(String product_pic_path) {
            this.product_pic_path = product_pic_path;
        }

        public String getProduct_link() {
            return product_link;
        }

        public void setProduct_link(String product_link) {
            this.product_link = product_link;
        }
    }
}

/*
 * Holds a response of a status string, an int code and a list of DataBean records. Each record has
 * the same field names as BeanLoanLoan.DataBean, but is_recommend, sort_index, sign_type,
 * apply_num and icon_type are ints here. Those fields read 0 when unset and need no text parsing.
 * Every member is a plain getter or setter, and nothing is validated or derived.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

public class BeanSignPro {

    private String status;
    private int code;
    /**
     * getData() returns this exact list, so edits through it change the bean's contents. It is
     * null until setData is called.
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
     * Static nested class, so records exist independently of any BeanSignPro and share no state
     * with it.
     */
    public static class DataBean {

        private int id;
        /**
         * These ints default to 0, so a record that never had is_recommend or sort_index set reads
         * the same as one set to 0. Sorting by sort_index here compares numbers, so 2 comes before
         * 10.
         */
        private int is_recommend;
        private int sort_index;
        private String product_link;
        private String product_pic_path;
        private String limit_max_loan_time;
        private String limit_min_loan_time;
        private String limit_min_loan_money;
        /**
         * Stored as given. No member restricts its range, so any int, including a negative one, is
         * accepted.
         */
        private int sign_type;
        /**
         * rate and the limit fields stay text even in this int-heavy record. String comparison
         * puts "15" before "8", so convert them before any numeric ordering.
         */
        private String rate;
        private String limit_max_loan_money;
        private int apply_num;
        private String rate_type_text;
        private String apply_requirements;
        private String audit_statement;
        private String release_time;
        private int icon_type;
        private String title;
        private String url;
        /**
         * Nested string lists with no shape enforced. Each inner list can have a different length,
         * including zero, so check sizes before reading by index.
         */
        private List<List<String>> apply_flow;
        /**
         * Both lists are returned as the same objects that were set, so a caller mutating them
         * alters this record. Either one is null if never assigned.
         */
        private List<String> chose_credit_period;
        private List<String> type;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getRate_type_text() {
            return rate_type_text;
        }

        public void setRate_type_text(String rate_type_text) {
            this.rate_type_text = rate_type_text;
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

        public int getApply_num() {
            return apply_num;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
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

        public int getSign_type() {
            return sign_type;
        }

        public void setSign_type(int sign_type) {
            this.sign_type = sign_type;
        }

        public int getSort_index() {
            return sort_index;
        }

        public void setSort_index(int sort_index) {
            this.sort_index = sort_index;
        }

        public String getProduct_pic_path() {
            return product_pic_path;
        }

        public void setProduct_pic_path(String product_pic_path) {
            this.product_pic_path = product_pic_path;
        }

        public int getIcon_type() {
            return icon_type;
        }

        public void setIcon_type(int icon_type) {
            this.icon_type = icon_type;
        }

        public String getProduct_link() {
            return product_link;
        }

        public void setProduct_link(String product_link) {
            this.product_link = product_link;
        }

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

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}

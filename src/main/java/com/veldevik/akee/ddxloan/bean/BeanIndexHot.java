/*
 * Holds a response made of a status string, an int code and a list of DataBean records, each
 * record a flat set of text, int and list fields. Nothing is computed. Every getter returns the
 * stored value, and every setter replaces it without checks, so a caller fills the object through
 * the setters and then reads it back. Reference fields that were never set stay null, and int
 * fields stay 0.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

public class BeanIndexHot {

    private String status;
    private int code;
    /**
     * The getter hands back this same List object, not a copy, so adding or removing items through
     * getData() changes what later readers of this bean see. It is null until setData is called.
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
     * Static nested class, so records can be created and held without an instance of BeanIndexHot.
     * It has its own fields and shares no state with the outer object.
     */
    public static class DataBean {

        /**
         * A list of lists of strings with no length enforced at either level. Readers must check
         * each inner list before indexing: for example, get(1) on a one-element inner list throws
         * IndexOutOfBoundsException.
         */
        private List<List<String>> apply_flow;
        private int id;
        /**
         * An int here, while BeanLoanLoan keeps icon_type as a String, so values cannot be moved
         * between the two beans without conversion.
         */
        private int icon_type;
        private String url;
        private String product_link;
        private String product_pic_path;
        /**
         * These limits and rate are kept as String, so ordering them with compareTo goes character
         * by character. "10".compareTo("9") is negative even though 10 is greater than 9, so parse
         * them first if they hold digits and numeric order is wanted.
         */
        private String limit_max_loan_time;
        private String limit_min_loan_time;
        private String limit_min_loan_money;
        private String rate;
        private String limit_max_loan_money;
        /**
         * Defaults to 0 when never set, which reads the same as an explicit zero.
         */
        private int apply_num;
        private String rate_type_text;
        private String apply_requirements;
        private String audit_statement;
        private String release_time;
        private String title;
        /**
         * Same handling as data: the stored list is returned as is, duplicates are kept, and null
         * means it was never set.
         */
        private List<String> chose_credit_period;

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

        public int getIcon_type() {
            return icon_type;
        }

        public void setIcon_type(int icon_type) {
            this.icon_type = icon_type;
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

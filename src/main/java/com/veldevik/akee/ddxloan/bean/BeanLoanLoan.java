/*
 * Holds a paged response: a status string and int code wrap a DataBeanX that carries last_page and
 * a list of DataBean records. Reaching the records takes two steps, getData().getData(), and
 * either step yields null if that level was never set, so callers check both before iterating. All
 * members are plain getters and setters with no checks or derived values. BeanSignPro.DataBean has
 * the same field names, but most counters and flags here are Strings.
 */
package com.veldevik.akee.ddxloan.bean;

import java.util.List;

public class BeanLoanLoan {

    private String status;
    private int code;
    /**
     * Null until setData is called. In that state, chaining getData().getLast_page() throws
     * NullPointerException, so check the first step before going deeper.
     */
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

    /**
     * Static nested page holder. It can be built on its own and then set into any BeanLoanLoan.
     */
    public static class DataBeanX {

        /**
         * Defaults to 0 when unset. It is only stored: no member of this class compares it with
         * the size of data or with any page number, so paging logic lives with the caller.
         */
        private int last_page;
        /**
         * Returned by reference, not copied. Sorting or filtering the list obtained from getData()
         * reorders or removes records inside this page object too.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Nested inside DataBeanX and static, so a record needs neither an outer DataBeanX nor a
         * BeanLoanLoan to exist.
         */
        public static class DataBean {

            private int id;
            /**
             * is_recommend and sort_index are Strings here but ints in BeanSignPro.DataBean.
             * Sorting by sort_index as text orders "10" before "2", so parse it if numeric order
             * is intended.
             */
            private String is_recommend;
            private String short_introduce;
            private String sort_index;
            private String product_link;
            private String product_pic_path;
            private String limit_max_loan_time;
            private String limit_min_loan_time;
            private String limit_min_loan_money;
            private String sign_type;
            private String rate;
            private String limit_max_loan_money;
            /**
             * apply_num is a String here but an int in the other beans. A value taken from
             * BeanSignPro.DataBean needs String.valueOf, and the reverse needs Integer.parseInt,
             * which throws NumberFormatException on text that is not a number.
             */
            private String apply_num;
            private String rate_type_text;
            private String apply_requirements;
            private String audit_statement;
            private String release_time;
            /**
             * A String here, unlike the int icon_type in BeanIndexHot and BeanSignPro. Equality
             * checks must compare text, for example "1".equals(icon_type), not an int literal.
             */
            private String icon_type;
            private String title;
            private String url;
            /**
             * A list of lists of strings with no length check on either level. An inner list may
             * be empty, so index into it only after checking its size.
             */
            private List<List<String>> apply_flow;
            private List<String> chose_credit_period;
            /**
             * An unbounded list of strings. Duplicates and an empty list are both kept exactly as
             * given, and null means setType was never called.
             */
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

            public String getApply_num() {
                return apply_num;
            }

            public void setApply_num(String apply_num) {
                this.apply_num = apply_num;
            }

            public String getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(String is_recommend) {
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

            public String getSign_type() {
                return sign_type;
            }

            public void setSign_type(String sign_type) {
                this.sign_type = sign_type;
            }

            public String getSort_index() {
                return sort_index;
            }

            public void setSort_index(String sort_index) {
                this.sort_index = sort_index;
            }

            public String getProduct_pic_path() {
                return product_pic_path;
            }

            public void setProduct_pic_path(String product_pic_path) {
                this.product_pic_path = product_pic_path;
            }

            public String getIcon_type() {
                return icon_type;
            }

            public void setIcon_type(String icon_type) {
                this.icon_type = icon_type;
            }

            public String getProduct_link() {
                return product_link;
            }

            public void setProduct_link(String product_link) {
                this.product_link = product_link;
            }

            public String getShort_introduce() {
                return short_introduce;
            }

            public void setShort_introduce(String short_introduce) {
                this.short_introduce = short_introduce;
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
}

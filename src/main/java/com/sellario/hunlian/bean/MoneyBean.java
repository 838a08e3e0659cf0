/*
 * A money record with creation time, status and total, all kept as strings, so any arithmetic or
 * status comparison needs parsing first.
 */
package com.sellario.hunlian.bean;

public class MoneyBean {
    private String create_time;
    private String status;
    private String total;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

/*
 * A record row of create_time, type and total, all three Strings, so any arithmetic on the total
 * or handling of the date needs parsing wherever they are read.
 */
package com.sellario.hunlian.bean;

public class RecoedBean {
    private String create_time;
    private String type;
    private String total;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

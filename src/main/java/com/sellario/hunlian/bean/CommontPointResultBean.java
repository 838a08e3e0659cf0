/*
 * Wraps a single integer point_status, with no range check on get or set.
 */
package com.sellario.hunlian.bean;

public class CommontPointResultBean {
    private int point_status;

    public int getPoint_status() {
        return point_status;
    }

    public void setPoint_status(int point_status) {
        this.point_status = point_status;
    }
}

/*
 * An income value held as a string, plus the inherited choose flag set by the constructor.
 */
package com.sellario.hunlian.bean;

public class IncomeBean extends ChooseBean {
    private String income;

    public IncomeBean(String income, boolean choose) {
        this.income = income;
        setChoose(choose);
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}

/*
 * Two money amounts held as doubles, the balance and the withdrawable amount; as binary floating
 * point they may need rounding before they are shown as currency.
 */
package com.sellario.hunlian.bean;

public class CreditBean {
    private double credit_amount; // 余额
    private double withdrawable_amount; // 可提现金额

    public double getCredit_amount() {
        return credit_amount;
    }

    public void setCredit_amount(double credit_amount) {
        this.credit_amount = credit_amount;
    }

    public double getWithdrawable_amount() {
        return withdrawable_amount;
    }

    public void setWithdrawable_amount(double withdrawable_amount) {
        this.withdrawable_amount = withdrawable_amount;
    }
}

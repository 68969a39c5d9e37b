/*
 * Plain data holder for the gold-coin account. MinePresenter decodes the response's data JSON into
 * it and hands it to the view. Amounts and scales are kept as strings exactly as received, while
 * the active-day figures are ints. There is no logic beyond getters and setters.
 */
package com.pelvivel.shengka.video.module.mine.model;

/**
 * 金币账户
 */

public class MineGoldAccountInfo {

    /**
     * Money-like values are strings, so any arithmetic or comparison on them needs parsing first.
     */
    private String totalGoldCoins;
    private String dutyFreeAmount;
    private String goldCoinsPerDay;
    private String totalAmount;
    private String yesterdayAmount;
    private String identityAttestation;
    /**
     * activeNumber is the count of active days and activeMax is its maximum; as ints they hold
     * Java's default 0 until set.
     */
    private int activeNumber;
    private int activeMax;

    public String getGoldCoinsPerDay() {
        return goldCoinsPerDay;
    }

    public void setGoldCoinsPerDay(String goldCoinsPerDay) {
        this.goldCoinsPerDay = goldCoinsPerDay;
    }

    /**
     * 总金币
     */
    public String getTotalGoldCoins() {
        return totalGoldCoins;
    }

    public void setTotalGoldCoins(String totalGoldCoins) {
        this.totalGoldCoins = totalGoldCoins;
    }

    /**
     * 昨日结算额
     */
    public String getYesterdayAmount() {
        return yesterdayAmount;
    }

    public void setYesterdayAmount(String yesterdayAmount) {
        this.yesterdayAmount = yesterdayAmount;
    }

    /**
     * 结算总金额
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * 免税额度
     */
    public String getDutyFreeAmount() {
        return dutyFreeAmount;
    }

    public void setDutyFreeAmount(String dutyFreeAmount) {
        this.dutyFreeAmount = dutyFreeAmount;
    }

    private String goldCoinsScale;

    public String getGoldCoinsScale() {
        return goldCoinsScale;
    }

    public void setGoldCoinsScale(String goldCoinsScale) {
        this.goldCoinsScale = goldCoinsScale;
    }

    public String getAmountScale() {
        return amountScale;
    }

    public void setAmountScale(String amountScale) {
        this.amountScale = amountScale;
    }

    /**
     * This field is declared after its accessors, which Java allows; it is a plain string like
     * goldCoinsScale above.
     */
    private String amountScale;

    /**
     * 实名认证
     */
    public String getIdentityAttestation() {
        return identityAttestation;
    }

    public void setIdentityAttestation(String identityAttestation) {
        this.identityAttestation = identityAttestation;
    }

    /**
     * 活跃天数
     */
    public int getActiveNumber() {
        return activeNumber;
    }

    public void setActiveNumber(int activeNumber) {
        this.activeNumber = activeNumber;
    }

    /**
     * 活跃天数最大值
     */
    public int getActiveMax() {
        return activeMax;
    }

    public void setActiveMax(int activeMax) {
        this.activeMax = activeMax;
    }
}

/*
 * Holds two public int counts, content_golds_num and content_money_num, with no logic.
 */
package com.sk.niustatistic.bean;

public class TaskCashOut {
    public int content_golds_num;
    public int content_money_num;
}

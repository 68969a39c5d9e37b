/*
 * Data holder for a treasure box result, made of a coin amount and a record id.
 */
package com.pelvivel.shengka.video.module.home.bean;

public class TreasureBox {

    private int coin;
    private int recordId;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

}

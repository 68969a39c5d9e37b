/*
 * Holds the reply of the treasure box config request: a code, a message and a TreasureBox payload.
 * Each field is exposed through plain getters and setters that do no validation.
 */
package com.pelvivel.shengka.video.base.http.response;

import java.io.Serializable;

public class TreasureBoxResponse implements Serializable {
    /**
     * Kept as a String, so a reply without a code leaves it null, not 0 as the int fields in
     * TreasureBox would be.
     */
    private String code;        //返回值
    private String msg;
    private TreasureBox data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TreasureBox getData() {
        return data;
    }

    public void setData(TreasureBox data) {
        this.data = data;
    }

    /**
     * Because it is static nested, it can be built on its own without an outer instance. Its int
     * fields stay 0 when the reply omits them.
     */
    public static class TreasureBox {

        private int configid;
        private int limitType;
        private int limit;
        private String iconUrl;
        private int watchDuration;  // 观看视频宝箱时长

        public int getWatchDuration() {
            return watchDuration;
        }

        public void setWatchDuration(int watchDuration) {
            this.watchDuration = watchDuration;
        }

        public int getConfigid() {
            return configid;
        }

        public void setConfigid(int configid) {
            this.configid = configid;
        }

        public int getLimitType() {
            return limitType;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}

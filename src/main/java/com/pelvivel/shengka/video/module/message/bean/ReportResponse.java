package com.pelvivel.shengka.video.module.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the ReportReason list: code "0" on success and the list as data.
 */
public class ReportResponse implements Serializable {
    private String code;
    private List<ReportReason> data;

    public List<ReportReason> getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }
}

package com.pelvivel.shengka.video.module.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the FansMessage list: code "0" on success and the list as data.
 */
public class FansResponse implements Serializable {
    private String code;
    private List<FansMessage> data;

    public List<FansMessage> getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }
}

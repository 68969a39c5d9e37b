package com.pelvivel.shengka.video.module.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the PraiseMessage list: code "0" on success and the list as data.
 */
public class PraiseResponse implements Serializable {
    private String code;
    private List<PraiseMessage> data;

    public List<PraiseMessage> getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }
}

package com.pelvivel.shengka.video.module.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the CommentMessage list: code "0" on success and the list as data.
 */
public class CommentResponse implements Serializable {
    private String code;
    private List<CommentMessage> data;

    public List<CommentMessage> getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }
}

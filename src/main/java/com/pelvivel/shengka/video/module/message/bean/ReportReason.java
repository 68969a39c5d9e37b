package com.pelvivel.shengka.video.module.message.bean;

import java.io.Serializable;

/**
 * One report reason of the dict/listConfig dictionary.
 */
public class ReportReason implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Server reply holding a code, a message and a list of video covers.
 */
package com.pelvivel.shengka.video.module.home.bean;

import java.util.ArrayList;

public class SmallVideoResponse {

    public ArrayList<SmallVideoListData.VideoCoverInfo> data;
    public String msg;
    public int code;
}

package com.pelvivel.shengka.video.module.channel.model.bean;

import java.util.List;

/**
 * Answer of topMediaUpList: the channel page's featured video and the row of up-users.
 */
public class ChannelTopVideo {
    private TopMediaBean topMedia;
    private List<UpListBean> mediaUpList;

    public TopMediaBean getTopMedia() {
        return topMedia;
    }

    public List<UpListBean> getMediaUpList() {
        return mediaUpList;
    }
}

/*
 * Wraps a voice list, with accessors named getContentVoiceInfo/setContentVoiceInfo that read and
 * write contentVoiceInfoResponses.
 */
package com.pelvivel.shengka.video.module.home.bean;

import java.util.List;

public class VoiceListData {
    private List<VoiceBean> contentVoiceInfoResponses;

    public List<VoiceBean> getContentVoiceInfo() {
        return contentVoiceInfoResponses;
    }

    public void setContentVoiceInfo(List<VoiceBean> contentVoiceInfo) {
        this.contentVoiceInfoResponses = contentVoiceInfo;
    }
}

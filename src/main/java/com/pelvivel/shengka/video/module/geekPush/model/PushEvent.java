package com.pelvivel.shengka.video.module.geekPush.model;

/**
 * The payload of a push: an action (homeDetails, miniDetails, msgCenter, hotspot, tab0-tab2)
 * and its data.
 */
public class PushEvent {

    private String action;
    private ActionData data;

    public String getAction() {
        return action;
    }

    public ActionData getData() {
        return data;
    }

    public static class ActionData {
        /**
         * The video id, or the page URL for hotspot.
         */
        private String mediaId;
        private String title;

        public String getMediaId() {
            return mediaId;
        }

        public String getTitle() {
            return title;
        }
    }
}

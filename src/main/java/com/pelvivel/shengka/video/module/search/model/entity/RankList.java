/*
 * Holds one rank card read-only: an int id and type, plus name, banner, logo and top-entry
 * strings.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

/**
 * One popularity rank card on the search home page.
 */
public class RankList {
    private int id;
    /**
     * 1 video, 2 user, 3 topic.
     */
    private int rankType;
    private String rankName;
    private String rankBanner;
    /**
     * This is kept as the plain display string the server sends.
     */
    private String topOneName;
    private String rankLogo;

    public int getId() {
        return id;
    }

    public int getRankType() {
        return rankType;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRankBanner() {
        return rankBanner;
    }

    public String getTopOneName() {
        return topOneName;
    }

    public String getRankLogo() {
        return rankLogo;
    }
}

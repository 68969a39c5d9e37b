/*
 * Holds one search string, the text reported for a search, through a plain getter and setter.
 */
package com.sk.niustatistic.bean;

/**
 * 搜索热点最终上报
 */

public class SearchContent {
    String search_content;
    public String getSearch_content() {
        return search_content;
    }

    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }
}

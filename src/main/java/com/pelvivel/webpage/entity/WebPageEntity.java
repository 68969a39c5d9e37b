package com.pelvivel.webpage.entity;

import java.io.Serializable;

/**
 * What a web page is opened with: its address and title, and how its title bar and status bar look.
 */
public class WebPageEntity implements Serializable {
    public String url;
    public String title;
    public String type;
    public boolean isShowTitleBar;
    public boolean isDarkFont;
}

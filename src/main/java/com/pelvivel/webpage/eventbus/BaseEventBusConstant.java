/*
 * String tags for EventBus events that close or go back in web pages.
 */
package com.pelvivel.webpage.eventbus;

public class BaseEventBusConstant {
	/**
	 * 完成task
	 */
    public static final String WEB_PAGE_FINISH="web_page_finish";
    /**
	 * 页面返回
	 */
    public static final String WEB_PAGE_GO_BACK="web_page_go_back";
}

/*
 * Declares another empty class with no fields or methods, only the implicit constructor.
 */
package com.pelvivel.shengka.video.module.message.bean;

public class RecommendFollowBean {

}

/*
 * Declares an empty class that holds no data and defines no behaviour.
 */
package com.pelvivel.shengka.video.module.message.bean;

public class RecommendBean {

}

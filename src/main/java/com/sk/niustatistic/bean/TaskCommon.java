/*
 * Holds a public string title and two int identifiers, without any methods.
 */
package com.sk.niustatistic.bean;

public class TaskCommon {
    public String content_title;
    public int content_id;
    public int content_position_id;
}

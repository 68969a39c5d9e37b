/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class TodayHotVideoEntry {
}

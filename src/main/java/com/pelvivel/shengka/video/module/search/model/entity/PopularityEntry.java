/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class PopularityEntry {
}

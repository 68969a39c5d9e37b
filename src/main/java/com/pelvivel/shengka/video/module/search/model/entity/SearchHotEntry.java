/*
 * Empty class with no members, so its instances carry no data.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class SearchHotEntry {
}

/*
 * Empty class body, so only the members inherited from Object are available.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class SearchVideoEntry {}

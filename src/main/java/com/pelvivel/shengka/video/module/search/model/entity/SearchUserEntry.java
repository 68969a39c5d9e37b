/*
 * Declares an empty class; only the default constructor exists.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class SearchUserEntry {}

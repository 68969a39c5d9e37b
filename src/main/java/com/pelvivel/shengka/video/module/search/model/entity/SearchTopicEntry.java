/*
 * A class with an empty body: no fields, methods or constructors are declared.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class SearchTopicEntry {}

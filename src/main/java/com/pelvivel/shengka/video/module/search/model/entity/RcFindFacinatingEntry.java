/*
 * Declares an empty class that carries no fields, state or behavior.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class RcFindFacinatingEntry {
}

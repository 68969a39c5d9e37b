/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.sk.niustatistic.bean;

public class CommonStatistic {
}

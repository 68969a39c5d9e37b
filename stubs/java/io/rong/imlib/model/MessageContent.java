/* Stand-in for RongCloud IMLib (io.rong.imlib): base of the contents a Message carries. */
package io.rong.imlib.model;

public abstract class MessageContent {
}

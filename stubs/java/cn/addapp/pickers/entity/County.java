/* Stand-in for the cn.addapp.pickers library (android-pickers): a county (district) of a city. */
package cn.addapp.pickers.entity;

public class County extends Area {
}

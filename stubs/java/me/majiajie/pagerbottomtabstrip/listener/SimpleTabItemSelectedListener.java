/* Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): the tab selection listener. */
package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Told when a bottom tab becomes selected.
 */
public interface SimpleTabItemSelectedListener {

    /**
     * @param index the tab now selected
     * @param old   the tab selected before
     */
    void onSelected(int index, int old);
}

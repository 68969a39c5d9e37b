/* Stand-in for the MagicIndicator library 1.6.0 (net.lucode.hackware.magicindicator, support-library API): a title of the navigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that follows the pager: selection and the enter/leave progress while paging.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 = still fully selected, 1 = fully left
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 = not entered, 1 = fully selected
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

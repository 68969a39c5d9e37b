/* Stand-in for the MagicIndicator library 1.6.0 (net.lucode.hackware.magicindicator, support-library API): where one title sits inside the navigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * The bounds of a title view and of its drawn content (the text), in the title container's coordinates.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}

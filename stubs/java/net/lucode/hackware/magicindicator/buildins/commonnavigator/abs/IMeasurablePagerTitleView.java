/* Stand-in for the MagicIndicator library 1.6.0 (net.lucode.hackware.magicindicator, support-library API): a title that reports where its content is drawn. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lets an indicator wrap the drawn content (the text) instead of the whole title view.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}

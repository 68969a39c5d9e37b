/* Stand-in for the MagicIndicator library 1.6.0 (net.lucode.hackware.magicindicator, support-library API): the indicator drawn under the titles. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called after each layout with the bounds of every title, in order.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}

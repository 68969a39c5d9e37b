/* Stand-in for the cn.addapp.pickers library (android-pickers): the address picker's result. */
package cn.addapp.pickers.listeners;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public interface OnLinkageListener {
    /** county is null when the county column is hidden. */
    void onAddressPicked(Province province, City city, County county);
}

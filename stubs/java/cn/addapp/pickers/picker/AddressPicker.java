/*
 * Stand-in for the cn.addapp.pickers library (android-pickers): linked province / city / county
 * wheels over the given address data; 确定 hands back the picked areas.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private boolean hideCounty;
    private int p, c, k;
    private OnLinkageListener listener;
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.listener = listener;
    }

    /** Selects the areas by name; names that are not found leave the first item selected. */
    public void setSelectedItem(String province, String city, String county) {
        p = Math.max(0, indexOf(provinces, province));
        c = Math.max(0, indexOf(cities(), city));
        k = Math.max(0, indexOf(counties(), county));
    }

    private static int indexOf(List<? extends Area> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private List<City> cities() {
        return p < provinces.size() ? provinces.get(p).getCities() : new ArrayList<>();
    }

    private List<County> counties() {
        List<City> cs = cities();
        return c < cs.size() ? cs.get(c).getCounties() : new ArrayList<>();
    }

    private static String[] names(List<? extends Area> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getAreaName();
        }
        return out;
    }

    @Override
    protected List<NumberPicker> makeWheels() {
        provinceWheel = wheel(names(provinces), p);
        cityWheel = wheel(names(cities()), c);
        countyWheel = wheel(names(counties()), k);
        provinceWheel.setOnValueChangedListener((w, o, n) -> {
            p = n;
            c = 0;
            k = 0;
            fill(cityWheel, names(cities()), 0);
            fill(countyWheel, names(counties()), 0);
        });
        cityWheel.setOnValueChangedListener((w, o, n) -> {
            c = n;
            k = 0;
            fill(countyWheel, names(counties()), 0);
        });
        countyWheel.setOnValueChangedListener((w, o, n) -> k = n);
        List<NumberPicker> out = new ArrayList<>();
        out.add(provinceWheel);
        out.add(cityWheel);
        if (!hideCounty) {
            out.add(countyWheel);
        }
        return out;
    }

    @Override
    protected void onSubmit() {
        if (listener == null || provinces.isEmpty()) {
            return;
        }
        // A wheel set without a scroll (NumberPicker.setValue) reports no change, so the values are read here.
        p = Math.min(provinceWheel.getValue(), provinces.size() - 1);
        Province province = provinces.get(p);
        List<City> cs = cities();
        City city = cs.isEmpty() ? null : cs.get(Math.min(cityWheel.getValue(), cs.size() - 1));
        County county = null;
        if (!hideCounty && city != null && !city.getCounties().isEmpty()) {
            county = city.getCounties().get(Math.min(countyWheel.getValue(), city.getCounties().size() - 1));
        }
        listener.onAddressPicked(province, city, county);
    }
}

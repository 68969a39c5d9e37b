/* Stand-in for the cn.addapp.pickers library (android-pickers): a named area of the address data. */
package cn.addapp.pickers.entity;

public abstract class Area implements java.io.Serializable {
    private String areaId;
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return "areaId=" + areaId + ",areaName=" + areaName;
    }
}

/* Stand-in for CityPicker, JD style (com.lljjcoder): a small replacement written for this app; not the library's code. */
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

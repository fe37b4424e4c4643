/*
 * Represents a city entry for an indexable list. It exposes the city name as the text the index is
 * built from and receives the pinyin form back through the same interface.
 */
package com.example.zncaipu.model;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityModel implements IndexableEntity, Serializable {
    private String countryName;//城市名称
    private String pinyin;//拼音
    private String topNum;

    public CityModel(String countryName) {
        this.countryName = countryName;
    }

    public String getTopNum() {
        return topNum;
    }

    public void setTopNum(String topNum) {
        this.topNum = topNum;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * The index field and countryName are one value, so setFieldIndexBy also renames the city.
     */
    @Override
    public String getFieldIndexBy() {
        return countryName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.countryName = indexField;
    }

    /**
     * The pinyin is stored, but no getter in this class reads it back.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}

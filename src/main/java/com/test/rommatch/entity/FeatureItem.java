/*
 * Holds one configuration condition as three strings (key, value and condition), readable only
 * through getters; nothing here performs the comparison.
 */
package com.test.rommatch.entity;

/**
 * 一个条件：key（ro.product.model、rom、SDK_INT）与 value 按 condition 比较。
 */
public class FeatureItem {

    private String key;
    private String value;
    private String condition;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getCondition() {
        return condition;
    }
}

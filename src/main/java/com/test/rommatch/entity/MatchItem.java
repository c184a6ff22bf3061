/*
 * Bundles one rule's feature_items conditions with two lists of permission ids, the required ones
 * and the full set; it only exposes getters and does no matching itself.
 */
package com.test.rommatch.entity;

import java.util.List;

/**
 * 一条匹配规则：全部条件满足时，permissions 是必需的权限 id，allpermissions 是可开启的全部权限 id。
 */
public class MatchItem {

    private List<FeatureItem> feature_items;
    private List<Integer> permissions;
    private List<Integer> allpermissions;

    public List<FeatureItem> getFeature_items() {
        return feature_items;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public List<Integer> getAllpermissions() {
        return allpermissions;
    }
}

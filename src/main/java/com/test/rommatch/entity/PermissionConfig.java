/*
 * Wraps the list of match items; it has a getter only and no matching logic, so callers walk the
 * list themselves.
 */
package com.test.rommatch.entity;

import java.util.List;

/**
 * necessary_permission_config.json：按机型匹配的权限配置，第一条匹配的生效。
 */
public class PermissionConfig {

    private List<MatchItem> match_items;

    public List<MatchItem> getMatch_items() {
        return match_items;
    }
}

package com.test.rommatch.entity;

/**
 * Intent extra 的键。
 */
public class PermissionKeys {

    /**
     * 进入权限列表时：是否自动开始一键开启；列表返回时：是否全部开启
     */
    public static final String KEY_AUTO_START = "autoStartKey";
}

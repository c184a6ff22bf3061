/*
 * Identifies the vendor by comparing a name with Build.MANUFACTURER or Build.BRAND.
 */
package com.test.rommatch.util;

import android.os.Build;

/**
 * 手机系统（ROM）的识别。
 */
public class RomUtils {

    /**
     * 厂商或品牌是否为该名称，如 "xiaomi"、"huawei"、"vivo"、"oppo"（不区分大小写）
     */
    public static boolean isRom(String name) {
        // Only the argument is trimmed; for example " Vivo " becomes "Vivo", which matches a brand
        // of "vivo".
        name = name.trim();
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    /**
     * 本机权限页的适配程度：1 只能打开系统的设置页让用户自己开启；2 及以上可自动开启（本应用没有这类适配）。
     */
    public static int getVersionLevel() {
        return 1;
    }
}

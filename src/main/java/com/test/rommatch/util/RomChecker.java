/*
 * Gives vendor-specific answers built on RomUtils.isRom.
 */
package com.test.rommatch.util;

/**
 * 各家系统的差异。
 */
public class RomChecker {

    /**
     * 悬浮窗在设置里是否叫“允许显示在其他应用上层”（原生系统与 vivo、oppo 的叫法）
     */
    public static boolean usesOverlaySettingName() {
        // True for any vendor other than xiaomi, huawei and honor, including unknown ones.
        return !RomUtils.isRom("xiaomi") && !RomUtils.isRom("huawei") && !RomUtils.isRom("honor");
    }

    /**
     * 引导页打开后，设置页是否会盖住它（小米），需要把引导页所在的任务移到前台
     */
    public static boolean needsMoveTaskToFront() {
        return RomUtils.isRom("xiaomi");
    }
}

/*
 * Holds the dynamic wallpaper A/B switches and coin award sent by the server, set through setters.
 * Every flag starts false and every count starts at 0.
 */
package com.quavafen.stepaward.business.net.bean.dynwallpaper;

/**
 * Dynamic wallpaper A/B settings and award from the server.
 */
public class DynWallpaperABBean {
    private boolean wallpaperCoinAwardAb;
    private boolean newUser;
    private boolean showCoinAward;
    /**
     * A count of times rather than a time span, 0 when absent.
     */
    private int wallpaperLeadTimes;
    /**
     * Coin amount of the award as an int, 0 when the answer carries none.
     */
    private int awardCoin;

    public boolean isWallpaperCoinAwardAb() {
        return wallpaperCoinAwardAb;
    }

    public void setWallpaperCoinAwardAb(boolean wallpaperCoinAwardAb) {
        this.wallpaperCoinAwardAb = wallpaperCoinAwardAb;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isShowCoinAward() {
        return showCoinAward;
    }

    public void setShowCoinAward(boolean showCoinAward) {
        this.showCoinAward = showCoinAward;
    }

    public int getWallpaperLeadTimes() {
        return wallpaperLeadTimes;
    }

    public void setWallpaperLeadTimes(int wallpaperLeadTimes) {
        this.wallpaperLeadTimes = wallpaperLeadTimes;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }
}

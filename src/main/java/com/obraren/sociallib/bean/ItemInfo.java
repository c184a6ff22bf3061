/*
 * Plain holder for a name, a background resource id and a URL, with a getter and setter for each
 * and no checks on any value. The constructor takes the name first, then the resource id, then the
 * URL.
 */
package com.obraren.sociallib.bean;

public class ItemInfo {
    private int backgroundRes;
    private String name;
    private String url;

    public ItemInfo(String name, int backgroundRes, String url) {
        this.backgroundRes = backgroundRes;
        this.name = name;
        this.url = url;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}

package com.obraren.sociallib.bean;

public class ItemInfo {
    private int level;
    private String name;
    private String description;

    public ItemInfo(String name, int rank, String voc) {
        this.level = rank;
        this.name = name;
        this.description = voc;
    }

    public void setLevel(int type) {
        this.level = type;
    }

    public void setName(String title) {
        this.name = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}

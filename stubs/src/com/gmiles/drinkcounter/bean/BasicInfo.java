// Stand-in for the drink-counter library's BasicInfo: the user's basic info written on the "my
// info" page, which the H5 bridge sends to pages as JSON.
package com.gmiles.drinkcounter.bean;

public class BasicInfo {
    /** cm */
    private int height;
    /** kg */
    private int weight;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}

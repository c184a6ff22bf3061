// Stand-in for the ad SDK's MaterialDto: what an own ad shows (image, icon and texts).
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

import java.io.Serializable;

public class MaterialDto implements Serializable {
    private String image;
    private String icons;
    private String label;
    private String detail;
    private String button;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}

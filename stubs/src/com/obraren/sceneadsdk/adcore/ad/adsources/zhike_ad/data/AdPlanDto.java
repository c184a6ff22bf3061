// Stand-in for the ad SDK's AdPlanDto: one own ad (zhike) to show, its material and how many
// seconds it runs before it may be skipped or closed.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

import java.io.Serializable;

public class AdPlanDto implements Serializable {
    private MaterialDto materialDto;
    private int skipTime;

    public MaterialDto getMaterialDto() {
        return materialDto;
    }

    public void setMaterialDto(MaterialDto materialDto) {
        this.materialDto = materialDto;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }
}

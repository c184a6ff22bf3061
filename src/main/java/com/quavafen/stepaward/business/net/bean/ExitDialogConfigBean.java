package com.quavafen.stepaward.business.net.bean;

import java.util.List;

/**
 * The exit dialog's A/B flag and the retain activities it may show.
 */
public class ExitDialogConfigBean {
    private boolean happyStepAb;
    private List<RetainActivitiesConfigBean> retainActivitiesConfig;

    public boolean isHappyStepAb() {
        return happyStepAb;
    }

    public void setHappyStepAb(boolean happyStepAb) {
        this.happyStepAb = happyStepAb;
    }

    public List<RetainActivitiesConfigBean> getRetainActivitiesConfig() {
        return retainActivitiesConfig;
    }

    public void setRetainActivitiesConfig(List<RetainActivitiesConfigBean> retainActivitiesConfig) {
        this.retainActivitiesConfig = retainActivitiesConfig;
    }

    /**
     * One retain activity: image, title, text and the page it opens.
     */
    public static class RetainActivitiesConfigBean {
        private String imgUrl;
        private String jumpTitle;
        private String jumpContent;
        private String jumpUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpTitle() {
            return jumpTitle;
        }

        public void setJumpTitle(String jumpTitle) {
            this.jumpTitle = jumpTitle;
        }

        public String getJumpContent() {
            return jumpContent;
        }

        public void setJumpContent(String jumpContent) {
            this.jumpContent = jumpContent;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}

package com.quavafen.stepaward.module.adrecord.consumer.bean;

/**
 * An ad video's watch time for the seven-day upload: {"data":{"code":"<signed times>"}}.
 */
public class VideoTimeBean {
    private final CodeBean data;

    public VideoTimeBean(CodeBean data) {
        this.data = data;
    }

    /**
     * The signed {"adId","endTime","startTime"} text.
     */
    public static class CodeBean {
        private final String code;

        public CodeBean(String code) {
            this.code = code;
        }
    }
}

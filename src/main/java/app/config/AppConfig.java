package app.config;

/**
 * Build constants of the app: product code, channel and analytics collector addresses.
 */
public class AppConfig {
    /** 产品id */
    public static final String appCode = "50009";
    /** 主渠道号 */
    public static final String channelNumber = "3160002";
    public static final String sensorsTestUrl = "https://sensors.portal.example/sa?project=default";
    public static final String sensorsReportUrl = "https://sensors.portal.example/sa?project=production";
}

/*
 * Groups server endpoint paths by area as interface constants. The paths are relative;
 * reportAppStart shows one appended directly to the host from NetParams.getHost.
 */
package app.constant;

/**
 * Fields in an interface are implicitly public static final, so each path is a compile-time
 * constant.
 */
public interface ApiPaths {
    /**
     * 神策相关的接口
     */
    interface ShenceApiPaths {
        /**
         * 上报神策相关属性
         */
        String shenceAttributePath = "tool-shence-service/api/common/shenceAttribute";

        /**
         * 留存回调
         */
        String retentionCallbackPath = "tool-appbase-service/api/common/retentionCallback";

        /**
         * 获取distinctId
         */
        String distinctIdPath = "tool-appbase-service/api/getDistinctId";
    }

    /**
     * app各业务相关的接口
     */
    interface AppApiPaths {
        /**
         * 自然量归因接口
         */
        String attributionPath = "tool-appbase-service/api/attribution";

        /**
         * 拉取活动渠道的接口
         */
        String activityChannelPath = "tool-appbase-service/api/activityChannel/getActivityChannel";

        /**
         * 拉取时间戳的接口
         */
        String timestampPath = "tool-appbase-service/api/common/getTimeStamp";

        /**
         * 获取开屏等待的AB实验
         */
        String waitingOpenScreenAbPath = "tool-flow-service/api/abtest/waitingOpenScreenAb";
    }
}

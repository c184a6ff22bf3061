// Stand-in for the app's backend, which cannot be had: the configuration endpoints (A/B values,
// seven-day activity, analytics attributes, retention callback, device report, review status,
// outside-ad switch), answered from the server's settings and what it has stored.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubServer.Fail;

import static server.StubServer.list;
import static server.StubServer.map;

/**
 * A/B values and other configuration, plus the reports that come with them.
 */
final class ConfigRoutes {

    private ConfigRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        Map<String, Object> settings = s.settings();
        settings.put("signInRedPacketAb", false);
        settings.put("newFrameAbValue", false);
        settings.put("quitInsertScreenAbValue", false);
        settings.put("pandaStepAb", true);
        settings.put("openScreenTime", 5000);
        settings.put("happyStepAb", true);
        settings.put("retainActivitiesConfig", list(map("imgUrl", "", "jumpTitle", "再走一会儿",
                "jumpContent", "今天的步数奖励还没领完哦", "jumpUrl", "")));
        settings.put("pathInfo", map());
        settings.put("myViewPopUps", map());
        settings.put("reviewFakeTabStatus", false);
        settings.put("shenceAttribute", map("ab_group", "A"));
        settings.put("prdIdAndVersion", map("prdId", "0", "version", "2.1.5"));
        settings.put("sevenDayShowEntrance", true);
        settings.put("sevenDayAdIdList", list(1202, 17));
        settings.put("outSideAdSwitch", map(
                "7", map("state", 1, "limitNum", 10),
                "8", map("state", 1, "limitNum", 5, "timeInterval", 180, "offsetTime", 30)));

        s.route("tool-step-service/api/abtest/signInRedPacketAb", c -> s.settingBool("signInRedPacketAb"));
        s.route("tool-step-service/api/abtest/newFrameAbValue", c -> s.settingBool("newFrameAbValue"));
        s.route("tool-step-service/api/abtest/quitInsertScreenAbValue", c -> s.settingBool("quitInsertScreenAbValue"));
        s.route("tool-step-service/api/abtest/pandaStepAbValue", c -> map("pandaStepAb", s.settingBool("pandaStepAb"),
                "openScreenTime", s.settingNum("openScreenTime")));
        s.route("tool-step-service/api/exitPopupOptimize/happyStepAbValue", c -> map("happyStepAb", s.settingBool("happyStepAb"),
                "retainActivitiesConfig", s.setting("retainActivitiesConfig")));
        s.route("tool-step-service/api/ab/bbb", c -> s.setting("pathInfo"));
        s.route("currency-service-api/api/myViewPopUps", c -> s.setting("myViewPopUps"));
        s.route("tool-appbase-service/api/common/newReviewFakeTabStatus", c -> s.settingBool("reviewFakeTabStatus"));
        // The caller parses "data" as a JSON text.
        s.route("tool-step-service/api/common/shenceAttribute", c -> s.gson.toJson(s.setting("shenceAttribute")));

        // Retention callback: counts the starts reported per device.
        Map<String, Integer> starts = new HashMap<>();
        s.route("tool-step-service/api/common/retentionCallback", c -> {
            String deviceId = c.query.get("deviceId");
            if (deviceId == null || deviceId.isEmpty()) {
                throw new Fail(400, "参数错误: deviceId");
            }
            return starts.merge(deviceId + "/" + c.query.get("prdId"), 1, Integer::sum);
        });

        // Device report: imei and the media URL the app was opened from.
        List<Object> devices = new ArrayList<>();
        s.route("tool-step-service/api/index", c -> {
            devices.add(map("imei", c.str("imei"), "url", c.str("url"), "userId", c.user == null ? null : c.user.id));
            return true;
        });

        s.route("scenead_core_service/api/outSideAd/outSideAdSwitch/", c -> {
            String type = c.path.substring(c.path.lastIndexOf('/') + 1);
            Object value = ((Map<String, Object>) s.setting("outSideAdSwitch")).get(type);
            return value != null ? value : map("state", 0);
        });

        // Seven-day activity: entrance, ad ids, signed video-time uploads.
        s.route("tool-activity-service/api/seven/prdIdAndVersion", c -> s.setting("prdIdAndVersion"));
        s.route("tool-activity-service/api/seven/index", c -> map("showEntrance", s.settingBool("sevenDayShowEntrance")));
        // The caller parses "data" as a JSON text.
        s.route("tool-activity-service/api/seven/adSpace", c -> s.gson.toJson(map("adIdList", s.setting("sevenDayAdIdList"))));
        s.route("tool-activity-service/api/seven/upload", c -> {
            JsonObject record = JsonParser.parseString(signedJson(c.body)).getAsJsonObject();
            long adId = record.get("adId").getAsLong();
            if (!((List<Object>) s.setting("sevenDayAdIdList")).stream().anyMatch(id -> ((Number) id).longValue() == adId)) {
                throw new Fail(1, "广告位不在活动中");
            }
            long seconds = (record.get("endTime").getAsLong() - record.get("startTime").getAsLong()) / 1000;
            return map("adId", adId, "seconds", c.user().add("videoSeconds:" + adId, seconds));
        });
    }

    /** The first string in the body that reveals a JSON object (VideoTimeBean's signed code). */
    private static String signedJson(JsonElement element) throws Fail {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                try {
                    return signedJson(entry.getValue());
                } catch (Fail ignored) {
                    // try the next field
                }
            }
        } else if (element.isJsonPrimitive()) {
            String text = StubServer.reveal(element.getAsString(), "(?s)\\{.*\\}");
            if (text != null) {
                return text;
            }
        }
        throw new Fail(400, "参数错误: code");
    }
}

// Stand-in for the app's backend, which cannot be had: the endpoints that pay coins (permission
// awards, protect award, wallpaper award, flow coins, sign-in, click coin, new-user ad callback)
// and the step records.
package server;

import java.util.Map;

import server.StubServer.Call;
import server.StubServer.Fail;
import server.StubServer.User;

import static server.StubServer.map;
import static server.StubServer.today;

/**
 * Coin awards, sign-in and steps. Every award pays into the user's balance.
 */
final class RewardRoutes {

    private RewardRoutes() {
    }

    static void register(StubServer s) {
        Map<String, Object> settings = s.settings();
        settings.put("permissionAwardCoin", 200);
        settings.put("permissionAwardMultiple", 2);
        settings.put("permissionRewardMaxCoin", 1000);
        settings.put("protectCoin", 300);
        settings.put("flowCoinLimit", 500);
        settings.put("clickCoin", 50);
        settings.put("newUserAdCoin", 1000);
        settings.put("signCoin", 100);
        settings.put("signRewardCoin", 200);
        settings.put("signInClose", false);
        settings.put("userVersionCode", 194);
        settings.put("wallpaperCoinAwardAb", true);
        settings.put("wallpaperShowCoinAward", true);
        settings.put("wallpaperLeadTimes", 3);
        settings.put("wallpaperAwardCoin", 500);

        // Permission awards (their clients are not in the tree; these paths are this server's).
        s.route("tool-step-service/api/permission/requestReward", c -> {
            User user = c.user();
            if (!user.once("permissionReward")) {
                return false;
            }
            user.coin += Math.min(Math.max(c.num("coin"), 0), s.settingNum("permissionRewardMaxCoin"));
            return true;
        });
        s.route("tool-step-service/api/permission/receivePermissionAward", c -> {
            User user = c.user();
            if (!user.once("permissionAward")) {
                throw new Fail(1, "奖励已领取");
            }
            user.coin += s.settingNum("permissionAwardCoin");
            return permissionAward(s);
        });
        s.route("tool-step-service/api/permission/receiveDoubleAward", c -> {
            User user = c.user();
            if (!user.marks.containsKey("permissionAward") || !user.once("permissionDouble")) {
                throw new Fail(1, "没有可翻倍的奖励");
            }
            user.coin += s.settingNum("permissionAwardCoin") * (s.settingNum("permissionAwardMultiple") - 1);
            return permissionAward(s);
        });

        // Protect award of the ad SDK: once a day. "award" tells whether it is already paid (or cannot
        // be, for nobody logged in).
        s.route("scenead_core_service/api/protect/getAwardCoin", c -> map("coin", s.settingNum("protectCoin"),
                "award", c.user == null || c.user.marks.containsKey("protect:" + today())));
        s.route("scenead_core_service/api/protect/awardCoin", c -> map("coin", payOnce(c, "protect:" + today(), s.settingNum("protectCoin"))));

        // Dynamic wallpaper award: up to the configured coins once a day; setNum counts the awards.
        s.route("currency-service-api/api/wallpaperCoinAward/getWallpaperCoinAwardInfo", c -> map(
                "wallpaperCoinAwardAb", s.settingBool("wallpaperCoinAwardAb"),
                "newUser", c.user == null || c.user.count("wallpaperSets") == 0,
                "showCoinAward", s.settingBool("wallpaperShowCoinAward") && (c.user == null || !c.user.marks.containsKey("wallpaper:" + today())),
                "wallpaperLeadTimes", s.settingNum("wallpaperLeadTimes"),
                "awardCoin", s.settingNum("wallpaperAwardCoin")));
        s.route("currency-service-api/api/wallpaperCoinAward/receiveAward", c -> {
            long coin = c.num("receiveCoinCount");
            if (coin <= 0 || coin > s.settingNum("wallpaperAwardCoin")) {
                throw new Fail(1, "奖励金币数不正确");
            }
            payOnce(c, "wallpaper:" + today(), coin);
            return map("coin", coin, "setNum", c.user.add("wallpaperSets", 1));
        });
        s.route("currency-service-api/api/common/wallpaper/setNum", c -> c.user == null ? 0 : c.user.count("wallpaperSets"));

        // Flow coins: a daily limit sets reachMax / isreach.
        s.route("tool-step-service/api/flow/queryFlowConfig", c -> {
            long today = c.user == null ? 0 : c.user.count("flow:" + today());
            long limit = s.settingNum("flowCoinLimit");
            return map("userFlowCoin", today, "reachMax", today >= limit, "flowCoinLimit", limit);
        });
        s.route("tool-step-service/api/flow/addUserFlowCoin", c -> {
            User user = c.user();
            String text = StubServer.reveal(c.str("flowCoinAes"), "\\d+");
            if (text == null) {
                throw new Fail(400, "参数错误: flowCoinAes");
            }
            String key = "flow:" + today();
            long limit = s.settingNum("flowCoinLimit");
            long coin = Math.min(Long.parseLong(text), Math.max(0, limit - user.count(key)));
            user.coin += coin;
            long today = user.add(key, coin);
            return map("userFlowCoin", today, "isreach", today >= limit, "coin", coin);
        });

        // Sign-in, in both generations of the sign API.
        StubServer.Handler signIn = c -> {
            User user = c.user();
            if (!user.signDays.add(today())) {
                throw new Fail(1, "今天已经签到过了");
            }
            user.coin += s.settingNum("signCoin");
            return map("coin", s.settingNum("signCoin"), "signCount", user.signDays.size());
        };
        s.route("scenead_core_service/api/signIn", signIn);
        s.route("sign-service-api/api/stepSign/jbbSignIn", signIn);
        s.route("sign-service-api/api/stepSign/jbbDouble", c -> map("coin", signedPay(c, "signDouble:", s.settingNum("signCoin"))));
        s.route("sign-service-api/api/stepSign/receiveSignRewrd", c -> map("coin", signedPay(c, "signReward:", s.settingNum("signRewardCoin"))));
        s.route("sign-service-api/api/stepSign/jbbSignInfo", c -> map("signCount", c.user().signDays.size(),
                "todaySign", c.user.signDays.contains(today()), "userVersionCode", s.settingNum("userVersionCode")));
        s.route("tool-step-service/api/signInfo", c -> map("signCount", c.user().signDays.size(),
                "todaySign", c.user.signDays.contains(today()), "signCoin", s.settingNum("signCoin"),
                "status", !Boolean.FALSE.equals(c.user.marks.get("signStatus"))));
        s.route("tool-step-service/api/signInfo/update", c -> {
            boolean status = Boolean.parseBoolean(c.query.get("status"));
            c.user().marks.put("signStatus", status);
            return String.valueOf(status);
        });
        s.route("tool-step-service/api/signInfo/countTodaySign", c -> s.users.values().stream()
                .filter(u -> u.signDays.contains(today())).count());
        s.route("tool-step-service/api/ab/jbbSignInClose", c -> s.settingBool("signInClose"));

        // Home-page coin clicks (once per coin a day) and the new-user ad reward (once).
        s.route("tool-step-service/api/clickCoin", c -> map("coin",
                payOnce(c, "click:" + c.num("coinId") + ":" + today(), s.settingNum("clickCoin"))));
        s.route("tool-step-service/api/newUserCoin/watchAdCallBack", c -> map("coin",
                payOnce(c, "newUserAd", s.settingNum("newUserAdCoin"))));

        // Steps: a business id, then "step_businessId" signed; steps are kept per day.
        s.route("tool-step-service/api/iosStep/getBusinessId", c -> {
            String id = s.newId();
            c.user().marks.put("businessId", id);
            return id;
        });
        s.route("tool-step-service/api/iosStep/androidStep", c -> {
            User user = c.user();
            String text = StubServer.reveal(c.str("stepSecr"), "\\d+_\\w+");
            if (text == null || !text.substring(text.indexOf('_') + 1).equals(user.marks.remove("businessId"))) {
                throw new Fail(1, "步数校验失败");
            }
            long step = Long.parseLong(text.substring(0, text.indexOf('_')));
            String key = "steps:" + today();
            user.marks.put(key, Math.max(step, user.count(key)));
            return user.count(key);
        });
        s.route("tool-step-service/api/iosStep/getUserStep", c -> c.user == null ? 0 : c.user.count("steps:" + today()));
        s.route("tool-step-service/api/common/getTotalStepDay", c -> c.user == null ? 0
                : c.user.marks.keySet().stream().filter(k -> k.startsWith("steps:")).count());
    }

    private static Object permissionAward(StubServer s) {
        return map("userFlowCoin", s.settingNum("permissionAwardCoin"), "multiple", s.settingNum("permissionAwardMultiple"));
    }

    /** Pays the coins once for the key, else refuses. */
    private static long payOnce(Call c, String key, long coin) throws Fail {
        if (!c.user().once(key)) {
            throw new Fail(1, "奖励已领取");
        }
        c.user.coin += coin;
        return coin;
    }

    /** Pays once a day, only after signing in today. */
    private static long signedPay(Call c, String key, long coin) throws Fail {
        if (!c.user().signDays.contains(today())) {
            throw new Fail(1, "请先签到");
        }
        return payOnce(c, key + today(), coin);
    }
}

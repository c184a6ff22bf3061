// Stand-in for the app's backend, which cannot be had: the account endpoints (user info, logout,
// server time, withdraw page and withdraw, invite codes).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer.Call;
import server.StubServer.Fail;
import server.StubServer.User;

import static server.StubServer.list;
import static server.StubServer.map;

/**
 * User info, logout, time stamps, withdraw and invite endpoints.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Map<String, Object> settings = s.settings();
        settings.put("popUpTitle", "提现说明");
        settings.put("popUpContent", "提现申请提交后1-3个工作日内到账，如有疑问请联系客服。");
        settings.put("withdrawFailureContent", "");
        settings.put("myViewConfigList", null);
        settings.put("coinPerYuan", 10000);
        settings.put("everydayLimit", 10);
        settings.put("withdrawList", list(
                map("money", 0.3, "coin", 3000, "show", true),
                map("money", 1, "coin", 10000, "show", false),
                map("money", 5, "coin", 50000, "show", false),
                map("money", 20, "coin", 200000, "show", false)));
        settings.put("jbbWithdrawAb", map("group", "a", "total", 3000, "money", 0.3, "content", "",
                "buttonText", "立即提现", "countDownSecs", 0));
        settings.put("inviterCoin", 1000);
        settings.put("inviteeCoin", 500);

        StubServer.Handler time = c -> System.currentTimeMillis();
        s.route("tool-step-service/api/common/getTimeStamp", time);
        s.route("tool-appbase-service/api/common/getTimeStamp", time);
        s.route("tool-step-service/api/my/info", c -> myInfo(s, c.user));
        s.route("tool-step-service/api/logOut", c -> {
            c.user();
            s.tokens.remove(c.token);
            return null;
        });
        s.route("tool-appbase-service/api/wx/updateWxUserInfo", c -> {
            User user = c.user();
            if (c.str("nickName") != null) {
                user.nickName = c.str("nickName");
            }
            if (c.str("avatarUrl") != null) {
                user.avatarUrl = c.str("avatarUrl");
            }
            return myInfo(s, user);
        });
        s.route("tool-step-service/api/userBalance/getUserWithdrawPage", c -> withdrawPage(s, c.user));
        s.route("tool-step-service/api/userCreateWithdraw/CreateWithdraw", c -> createWithdraw(s, c));
        s.route("tool-step-service/api/user/checkInvite", c -> checkInvite(s, c));
        s.route("currency-service-api/api/common/invitate/info", c -> {
            User user = c.user();
            List<Object> invitees = new ArrayList<>();
            long total = 0;
            for (Map.Entry<Long, Long> entry : user.inviteeCoin.entrySet()) {
                User invitee = s.users.get(entry.getKey());
                invitees.add(map("nickName", invitee.nickName, "avatarUrl", invitee.avatarUrl, "coin", entry.getValue()));
                total += entry.getValue();
            }
            return map("invitateCode", user.inviteCode, "invitateCoin", total, "inviteList", invitees);
        });
    }

    /** my/info: login false without a valid token. */
    private static Object myInfo(StubServer s, User user) {
        Map<String, Object> info = map("login", user != null,
                "popUpTitle", s.setting("popUpTitle"),
                "popUpContent", s.setting("popUpContent"),
                "withdrawFailureContent", s.setting("withdrawFailureContent"),
                "myViewConfigList", s.setting("myViewConfigList"));
        if (user != null) {
            info.put("nickName", user.nickName);
            info.put("avatarUrl", user.avatarUrl);
            info.put("coin", user.coin);
            info.put("signCount", user.signDays.size());
            info.put("showInvitedCodeButton", user.inviter == null);
        }
        return info;
    }

    /** The withdraw rows and the guide block; the block's progress is the user's coins. */
    @SuppressWarnings("unchecked")
    private static Object withdrawPage(StubServer s, User user) {
        Object block = s.setting("jbbWithdrawAb");
        if (block != null) {
            Map<String, Object> ab = map();
            ab.putAll((Map<String, Object>) block);
            long coin = user == null ? 0 : user.coin;
            ab.putIfAbsent("num", coin);
            ab.putIfAbsent("canWithdraw", coin >= ((Number) ab.get("total")).longValue());
            block = ab;
        }
        return map("withdrawList", s.setting("withdrawList"), "jbbWithdrawAb", block);
    }

    /**
     * Checks the signed "amount_timestamp" against the rows, the balance and the daily limit;
     * a refusal is code -1 with data{code 505|510|511|512, ...} as MinePresenter reads it.
     */
    @SuppressWarnings("unchecked")
    private static Object createWithdraw(StubServer s, Call c) throws Fail {
        User user = c.user();
        String text = StubServer.reveal(c.str("amount"), "\\d+(\\.\\d+)?_\\d+");
        long limit = s.settingNum("everydayLimit");
        String dayKey = "withdrawn:" + StubServer.today();
        double withdrawn = user.count(dayKey) / 100.0;
        Map<String, Object> row = null;
        double amount = text == null ? -1 : Double.parseDouble(text.substring(0, text.indexOf('_')));
        for (Object item : (List<Object>) s.setting("withdrawList")) {
            Map<String, Object> candidate = (Map<String, Object>) item;
            if (Math.abs(((Number) candidate.get("money")).doubleValue() - amount) < 0.001) {
                row = candidate;
            }
        }
        int code;
        String msg;
        if (row == null) {
            code = 512;
            msg = "提现金额不正确";
        } else if (user.coin < ((Number) row.get("coin")).longValue()) {
            code = 505;
            msg = "余额不足";
        } else if (withdrawn >= limit) {
            code = 510;
            msg = "今天提现金额已满";
        } else if (withdrawn + amount > limit + 0.001) {
            code = 511;
            msg = "超过当日提现上限";
        } else {
            user.coin -= ((Number) row.get("coin")).longValue();
            user.add(dayKey, Math.round(amount * 100));
            long time = System.currentTimeMillis();
            return map("amount", amount, "orderNo", "W" + time + user.id, "time", time);
        }
        throw new Fail(-1, msg, map("code", code, "msg", msg, "title", "提现失败",
                "everydayLimit", limit, "surplusMoney", (long) Math.max(0, limit - withdrawn)));
    }

    /** A code of another user is taken once per user and pays both; otherwise code 1 and a msg. */
    private static Object checkInvite(StubServer s, Call c) throws Fail {
        User user = c.user();
        User owner = s.userByCode(String.valueOf(c.str("inviteCode")).trim());
        String msg = user.inviter != null ? "您已填写过邀请码"
                : owner == null ? "邀请码无效"
                : owner == user ? "不能填写自己的邀请码" : null;
        if (msg != null) {
            return map("code", 1, "msg", msg, "coin", 0);
        }
        long inviteeCoin = s.settingNum("inviteeCoin");
        long inviterCoin = s.settingNum("inviterCoin");
        user.inviter = owner;
        user.coin += inviteeCoin;
        owner.coin += inviterCoin;
        owner.inviteeCoin.put(user.id, inviterCoin);
        return map("code", 0, "msg", "", "coin", inviteeCoin);
    }
}

// Stand-in for the app's backend, which cannot be had: the social circle (topics, comments, likes,
// follows, tab name), the daily question, and the image upload token with the upload itself.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.Call;
import server.StubServer.Fail;
import server.StubServer.User;

import static server.StubServer.list;
import static server.StubServer.map;

/**
 * Topics with their comments, likes and follows; questions and their answers; uploads.
 * Request fields are read from the body's "data" object or, without one, from the body.
 */
final class SocialRoutes {

    /** A published topic. */
    private static class Topic {
        int id;
        User author;
        String title;
        String content;
        String label;
        String picsUrl;
        final Set<Long> likes = new LinkedHashSet<>();
        final List<Object> comments = new ArrayList<>();
    }

    private final StubServer s;
    private final List<Topic> topics = new ArrayList<>();
    /** Question id -> {right, wrong} answer counts. */
    private final Map<Long, long[]> answerCounts = new HashMap<>();
    /** Upload token -> the file name it may upload. */
    private final Map<String, String> uploadTokens = new HashMap<>();

    @SuppressWarnings("unchecked")
    SocialRoutes(StubServer s) {
        this.s = s;
        s.settings().put("tabName", "健康圈");
        s.settings().put("questions", list(
                map("id", 1, "titleContent", "饭后立即剧烈运动有助于消化吗？", "answerContent", 0,
                        "analysis", "饭后立即剧烈运动会影响消化，建议饭后休息半小时到一小时再运动。"),
                map("id", 2, "titleContent", "成年人每天喝水1500-1700毫升比较合适吗？", "answerContent", 1,
                        "analysis", "一般成年人每天饮水1500-1700毫升，少量多次更好。"),
                map("id", 3, "titleContent", "每天走路越多越好吗？", "answerContent", 0,
                        "analysis", "走路要量力而行，过量会损伤膝关节，每天6000步左右即可。")));

        s.route("currency-service-api/api/userTopic/getTopicList", this::topicList);
        s.route("currency-service-api/api/userTopic/pubTopic", this::publish);
        s.route("currency-service-api/api/userTopic/topicDetails", c -> map("userCommentRecordList", topic(c).comments));
        s.route("currency-service-api/api/userTopic/commentTopic", c -> {
            User user = c.user();
            Topic topic = topic(c);
            String comment = c.str("comment");
            if (comment == null || comment.trim().isEmpty()) {
                throw new Fail(1, "评论内容不能为空");
            }
            topic.comments.add(map("nickName", user.nickName, "avatarUrl", user.avatarUrl,
                    "topicComment", comment, "ctime", System.currentTimeMillis()));
            return map("commentCount", topic.comments.size());
        });
        s.route("currency-service-api/api/userTopic/likeOrUnlike", c -> {
            User user = c.user();
            Topic topic = topic(c);
            if (c.bool("like")) {
                topic.likes.add(user.id);
            } else {
                topic.likes.remove(user.id);
            }
            return map("likeCount", topic.likes.size(), "liked", topic.likes.contains(user.id));
        });
        s.route("currency-service-api/api/userTopic/follow", c -> {
            User user = c.user();
            long followedId = c.num("followedId");
            if (!s.users.containsKey(followedId)) {
                throw new Fail(1, "用户不存在");
            }
            if (followedId == user.id) {
                throw new Fail(1, "不能关注自己");
            }
            if (c.bool("follow")) {
                user.following.add(followedId);
            } else {
                user.following.remove(followedId);
            }
            return map("follow", user.following.contains(followedId));
        });
        // The caller parses "data" as a JSON text.
        s.route("currency-service-api/api/userTopic/getTabName", c -> s.gson.toJson(map("tabName", s.setting("tabName"))));

        // The question beans carry their own code/msg/data, so data nests a second envelope.
        s.route("tool-step-service/api/answer/indexAnswer", c -> {
            List<Object> questions = questions();
            Map<String, Object> question = (Map<String, Object>) questions.get(java.time.LocalDate.now().getDayOfYear() % questions.size());
            return map("code", 0, "msg", "", "data", map("id", question.get("id"), "titleContent", question.get("titleContent")));
        });
        s.route("tool-step-service/api/answer/selectlist", this::answer);

        // The token carries its put policy as the upload SDK reads it,
        // <accessKey>:<sign>:<base64url(policy)>, the policy naming the URL that uploads go to.
        s.route("currency-service-api/api/bill/token", c -> {
            c.user();
            String fileName = "topic_" + s.newId();
            String policy = s.gson.toJson(map("uploadUrl", s.baseUrl() + "files/", "saveKey", fileName));
            String token = "stub:" + s.newId() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            uploadTokens.put(token, fileName);
            return map("token", token, "imgHost", s.baseUrl() + "files/", "fileName", fileName);
        });
        s.route("files/", this::upload);
    }

    /** kind 0: all topics, 1: topics of followed users, 2: the user's own; newest first. */
    private Object topicList(Call c) throws Fail {
        long kind = c.num("kind");
        User viewer = c.user;
        List<Object> records = new ArrayList<>();
        for (int i = topics.size() - 1; i >= 0; i--) {
            Topic topic = topics.get(i);
            boolean followed = viewer != null && viewer.following.contains(topic.author.id);
            if (kind == 0 || kind == 1 && followed || kind == 2 && viewer != null && topic.author == viewer) {
                records.add(map("id", topic.id, "userId", topic.author.id, "nickName", topic.author.nickName,
                        "avatarUrl", topic.author.avatarUrl, "topicTitle", topic.title, "topicContent", topic.content,
                        "topicLabel", topic.label, "picsUrl", topic.picsUrl, "likeCount", topic.likes.size(),
                        "commentCount", topic.comments.size(), "liked", viewer != null && topic.likes.contains(viewer.id),
                        "follow", followed));
            }
        }
        return map("topicRecordList", records);
    }

    private Object publish(Call c) throws Fail {
        User user = c.user();
        String title = c.str("topicTitle");
        String content = c.str("topicContent");
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            throw new Fail(1, "标题或内容不能为空");
        }
        Topic topic = new Topic();
        topic.id = topics.size() + 1;
        topic.author = user;
        topic.title = title;
        topic.content = content;
        topic.label = c.str("topicLabel") == null ? "" : c.str("topicLabel");
        topic.picsUrl = c.str("picsUrl") == null ? "" : c.str("picsUrl");
        topics.add(topic);
        return map("id", topic.id);
    }

    private Topic topic(Call c) throws Fail {
        long id = c.num("topicId");
        if (id < 1 || id > topics.size()) {
            throw new Fail(1, "话题不存在");
        }
        return topics.get((int) id - 1);
    }

    @SuppressWarnings("unchecked")
    private List<Object> questions() {
        return (List<Object>) s.setting("questions");
    }

    /** One answer per user and question; counts right and wrong answers of all users. */
    @SuppressWarnings("unchecked")
    private Object answer(Call c) throws Fail {
        User user = c.user();
        long id = c.num("indexId");
        long choice = c.num("answer");
        for (Object item : questions()) {
            Map<String, Object> question = (Map<String, Object>) item;
            if (((Number) question.get("id")).longValue() != id) {
                continue;
            }
            if (!user.once("answer:" + id)) {
                return map("code", 1, "msg", "这道题已经答过了");
            }
            long right = ((Number) question.get("answerContent")).longValue();
            long[] counts = answerCounts.computeIfAbsent(id, k -> new long[2]);
            counts[choice == right ? 0 : 1]++;
            return map("code", 0, "msg", "", "data", map("titleContent", question.get("analysis"),
                    "chooseOption", choice, "answerContent", right, "rightNum", counts[0], "wrongNum", counts[1]));
        }
        return map("code", 1, "msg", "题目不存在");
    }

    /**
     * PUT (or POST) files/&lt;key&gt;: the body's bytes, with header "Authorization: UpToken &lt;token&gt;"
     * (or ?token=) from bill/token; the key must start with that token's file name.
     */
    private Object upload(Call c) throws Fail {
        String key = c.path.substring("files/".length());
        if (c.method.equals("GET")) {
            throw new Fail(404, "文件不存在: " + key);
        }
        String token = c.query.get("token");
        if (token == null && c.authorization != null && c.authorization.startsWith("UpToken ")) {
            token = c.authorization.substring("UpToken ".length()).trim();
        }
        String fileName = token == null ? null : uploadTokens.get(token);
        if (fileName == null || !key.startsWith(fileName) || c.raw.length == 0) {
            throw new Fail(401, "上传凭证无效");
        }
        uploadTokens.remove(token);
        s.files.put(key, c.raw);
        return map("key", key, "size", c.raw.length);
    }
}

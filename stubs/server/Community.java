/*
 * Registers handlers on a StandInServer that serve the community features from its in-memory
 * collections (shares, threads, news, comments, likes, favs, follows, notices). Install first sets
 * each stored share's subject from its text. Listed records are turned into views for the asking
 * user, carrying counts of likes and direct comments plus liked and followed flags, then paged,
 * ten per page in most handlers. Writes go into the same collections, so a like, favourite, follow
 * or comment shows up in later lists and details. Follows and favourites toggle, and a second like
 * fails. Follows, and likes and comments on content that has an owner, add a notice for that owner
 * unless the owner is the acting user. The publish forms return raw HTML, and a POST redirects to
 * the new page.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.*;

/**
 * Stands in for the community (交流圈) servers: shares ("理财分享", type 0), forum threads (type 1),
 * news articles, their comments and replies, likes, favourites, follows, person pages, search and
 * the publish forms.
 */
class Community {

    static void install(StandInServer s) {
        // 分享的标题取正文的头几个字（发布的分享也一样）
        for (JSONObject o : s.list("shares")) o.put("subject", subject(o.getString("context")));
        // 列表
        s.on(CODE, false, r -> obj("invest_share", page(views(s, r, s.list("shares")), r.i("page", 1), 10),
                "thread", page(views(s, r, s.list("threads")), r.i("page", 1), 10)), "/invest/getRecommendList");
        s.on(CODE, false, r -> obj("share_res", page(views(s, r, newest(s, "shares")), r.i("page", 1), 10),
                "thread_res", page(views(s, r, newest(s, "threads")), r.i("page", 1), 10)), "/invest/getNewList");
        s.on(CODE, false, r -> page(views(s, r, "new".equals(r.s("type")) ? newest(s, "shares") : s.list("shares")), r.i("page", 1), 10),
                "/invest/index", "/invest/getRecommendInvestShare");
        s.on(CODE, false, r -> page(views(s, r, s.where("threads", "fid", r.s("fid").isEmpty() ? null : r.s("fid"))), r.i("page", 1), 10),
                "/thread/getSingleHotForumplate", "/thread/getApprecommendList");
        s.on(CODE, false, r -> page(views(s, r, newest(s, "threads", "fid", r.s("fid").isEmpty() ? null : r.s("fid"))), r.i("page", 1), 10),
                "/thread/getSingleNewForumplate", "/thread/getAppNewList");
        s.on(CODE, true, r -> {
            List<JSONObject> shares = new ArrayList<>(), threads = new ArrayList<>();
            for (JSONObject f : s.where("follows", "uid", r.user.getString("uid"))) {
                shares.addAll(s.where("shares", "src_id", f.getString("fuid")));
                threads.addAll(s.where("threads", "authorid", f.getString("fuid")));
            }
            return obj("invest_share", page(views(s, r, shares), r.i("page", 1), 10), "thread", page(views(s, r, threads), r.i("page", 1), 10),
                    "recommend", recommend(s, r.user));
        }, "/auth/focus");
        s.on(CODE, true, r -> recommend(s, r.user), "/auth/recommendfocus");

        // 关注
        s.on(CODE, true, r -> {
            JSONObject target = s.need("users", "uid", r.s("fuid"));
            if (target == r.user) throw fail("不能关注自己");
            JSONObject f = follow(s, r.user, r.s("fuid"));
            if (f != null) {
                s.list("follows").remove(f);
                return obj("isfollow", "0");
            }
            s.list("follows").add(obj("uid", r.user.get("uid"), "fuid", r.s("fuid")));
            notice(s, r.s("fuid"), "system", r.user, obj("type", "follower", "title", "新粉丝", "note", r.user.getString("username") + " 关注了您"));
            return obj("isfollow", "1");
        }, "/auth/follow");
        s.on(CODE, true, r -> fans(s, r, "uid", "fuid"), "/auth/getMyFollowed");
        s.on(CODE, true, r -> fans(s, r, "fuid", "uid"), "/auth/getMyFans");

        // 点赞、收藏
        like(s, "/invest/setFeedPraise", "shares", "id", "id", "src_id", "lc_praise_share");
        like(s, "/thread/recommmend", "threads", "tid", "tid", "authorid", "ty_praise_thread");
        like(s, "/article/articleRecommmend", "news", "aid", "aid", null, null);
        like(s, "/thread/articleRecommment", "news", "aid", "favid", null, null);
        like(s, "/invest/setCommentPraise", "comments", "id", "id", "uid", "lc_praise_comment");
        like(s, "/thread/threadCommentRecommmend", "comments", "id", "pid", "uid", "ty_praise_comment");
        favourite(s, "/invest/setFeedCollect", "shares", "id", "id");
        favourite(s, "/thread/collection", "threads", "tid", "tid");
        favourite(s, "/article/collection", "news", "aid", "aid");
        s.on(CODE, true, r -> {
            s.list("favs").remove(s.first("favs", "key", r.user.getString("uid") + ":threads:" + r.s("tid")));
            return null;
        }, "/thread/deleteCollection");
        s.on(CODE, true, r -> page(views(s, r, favs(s, r.user, "shares")), r.i("page", 1), 10), "/invest/getCollectedInvestShare");
        s.on(CODE, true, r -> page(views(s, r, favs(s, r.user, "aid".equals(r.s("idtype")) ? "news" : "threads")), r.i("page", 1), 10),
                "/auth/myFavorite");

        // 详情与评论
        s.on(CODE, false, r -> view(s, r, s.need("shares", "id", r.s("id"))), "/invest/getInvestShareDetail");
        s.on(CODE, false, r -> view(s, r, s.need("threads", "tid", r.s("tid"))), "/thread/threadDetails");
        s.on(CODE, false, r -> view(s, r, s.need("news", "aid", r.s("aid"))), "/article/articleInfo");
        s.on(CODE, false, r -> comments(s, r, "shares:" + r.s("id"), null), "/invest/getComment");
        s.on(CODE, false, r -> comments(s, r, "threads:" + r.s("tid"), null), "/thread/threadInfo");
        s.on(CODE, false, r -> comments(s, r, "news:" + r.s("aid"), null), "/article/getArticleComment");
        s.on(CODE, false, r -> comments(s, r, null, r.s("id")), "/invest/getCommentDetail");
        s.on(CODE, false, r -> comments(s, r, null, r.s("pid")), "/thread/threadInfoReply");
        s.on(CODE, false, r -> one(s, r, r.s("id")), "/invest/getCommentOne");
        s.on(CODE, false, r -> one(s, r, r.s("pid")), "/thread/getThreadCommentOne");
        s.on(CODE, true, r -> r.s("root_id").isEmpty()
                ? comment(s, r, "shares", "id", r.s("main_id"), r.s("context"), null, "lc_comment_main")
                : comment(s, r, "shares", "id", r.s("main_id"), r.s("context"), r.s("root_id"), "lc_comment_comment"), "/invest/addComment");
        s.on(CODE, true, r -> comment(s, r, "threads", "tid", r.s("tid"), r.s("message"), null, "post"), "/thread/threadCommentAdd");
        s.on(CODE, true, r -> comment(s, r, "threads", "tid", r.s("tid"), r.s("message"), r.s("pid"), "ty_reply_threadcomment"),
                "/thread/threadReplyAddNew");
        s.on(CODE, true, r -> comment(s, r, "news", "aid", r.s("aid"), r.s("message"), null, null), "/article/articleCommentAdd");

        // 个人主页
        s.on(CODE, false, r -> {
            JSONObject u = s.need("users", "uid", r.s("uid"));
            if (r.user == null || !u.getString("uid").equals(r.user.getString("uid"))) u.put("views", u.getIntValue("views") + 1);
            return obj("uid", u.get("uid"), "username", u.get("username"), "sightml", u.get("sightml"), "official", u.getIntValue("official"),
                    "followed", r.user != null && follow(s, r.user, u.getString("uid")) != null ? 1 : 0, "invest_Rate", u.get("invest_rate"),
                    "following", String.valueOf(s.where("follows", "uid", u.get("uid")).size()),
                    "follower", String.valueOf(s.where("follows", "fuid", u.get("uid")).size()), "views", u.getString("views"));
        }, "/auth/personalhomepage");
        s.on(CODE, false, r -> page(views(s, r, s.where("shares", "src_id", r.s("uid"))), r.i("invest_page", 1), 10), "/invest/getUserInvestShare");
        s.on(CODE, false, r -> obj("threadList", page(views(s, r, s.where("threads", "authorid", r.s("uid"))), r.i("thread_page", 1), 10)),
                "/auth/getUserCenterThreadList");
        s.on(CODE, true, r -> {
            String uid = r.s("uid").isEmpty() ? r.user.getString("uid") : r.s("uid");
            JSONArray shareReplies = new JSONArray(), postReplies = new JSONArray(), own = new JSONArray();
            for (JSONObject c : s.list("comments")) {
                String[] on = c.getString("on").split(":");
                JSONObject target = s.first(on[0], on[0].equals("shares") ? "id" : on[0].equals("threads") ? "tid" : "aid", on[1]);
                if (target == null || on[0].equals("news")) continue;
                JSONObject row = obj("context", c.get("context"), "message", c.get("message"), "create_time", c.get("dateline"),
                        "dateline", c.get("dateline"), "subject", target.get("subject"), "fname", target.get("fname"), "tid", target.get("tid"),
                        "reply_to", obj("type", on[0].equals("shares") ? "1" : "2", "context", target.getString(on[0].equals("shares") ? "context" : "subject"),
                                "username", name(s, c.getString("uid")), "id", on[1]));
                if (c.getString("uid").equals(uid)) own.add(row);
                else if (uid.equals(target.getString(on[0].equals("shares") ? "src_id" : "authorid"))) {
                    (on[0].equals("shares") ? shareReplies : postReplies).add(row);
                }
            }
            int p = r.i("page", 1);
            return obj("sharereply_res", page(shareReplies, p, 10), "reply_res", page(postReplies, p, 10), "thread_res", page(own, p, 10));
        }, "/auth/getUserCenterReply");

        // 搜索
        s.on(CODE, false, r -> page(matching(s, "users", r.s("query"), "username"), r.i("page", 1), 10), "/Search/SearchUser");
        s.on(CODE, false, r -> page(rows(matching(s, "shares", r.s("query"), "context", "subject"), "share"), r.i("page", 1), 10), "/Search/SearchInvestShare");
        s.on(CODE, false, r -> page(matching(s, "threads", r.s("query"), "subject", "message"), r.i("page", 1), 10), "/Search/SearchThread");
        s.on(CODE, false, r -> page(matching(s, "news", r.s("query"), "title", "subject", "message"), r.i("page", 1), 10), "/Search/SearchArticle");
        s.on(CODE, false, r -> {
            List<JSONObject> news = rows(matching(s, "news", r.s("query"), "title", "message"), "article");
            List<JSONObject> posts = rows(matching(s, "threads", r.s("query"), "subject", "message"), "post");
            List<JSONObject> all = new ArrayList<>(posts);
            all.addAll(news);
            all.addAll(rows(matching(s, "shares", r.s("query"), "context", "subject"), "share"));
            List<JSONObject> plat = matching(s, "platforms", r.s("query"), "name");
            boolean hit = !all.isEmpty() || !plat.isEmpty();
            return obj("type", hit ? "1" : "0", "plat", plat, "news", page(news, 1, 3),
                    "posts", page(posts, 1, 3), "list", page(hit ? all : rows(s.list("shares"), "share"), r.i("page", 1), 10));
        }, "/search/SearchCombing");

        // 新闻
        s.on(RAW, false, r -> {
            List<JSONObject> l = s.where("news", "cid", r.s("cid").isEmpty() ? null : r.s("cid"));
            return page(l, r.i("page", 1), 20);
        }, "/site_api.php?mod=licai&ac=article");

        // 发帖与页面
        s.on(RAW, false, r -> publish(s, r, true), "/member/addinvest");
        s.on(RAW, false, r -> publish(s, r, false), "/mobile.php?mod=checkforum");
        s.on(RAW, false, r -> html(s, r), "/investshare/*", "/thread-*", "/article-*");
    }

    static List<JSONObject> newest(StandInServer s, String name) {
        return newest(s, name, "id", null);
    }

    static List<JSONObject> newest(StandInServer s, String name, String field, String value) {
        List<JSONObject> l = s.where(name, field, value);
        l.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
        return l;
    }

    static JSONObject follow(StandInServer s, JSONObject u, String fuid) {
        for (JSONObject f : s.where("follows", "uid", u.getString("uid"))) {
            if (fuid.equals(f.getString("fuid"))) return f;
        }
        return null;
    }

    static String name(StandInServer s, String uid) {
        JSONObject u = s.first("users", "uid", uid);
        return u == null ? "" : u.getString("username");
    }

    static boolean liked(StandInServer s, JSONObject u, String key) {
        return u != null && s.first("likes", "key", u.getString("uid") + ":" + key) != null;
    }

    static int count(StandInServer s, String coll, String field, String value) {
        return s.where(coll, field, value).size();
    }

    /** 发表: a person's posts and 理财分享 */
    static int published(StandInServer s, String uid) {
        return count(s, "threads", "authorid", uid) + count(s, "shares", "src_id", uid);
    }

    /** a record as the lists show it to the asking user: counts, liked, followed, author */
    static JSONObject view(StandInServer s, Req r, JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        String kind = o.containsKey("src_id") ? "shares" : o.containsKey("on") ? "comments" : o.containsKey("tid") ? "threads" : "news";
        String id = o.getString(kind.equals("shares") || kind.equals("comments") ? "id" : kind.equals("threads") ? "tid" : "aid");
        String author = o.getString(kind.equals("shares") ? "src_id" : kind.equals("threads") ? "authorid" : "uid");
        int likes = count(s, "likes", "target", kind + ":" + id);
        // 评论数只算直接评论，不算评论下的回复（详情页“全部评论”也只列直接评论）
        int replies = (int) s.where("comments", "on", kind + ":" + id).stream().filter(c -> !c.containsKey("parent")).count();
        int liked = liked(s, r.user, kind + ":" + id) ? 1 : 0;
        int followed = r.user != null && author != null && follow(s, r.user, author) != null ? 1 : 0;
        v.putAll(obj("up_num", String.valueOf(likes), "recommend_add", String.valueOf(likes), "praise_num", String.valueOf(likes),
                "replay_num", String.valueOf(replies), "replies", String.valueOf(replies), "ispraised", liked, "is_praise", liked,
                "isprasied", liked, "isfollowed", followed, "followed", followed, "type", kind.equals("shares") ? 0 : 1));
        if (author != null) {
            v.put("user_info", obj("uname", name(s, author)));
            v.put(kind.equals("threads") ? "author" : "uname", name(s, author));
            v.put("username", name(s, author));
            v.put("authorid", author);
        }
        if (kind.equals("comments")) {
            int n = count(s, "comments", "parent", id);
            v.put("replynum", n);
            v.put("reply_num", n);
            v.put("create_time", o.get("dateline"));
            v.put("createtime", o.get("dateline"));
        }
        return v;
    }

    static JSONArray views(StandInServer s, Req r, List<JSONObject> l) {
        JSONArray a = new JSONArray();
        for (JSONObject o : l) a.add(view(s, r, o));
        return a;
    }

    static JSONArray recommend(StandInServer s, JSONObject me) {
        JSONArray a = new JSONArray();
        for (JSONObject u : s.list("users")) {
            if (u != me && follow(s, me, u.getString("uid")) == null && a.size() < 6) {
                a.add(obj("uid", u.get("uid"), "username", u.get("username"), "invest_rate", u.get("invest_rate"),
                        "threads", String.valueOf(published(s, u.getString("uid")))));
            }
        }
        return a;
    }

    static JSONArray fans(StandInServer s, Req r, String mine, String other) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject f : s.where("follows", mine, r.user.getString("uid"))) {
            JSONObject u = s.first("users", "uid", f.getString(other));
            if (u == null) continue;
            l.add(obj("uid", u.get("uid"), "username", u.get("username"), "invest_rate", u.get("invest_rate"),
                    "invest_share", String.valueOf(published(s, u.getString("uid"))),
                    "is_followed", follow(s, r.user, u.getString("uid")) != null ? 1 : 0));
        }
        return page(l, r.i("page", 1), 10);
    }

    static void like(StandInServer s, String path, String coll, String field, String param, String owner, String noticeType) {
        s.on(CODE, true, r -> {
            JSONObject o = s.need(coll, field, r.s(param));
            String target = coll + ":" + o.getString(field);
            if (liked(s, r.user, target)) throw fail("您已经赞过了");
            s.list("likes").add(obj("key", r.user.getString("uid") + ":" + target, "target", target));
            if (owner != null) {
                notice(s, o.getString(owner), "praise", r.user, obj("content", o.getString(o.containsKey("subject") ? "subject" : "context"),
                        "from_id", o.getString(field), "from_idtype", noticeType));
            }
            return null;
        }, path);
    }

    static void favourite(StandInServer s, String path, String coll, String field, String param) {
        s.on(CODE, true, r -> {
            JSONObject o = s.need(coll, field, r.s(param));
            String key = r.user.getString("uid") + ":" + coll + ":" + o.getString(field);
            JSONObject fav = s.first("favs", "key", key);
            if (fav != null) {
                s.list("favs").remove(fav);
                throw new Fail("2007", "取消收藏");
            }
            s.add("favs", obj("key", key, "uid", r.user.get("uid"), "coll", coll, "ref", o.getString(field)));
            return null;
        }, path);
    }

    static List<JSONObject> favs(StandInServer s, JSONObject u, String coll) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject f : s.where("favs", "uid", u.getString("uid"))) {
            JSONObject o = coll.equals(f.getString("coll")) ? s.first(coll, coll.equals("shares") ? "id" : coll.equals("threads") ? "tid" : "aid", f.getString("ref")) : null;
            if (o != null) l.add(o);
        }
        return l;
    }

    static JSONArray comments(StandInServer s, Req r, String on, String parent) {
        List<JSONObject> l = on != null ? s.where("comments", "on", on) : s.where("comments", "parent", parent);
        if (on != null) l.removeIf(c -> c.containsKey("parent"));
        return page(views(s, r, l), r.i("page", 1), 10);
    }

    static JSONObject one(StandInServer s, Req r, String id) {
        JSONObject c = s.first("comments", "id", id);
        if (c == null) throw new Fail("4038", "该评论已删除");
        return view(s, r, c);
    }

    static JSONObject comment(StandInServer s, Req r, String coll, String field, String id, String text, String parent, String noticeType) {
        JSONObject target = s.need(coll, field, id);
        if (text.trim().isEmpty() || text.length() > 2000) throw fail("评论内容为1-2000个字");
        JSONObject c = obj("on", coll + ":" + id, "uid", r.user.get("uid"), "context", text, "message", text, "main_id", id, "tid", id);
        JSONObject to = parent == null ? null : s.need("comments", "id", parent);
        if (to != null) {
            c.put("parent", parent);
            c.put("root_id", parent);
            c.put("pid", parent);
            JSONObject between = r.s("reply_id", "dxksst_id").isEmpty() ? to : s.first("comments", "id", r.s("reply_id", "dxksst_id"));
            if (between != null && !between.getString("id").equals(parent)) {
                c.put("between_uid", between.get("uid"));
                c.put("between_uname", name(s, between.getString("uid")));
            }
        }
        s.add("comments", c);
        if (c.getString("pid") == null) c.put("pid", c.get("id"));
        if (!c.containsKey("between_uid")) c.put("between_uid", "0");
        String owner = to != null ? to.getString("uid") : target.getString(coll.equals("shares") ? "src_id" : "authorid");
        if (noticeType != null && owner != null) {
            notice(s, owner, "comment", r.user, obj("content", text, "from_id", id, "from_idtype", noticeType, "reply_id", 1, "reply_content", text));
        }
        return view(s, r, c);
    }

    static void notice(StandInServer s, String uid, String kind, JSONObject from, JSONObject fields) {
        if (uid == null || uid.equals(from.getString("uid"))) return;
        JSONObject n = obj("uid", uid, "kind", kind, "author", from.get("username"), "authorid", from.get("uid"), "is_show", 1,
                "is_read", 0, "reply_id", 0, "reply_content", "");
        n.putAll(fields);
        s.add("notices", n);
    }

    /** 搜索结果行：index 为来源（post 帖子、article 资讯、share 分享），image 为小图列表 */
    static List<JSONObject> rows(List<JSONObject> l, String index) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : l) {
            JSONObject v = (JSONObject) o.clone();
            JSONArray image = new JSONArray();
            if (o.getJSONArray("images") != null) {
                for (Object i : o.getJSONArray("images")) image.add(obj("img_small", ((JSONObject) i).get("img_small")));
            }
            v.put("index", index);
            v.put("image", image);
            out.add(v);
        }
        return out;
    }

    static List<JSONObject> matching(StandInServer s, String coll, String query, String... fields) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : s.list(coll)) {
            for (String f : fields) {
                if (!query.isEmpty() && o.getString(f) != null && o.getString(f).contains(query)) {
                    JSONObject v = coll.equals("users") ? obj("uid", o.get("uid"), "username", o.get("username")) : (JSONObject) o.clone();
                    v.putIfAbsent("id", o.containsKey("tid") ? o.get("tid") : o.get("aid"));
                    v.putIfAbsent("pid", o.get("typid"));
                    v.putIfAbsent("subject", o.get("title"));
                    l.add(v);
                    break;
                }
            }
        }
        return l;
    }

    /** the publish forms: GET shows the form, POST publishes and goes on to the new page */
    static Object publish(StandInServer s, Req r, boolean share) {
        JSONObject u = r.user != null ? r.user : r.cookies.containsKey("auth") && !r.cookies.get("auth").isEmpty() ? s.byToken(r.cookies.get("auth")) : null;
        if (!"POST".equals(r.method)) {
            return "<html><body><form method='post'>" + (share ? "<textarea name='context'></textarea>"
                    : "<select name='fid'><option value='42'>理财分享</option></select><input name='subject'/><textarea name='message'></textarea>")
                    + "<button id='publish' type='submit'>发布</button></form><script>function postThread(){document.forms[0].submit();}</script></body></html>";
        }
        if (u == null) return env(CODE, AUTH, "请先登录", null);
        String text = r.s(share ? "context" : "message");
        if (text.trim().isEmpty()) return env(CODE, "400", "内容不能为空", null);
        JSONObject o;
        if (share) {
            o = s.add("shares", obj("src_id", u.get("uid"), "context", text, "subject", subject(text), "create_time", now(), "images", new JSONArray(), "fid", "42",
                    "title", "理财分享", "fname", "理财分享"));
        } else {
            JSONObject plate = s.first("modules", "fid", r.s("fid"));
            o = s.add("threads", obj("authorid", u.get("uid"), "subject", r.s("subject"), "message", text, "fid", r.s("fid"),
                    "fname", plate == null ? "" : plate.get("name")));
            o.put("tid", o.get("id"));
        }
        r.status = 302;
        r.out.put("Location", share ? "/investshare/" + o.get("id") + ".html" : "/thread-" + o.get("tid") + "-1-1.html");
        return "";
    }

    /** a share's subject: the first words of its text, up to the first punctuation mark or space */
    static String subject(String text) {
        return text.trim().split("[，。！？；：,.!?;:\\s]", 2)[0];
    }

    static Object html(StandInServer s, Req r) {
        String id = r.path.replaceAll("^/(investshare/|thread-|article-)?(\\d*).*$", "$2");
        JSONObject o = r.path.startsWith("/investshare") ? s.first("shares", "id", id)
                : r.path.startsWith("/thread-") ? s.first("threads", "tid", id) : r.path.startsWith("/article-") ? s.first("news", "aid", id) : null;
        if (o == null && !id.isEmpty()) r.status = 404;
        return "<html><head><title>" + (o == null ? "P2P理财" : o.getString(o.containsKey("title") ? "title" : "subject")) + "</title></head><body>"
                + (o == null ? "" : o.getString(o.containsKey("message") ? "message" : "context")) + "</body></html>";
    }
}

// Part of the game-server stand-in (see GameServer): sign-in, user, app config, home, messages, ranks,
// sign-in rewards, tickets and complaints, answered from State.
package gameserver;

import static gameserver.GameServer.map;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AccountApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(GameServer s) {
        State st = s.state();

        // ---- sign-in ----
        s.route("/rest/wechat/config", true, r -> map("wxAppId", "wx-loopback-app"));
        s.route("/rest/login/login/wechat", true, r -> {
            State.User u;
            String code = r.str("code");
            if (code != null && !code.isEmpty()) {
                if (!code.startsWith("wxcode-")) throw new GameServer.Refusal(1, "WeChat sign-in failed: unknown code");
                u = st.userById(3);
            } else {
                String name = r.str("username", r.str("email", ""));
                u = st.userByEmail(name);
                if (u == null || u.password == null || !u.password.equals(r.str("password")))
                    throw new GameServer.Refusal(1, "Wrong email or password");
            }
            return map("token", st.signIn(u));
        });
        s.route("/rest/login/logout", false, r -> {
            r.user.token = null;
            return null;
        });
        s.route("/rest/user/infor", false, r -> userInfo(s, r.user));
        s.route("/v2/user/custom/overview", false, r -> map("reportUrl", s.page("report"),
                "updateUserInfoUrl", s.page("profile"), "userShareTips", "Invite a friend, both get 20 coins",
                "tags", List.of(
                        map("type", 1, "name", "My dolls", "icon", "", "appUrl", "toy", "description", st.dollsOf(r.user.id, "DE").size() + " kept"),
                        map("type", 1, "name", "Ranks", "icon", "", "appUrl", "rank", "description", "This week"),
                        map("type", 1, "name", "Points", "icon", "", "appUrl", "gift", "description", r.user.integral + " points"))));
        s.route("/v2/user/custom/inviteUser", false, r -> {
            List<Object> invited = new ArrayList<>();
            for (State.User u : st.users) if (u.invitedBy == r.user.id) invited.add(map("headImg", u.headImg, "status", 1));
            return map("coins", 20, "coinsTotal", 20 * invited.size(), "headImg", r.user.headImg, "inviteUsers", invited,
                    "name", r.user.name, "qrCodeTips", "Scan to join", "qrCodeUrl", s.page("invite-" + r.user.inviteCode), "slogan", "Catch together");
        });

        // ---- app config ----
        s.route("/rest/lvPublicconfig/v2/list", true, r -> map("appName", "ClawPlay", "appLogo", "", "shareUrl", s.page("share"),
                "postageConfig", List.of(map("alia", "freeNum", "value", "1"), map("alia", "postage", "value", "10"))));
        s.route("/rest/update/check", true, r -> {
            String v = st.announcedVersion;
            if (v == null || v.equals(r.str("versionNo"))) return map("update", "0", "url", "", "force", 0,
                    "version", r.str("versionNo", "1.0.0"), "title", "", "tips", "You have the latest version");
            return map("update", "1", "url", s.baseUrl() + "/files/claw-" + v + ".apk", "force", st.announcedForce,
                    "version", v, "title", "Version " + v, "tips", "A new version is ready to download");
        });
        s.route("/rest/lvActivity/getActivities", false, r -> map("showGraduate", "N", "showRedPoint", map(), "url", s.page("activities")));
        s.route("/v2/homePopup/custom/getPopupList", false, r -> {
            List<Object> popups = new ArrayList<>();
            for (State.Message m : st.messages)
                if (m.userId == r.user.id && !m.read && m.attachCoins > 0 && !m.received)
                    popups.add(map("appUrl", "", "buttonText", "Open", "imgUrl", "", "popupType", 2, "params", null, "messageInfo", message(m)));
            return map("popupList", popups);
        });
        s.route("/rest/lvRoom/interrupt", false, r -> {
            for (State.Room room : st.rooms.values())
                if (room.game != null && room.game.userId == r.user.id) {
                    State.Toy t = st.toys.get(room.toyId);
                    return map("img", t.picture, "lvRoomId", room.id, "lvToyId", t.id, "name", t.name, "roomNo", room.roomNo, "seconds", 30);
                }
            return null;
        });
        s.route("/v2/corpwxQrCode/custom/getInfo", false, r -> map("id", r.str("id"), "qrCodeUrl", s.page("corp-qr"), "title", "Customer service"));

        // ---- sign-in rewards, red packet, props ----
        s.route("/rest/user_sign/query", false, r -> {
            List<Object> out = new ArrayList<>();
            if (!r.user.signedToday)
                out.add(map("title", "Day " + (r.user.signDays + 1) + " reward", "coins", 5 + r.user.signDays, "fee", "0", "lvUserCommisionRuleId", 1, "lvUserSignId", r.user.signDays + 1));
            return out;
        });
        s.route("/rest/user_sign/sign", false, r -> {
            if (r.user.signedToday) throw new GameServer.Refusal(1, "Already signed in today");
            int coins = 5 + r.user.signDays;
            r.user.signedToday = true;
            r.user.signDays++;
            st.addCoins(r.user, coins, "Daily sign-in", 3);
            return map("coins", coins);
        });
        s.route("/rest/redPacket/get", false, r -> {
            List<Object> out = new ArrayList<>();
            if (r.user.newUser) out.add(map("lvPropsId", 1, "name", "Newcomer coins", "num", 30, "lvToyId", null, "lvToySkuId", null, "pictureUrl", "", "type", "coins"));
            return out;
        });
        s.route("/rest/redPacket/open", false, r -> {
            if (!r.user.newUser) throw new GameServer.Refusal(1, "Red packet already opened");
            r.user.newUser = false;
            st.addCoins(r.user, 30, "Newcomer red packet", 3);
            return map("coins", 30);
        });
        s.route("/rest/lvProps/getProps", false, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Ticket t : st.tickets)
                if (t.userId == r.user.id && ticketState(t).equals(r.str("propsCondition"))) out.add(ticket(t));
            return out;
        });
        s.route("/rest/lvProps/getPropsNum", false, r -> {
            for (State.Ticket t : st.tickets)
                if (t.userId == r.user.id && t.functionCode.equals(r.str("functionCode"))) return ticket(t);
            return map("functionCode", r.str("functionCode"), "propSENum", 0);
        });

        // ---- home ----
        s.route("/v2/user/custom/catchMessage", false, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Doll d : st.dolls) {
                if (out.size() >= 10) break;
                State.User u = st.userById(d.userId);
                out.add(map("catchMessage", u.name + " caught " + st.toys.get(d.toyId).name, "headImg", u.headImg));
            }
            return map("catchMessage", out);
        });
        s.route("/rest/homePage/list", false, r -> homePages(s));
        s.route("/rest/lvLuckyDraw/toMicroGame", false, r -> map("redirect_url", s.page("micro-game")));
        s.route("/rest/pk/toPk", false, r -> map("pkPath", s.page("pk-" + r.str("pkActivityId", "0"))));
        s.route("/rest/lvInventory/inventory", false, r -> {
            List<State.Doll> mine = new ArrayList<>();
            for (State.Doll d : st.dolls) if (d.userId == r.user.id) mine.add(d);
            State.Doll first = mine.isEmpty() ? null : mine.get(mine.size() - 1);
            return map("beginURL", s.page("year-summary"), "endPicture", s.page("year-summary-end"), "catchedToyNum", mine.size(),
                    "firstToyName", first == null ? "" : st.toys.get(first.toyId).name, "firstToyTime", first == null ? "" : first.created,
                    "name", r.user.name, "headImg", r.user.headImg, "registTime", r.user.created);
        });
        // the answer is the address of the user's share picture (a plain one here, made once and kept with the files)
        s.route("/rest/activeToy/taskShare", false, r -> {
            String name = "share-" + r.user.id + ".png";
            if (!st.files.containsKey(name)) {
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(240, 320, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
                st.files.put(name, png.toByteArray());
            }
            return s.baseUrl() + "/files/" + name;
        });
        s.route("/rest/activeToy/shareSuccess", false, r -> {
            st.addCoins(r.user, 2, "Share reward", 3);
            return map("coins", 2);
        });
        s.prefix("/rest/activeToy/", r -> map("url", s.page("active-toy"), "isNew", "N"));

        // ---- messages ----
        s.route("/rest/message/messageList", false, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Message m : st.messages) if (m.userId == r.user.id) out.add(message(m));
            return map("list", out, "notice", List.of());
        });
        s.route("/rest/message/newMes", false, r -> unread(st, r.user));
        s.route("/rest/message/cleanMes", false, r -> {
            for (State.Message m : st.messages) if (m.userId == r.user.id) m.read = true;
            return null;
        });
        s.route("/rest/message/receiveAttachment", false, r -> {
            for (State.Message m : st.messages)
                if (m.userId == r.user.id && m.id == r.lng("lvUserMessageId", -1)) {
                    if (m.received || m.attachCoins == 0) throw new GameServer.Refusal(1, "Nothing to receive");
                    m.received = m.read = true;
                    st.addCoins(r.user, m.attachCoins, "Message: " + m.title, 3);
                    return map("coins", m.attachCoins);
                }
            throw new GameServer.Refusal(1, "No such message");
        });

        // ---- ranks ----
        // The app reads the signed-in user's own entry first, then the board (this week's, or with lastWeek the one before).
        s.route("/rank/integralRanks", false, r -> map("ranks", withOwn(ranks(st, true, r.str("lastWeek")), r.user)));
        s.route("/rest/lvUserCatchedToy/week/rank", false, r -> map("list", withOwn(ranks(st, false, r.str("lastWeek")), r.user)));
        s.route("/rank/once_catch_ranks", false, r -> map("ranks", withOwn(ranks(st, false, r.str("lastWeek")), r.user)));
        s.route("/rest/ladder", false, r -> map("ranks", ranks(st, false, null)));
        s.route("/rank/shareContent", false, r -> {
            int rank = 1;
            for (Map<String, Object> m : ranks(st, false, r.str("lastWeek"))) if (m.get("name").equals(r.user.name)) rank = (Integer) m.get("rank");
            return map("rankName", "Catch rank", "rank", rank, "proName", "", "proRank", rank, "time", State.now(), "registerDays", 30,
                    "toyNum", caught(st, r.user.id), "rankTotal", st.users.size(), "slogan", "Catch more!", "qrCodeTips", "Scan to play", "qrCodeUrl", s.page("share"));
        });

        // ---- complaints ----
        s.route("/comsumptions", false, r -> map("isChange", "N", "records", records(st, r.user)));
        s.route("/appeals", false, r -> map("isChange", "N", "records", records(st, r.user)));
        s.route("/appeals/options", false, r -> map("options", List.of(map("name", "Claw too weak", "description", "The claw did not grip"),
                map("name", "Video stuck", "description", "The picture froze"), map("name", "Other", "description", ""))));
        s.route("/rooms/malfunctions/options", false, r -> map("options", List.of(map("name", "Machine not moving", "description", "The claw does not move"),
                map("name", "Toy stuck", "description", "A toy is stuck at the chute"), map("name", "No video", "description", "The picture does not load"))));
        s.route("/rooms/save_malfunctions", false, r -> {
            State.Malfunction m = new State.Malfunction();
            m.id = st.newId();
            m.userId = r.user.id;
            m.roomId = r.lng("lvRoomId", 0);
            m.description = r.str("description");
            m.created = State.now();
            st.malfunctions.add(0, m);
            return null;
        });
        s.route("/appeals/save_appeal", false, r -> {
            State.Appeal a = new State.Appeal();
            a.id = st.newId();
            a.userId = r.user.id;
            a.playId = r.lng("lvUserComsumptionId", 0);
            a.problemDesc = r.str("problemDesc");
            a.details = r.str("problemDetails");
            a.img = r.str("img");
            a.status = "WAIT";
            a.created = State.now();
            st.appeals.add(0, a);
            return map("lvAppealId", a.id);
        });
        s.route("/picture/upload", false, r -> {
            List<String> urls = new ArrayList<>();
            for (byte[] f : r.files) {
                String name = st.newId() + ".jpg";
                st.files.put(name, f);
                urls.add(s.baseUrl() + "/files/" + name);
            }
            return map("imgs", urls);
        });
        s.prefix("/rest/video/play", r -> map("url", s.page("video-" + r.path.substring(r.path.lastIndexOf('/') + 1))));
    }

    static Map<String, Object> userInfo(GameServer s, State.User u) {
        State st = s.state();
        return map("headImg", u.headImg, "name", u.name, "phone", u.phone, "coins", u.coins, "inviteCode", u.inviteCode,
                "lvPlatformId", 1, "lvUserId", u.id, "created", u.created, "hasNewProps", false, "newUser", u.newUser,
                "present", true, "paymentAmount", 6.0, "paymentUrl", s.page("pay"), "billUrl", s.page("bill"),
                "userUrl", s.page("user"), "reportUrl", s.page("report"), "supportWxPay", true,
                "fansTitle", "", "fansSubTitle", "", "fansRouter", "", "fansQrCode", "",
                "serviceQrcodeUrl", "", "serviceText", "Customer service", "serviceRouter", s.page("service"),
                "toyTotal", st.dollsOf(u.id, null).size(), "toyDeposit", st.dollsOf(u.id, "DE").size(), "integral", u.integral,
                "appName", "ClawPlay", "showTutorial", u.showTutorial,
                "footer", map("userAgreementText", "User agreement", "userAgreementRouter", s.page("user-agreement"),
                        "privacyText", "Privacy", "privacyRouter", s.page("privacy"), "belongRouter", "", "belongText", ""),
                "showServiceQr", false, "gameUrl", s.page("games"), "hasNewToy", false, "showNewRedPacket", u.newUser,
                "userPropNum", props(st, u));
    }

    static Object homePages(GameServer s) {
        return List.of(map("appUrl", "pay", "lvHomePageId", 1, "name", "Recharge", "pictureUrl", "", "webUrl", ""),
                map("appUrl", s.page("events"), "lvHomePageId", 2, "name", "Events", "pictureUrl", "", "webUrl", s.page("events")));
    }

    static Object banners(GameServer s) {
        if (!s.state().banner) return List.of();
        return List.of(map("appForwardUrl", s.page("events"), "endTime", "2027-01-01 00:00:00", "forwardImgUrl", "", "forwardUrl", s.page("events"),
                "imgUrl", "", "lvBannerId", 1, "params", null, "startTime", "2026-01-01 00:00:00", "type", "url"));
    }

    private static int props(State st, State.User u) {
        int n = 0;
        for (State.Ticket t : st.tickets) if (t.userId == u.id) n += t.num;
        return n;
    }

    private static int unread(State st, State.User u) {
        int n = 0;
        for (State.Message m : st.messages) if (m.userId == u.id && !m.read) n++;
        return n;
    }

    private static Object message(State.Message m) {
        List<Object> att = new ArrayList<>();
        if (m.attachCoins > 0) att.add(map("amount", m.attachCoins, "name", "Coins", "picture", null, "type", "COIN"));
        // coins attached to a message are kept for it for 30 days from its sending
        return map("lvMessageCenterId", m.id, "title", m.title, "content", m.content, "expireDate", m.attachCoins > 0 ? plusDays(m.sendTime, 30) : null,
                "sendTime", m.sendTime, "forwardUrl", "", "appForwardUrl", "", "forwardName", "", "lvUserMessageId", m.id,
                "messageType", m.messageType, "isReceive", m.received ? "Y" : "N", "params", null, "attachmentList", att);
    }

    /** The app's ticket tabs: PR (to use), USED (none left), EP (expired). */
    private static String ticketState(State.Ticket t) {
        return t.expireTime.compareTo(State.now()) < 0 ? "EP" : t.num > 0 ? "PR" : "USED";
    }

    /** expire: the ticket runs out within 7 days. */
    private static Object ticket(State.Ticket t) {
        return map("endTime", t.expireTime, "expire", t.expireTime.compareTo(plusDays(State.now(), 7)) < 0, "expireTime", t.expireTime, "functionCode", t.functionCode,
                "lvUserPropsId", t.id, "propSENum", t.num, "propsDescription", t.description, "propsName", t.name, "propsPictureUrl", "");
    }

    private static int caught(State st, long userId) {
        int n = 0;
        for (State.Doll d : st.dolls) if (d.userId == userId) n++;
        return n;
    }

    /** Users ranked by the dolls caught (or by those dolls' points) this week, from Monday, or with lastWeek "true" the week before. */
    private static List<Map<String, Object>> ranks(State st, boolean byIntegral, String lastWeek) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(Boolean.parseBoolean(lastWeek) ? 1 : 0);
        String from = monday + " 00:00:00", to = monday.plusWeeks(1) + " 00:00:00";
        Map<Long, int[]> won = new HashMap<>();
        for (State.Doll d : st.dolls)
            if (d.created.compareTo(from) >= 0 && d.created.compareTo(to) < 0) {
                int[] w = won.computeIfAbsent(d.userId, k -> new int[2]);
                w[0]++;
                w[1] += st.toys.get(d.toyId).integral;
            }
        List<State.User> us = new ArrayList<>(st.users);
        us.sort(Comparator.comparingInt((State.User u) -> won.getOrDefault(u.id, new int[2])[byIntegral ? 1 : 0]).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.User u : us) {
            int[] w = won.getOrDefault(u.id, new int[2]);
            out.add(map("rank", out.size() + 1, "name", u.name, "headImg", u.headImg, "toyNum", w[0],
                    "integralTotal", w[1], "mark", "", "provinceName", "", "provinceRank", out.size() + 1));
        }
        return out;
    }

    /** The date (as State keeps dates) days after date. */
    private static String plusDays(String date, int days) {
        return LocalDateTime.parse(date, DATE).plusDays(days).format(DATE);
    }

    /** The board with the user's own entry put before it. */
    private static List<Map<String, Object>> withOwn(List<Map<String, Object>> board, State.User me) {
        for (Map<String, Object> m : board)
            if (m.get("name").equals(me.name)) {
                board.add(0, new java.util.LinkedHashMap<>(m));
                break;
            }
        return board;
    }

    private static List<Object> records(State st, State.User u) {
        List<Object> out = new ArrayList<>();
        for (State.Play p : st.plays) {
            if (p.userId != u.id || !p.done) continue;
            State.Appeal appeal = null;
            for (State.Appeal a : st.appeals) if (a.playId == p.id) appeal = a;
            State.Toy t = st.toys.get(p.toyId);
            out.add(map("canPlay", "Y", "created", p.created, "handleRemarks", "", "isChange", "N",
                    "lvAppealId", appeal == null ? 0 : appeal.id, "lvUserComsumptionId", p.id,
                    "status", appeal != null ? appeal.status : p.caught ? "CATCHED" : "NOT_CATCHED",
                    "toyName", t.name, "toyPictureUrl", t.picture, "handleResult", List.of(), "appeal", appeal == null && !p.caught));
        }
        return out;
    }
}

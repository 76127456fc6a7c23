// Part of the game-server stand-in (see GameServer): rooms, toys, cameras, the live room, socket
// addresses, staff calls, shares, coins and payments, answered from State. Payment orders stay UNPAID;
// only a test's State.markOrderPaid sets one paid.
package gameserver;

import static gameserver.GameServer.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PlayApi {

    static void register(GameServer s) {
        State st = s.state();

        // ---- home and room lists ----
        s.route("/v2/home/public/content", true, r -> {
            List<Object> all = new ArrayList<>();
            for (State.Room room : st.rooms.values()) all.add(room(s, room));
            List<Object> groups = new ArrayList<>();
            for (State.Category c : st.categories)
                groups.add(map("last", groups.size() == st.categories.size() - 1, "lvToyGroupId", c.id, "name", c.name, "total", inCategory(st, c.id).size(), "type", 1));
            return map("allToys", all, "banners", AccountApi.banners(s), "homePages", AccountApi.homePages(s), "students", null,
                    "toyGroups", map("groups", groups,
                            "themeGroup", map("imageUrl", "", "lvToyGroupId", 0, "themeDesc", "Rooms picked for you", "themeName", "Featured", "themeType", "room"),
                            "themeToyList", all.subList(0, Math.min(2, all.size()))), "toyGroupsList", List.of(), "toyTotal", all.size());
        });
        s.route("/v2/lvTooom/public/roomCategoryList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (State.Category c : st.categories) list.add(map("lvRoomCategoryId", c.id, "name", c.name, "total", inCategory(st, c.id).size()));
            return map("list", list, "roomTotal", st.rooms.size(), "show", true);
        });
        s.route("/v2/lvTooom/public/roomList", true, r -> {
            long cat = r.lng("lvRoomCategoryId", 0);
            List<Object> list = new ArrayList<>();
            for (State.Room room : st.rooms.values()) if (cat <= 0 || room.categoryId == cat) list.add(tooom(st, room));
            return map("list", list, "show", true);
        });
        s.route("/v2/lvTooom/public/getRoomCamera", true, r -> {
            State.Room room = room(st, r.lng("lvRoomId", r.lng("roomId", 0)));
            State.Camera c = room.cameras.get(0);
            return map("liveUrl", "", "lvRoomCameraId", c.id, "roomScreenshotUrl", null, "udpHostName", "127.0.0.1", "udpPort", s.camera.port());
        });
        s.route("/v2/lvTooom/custom/toyDetailList", false, r -> {
            State.Room room = room(st, r.lng("lvRoomId", 0));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : room.toys.entrySet()) {
                State.Toy t = st.toys.get(e.getKey());
                list.add(map("checked", t.id == room.toyId, "coins", e.getValue(), "integral", t.integral, "labelNames", List.of(),
                        "lvToyId", t.id, "name", t.name, "nextChecked", false, "promiseTimes", 0, "toyPicture", t.picture));
            }
            return map("list", list);
        });
        s.route("/rest/toyroom/list", false, r -> {
            long group = r.lng("lvToyGroupId", 0);
            String word = r.str("keyWord", "").toLowerCase();
            List<Object> out = new ArrayList<>();
            for (State.Room room : st.rooms.values()) {
                State.Toy t = st.toys.get(room.toyId);
                if ((group <= 0 || room.categoryId == group) && t.name.toLowerCase().contains(word)) out.add(room(s, room));
            }
            return out;
        });
        s.route("/rest/toyroom/searchHots", false, r -> {
            List<String> out = new ArrayList<>();
            for (State.Toy t : st.toys.values()) out.add(t.name);
            return out;
        });
        s.route("/rest/lvRoom/few_person", false, r -> {
            StringBuilder ids = new StringBuilder();
            for (State.Room room : st.rooms.values())
                if (room.playerId == null) ids.append(ids.length() > 0 ? "," : "").append(room.id);
            return map("roomIds", ids.toString());
        });
        s.route("/rest/lvRoom/checkIn", false, r -> {
            State.Room room = room(st, r.lng("roomId", r.lng("lvRoomId", 0)));
            return map("lvRoomId", room.id, "status", status(room));
        });

        // ---- live room ----
        s.route("/rest/lvRoom/infor", false, r -> {
            State.Room room = room(st, r.lng("lvRoomId", r.lng("roomId", 0)));
            // the toy picked in the room becomes the room's toy, at its price
            Integer price = room.toys.get(r.lng("lvToyId", 0));
            if (price != null) {
                room.toyId = r.lng("lvToyId", 0);
                room.coins = price;
            }
            State.Toy t = st.toys.get(room.toyId);
            List<Object> cams = new ArrayList<>();
            for (State.Camera c : room.cameras)
                cams.add(map("liveUrl", "", "lvRoomCameraId", c.id, "position", c.position, "udpHostName", "127.0.0.1", "udpPort", s.camera.port()));
            Long next = null;
            for (State.Room o : st.rooms.values()) if (o.id > room.id && next == null) next = o.id;
            return map("airGet", false, "airGetTimes", 0, "animationUrl", "", "autoPlay", "N", "available", "Y", "canCall", "Y",
                    "coins", room.coins, "heartInterval", 10000, "heartRtt", 3000, "integral", t.integral, "isPromise", "N",
                    "nextLvRoomId", next, "lvRoomId", room.id, "name", t.name, "promiseCoins", 0, "promiseTimes", 0,
                    "roomNo", room.roomNo, "status", status(room), "toyName", t.name, "toyTotal", room.toys.size(),
                    "wssUrl", s.sockets.gameUri(room.id, r.user.token), "lvToyId", t.id, "lvChannelList", cams,
                    "lvRoomDesc", map("button", "OK", "content", "Move the claw, then catch.", "title", "How to play"));
        });
        s.route("/rest/toy/detail", false, r -> {
            State.Toy t = st.toys.get(r.lng("lvToyId", 0));
            if (t == null) t = st.toys.get(room(st, r.lng("lvRoomId", 0)).toyId);
            State.Room room = st.rooms.get(r.lng("lvRoomId", 0));
            for (State.Room o : st.rooms.values()) if (room == null && o.toys.containsKey(t.id)) room = o;
            List<Object> skus = new ArrayList<>();
            for (State.Sku k : t.skus)
                skus.add(map("created", State.now(), "isactive", "Y", "lvToyId", t.id, "lvToySkuId", k.id, "skuCode", k.code, "skuName", k.name, "skuPicture", k.picture, "updated", null));
            return map("coins", room == null ? 0 : room.toys.getOrDefault(t.id, room.coins), "contentImg", "", "descriptionImg", "", "descriptionVideo", "",
                    "integral", t.integral, "lvToyId", t.id, "name", t.name, "toyPicture", t.picture, "toyTotal", room == null ? 0 : room.toys.size(),
                    "toyDetailUrl", s.page("toy-" + t.id), "targetClawNumber", null, "targetClawNumberDesc", "",
                    "splitDescriptionImages", List.of(), "lvToySkuList", skus, "marketPrice", t.marketPrice);
        });
        s.route("/rest/room/catched/record", false, r -> {
            long roomId = r.lng("lvRoomId", 0);
            List<Object> out = new ArrayList<>();
            for (State.Doll d : st.dolls)
                if (d.roomId == roomId) out.add(map("catchTime", d.created, "headImg", st.userById(d.userId).headImg, "userName", st.userById(d.userId).name));
            return map("cathRecord", out);
        });
        s.route("/rest/playing/hots", false, r -> {
            List<String> out = new ArrayList<>();
            for (State.Doll d : st.dolls) if (out.size() < 10) out.add(st.userById(d.userId).name + " caught " + st.toys.get(d.toyId).name);
            return map("list", out);
        });
        s.route("/websocket_url", false, r -> map("wssUrl", s.sockets.gameUri(r.lng("roomId", r.lng("lvRoomId", 0)), r.user.token)));
        s.route("/v2/socket/custom/uri", false, r -> map("uri", s.sockets.statusUri(r.user.token)));
        // The app asks for its camera token as it starts, before anyone signs in.
        s.route("/v2/udpVideo/custom/getAccessToken", true, r -> {
            String token = ("udp" + (r.user == null ? 0 : r.user.id) + "x" + st.newId() + "00000000000000000000").substring(0, 20);
            st.udpTokens.add(token);
            return map("accessToken", token);
        });

        // ---- staff calls ----
        s.route("/rest/call/getCallInfo", false, r -> call(st, r, false, false));
        s.route("/rest/call/callRoom", false, r -> call(st, r, true, false));
        s.route("/rest/call/cancelCall", false, r -> call(st, r, false, true));

        // ---- shares ----
        for (String p : new String[]{"/rest/lvLuckyDraw/getReward"})
            s.route(p, false, r -> {
                st.addCoins(r.user, 2, "Share reward", 3);
                return map("coins", 2);
            });

        // ---- coins and payments ----
        // The room's recharge dialog and the coin screen read the same container of rule groups.
        for (String path : new String[]{"/rest/payment_rule/list", "/rest/payment_rule/listHasNotice"})
            s.route(path, false, r -> {
                List<Object> integral = new ArrayList<>();
                for (State.IntegralRule ir : st.integralRules)
                    integral.add(map("coins", ir.coins, "content", ir.integral + " points for " + ir.coins + " coins", "integral", ir.integral, "lvIntegralPaymentRuleId", ir.id));
                return map("dailyRules", List.of(), "integralRules", integral, "newbie", r.user.newUser ? newbie(r.user) : null, "notice", List.of(),
                        "payTypes", List.of(map("payType", "W", "enable", true, "show", true), map("payType", "A", "enable", true, "show", true)),
                        "rules", List.of(chargeGroup(st, "common")));
            });
        s.route("/rest/playing/toPayPre", false, r -> map("delayTime", 10));
        s.route("/rest/payment/v2/unifiedorder", false, r -> {
            State.PayRule rule = null;
            for (State.PayRule p : st.payRules) if (p.id == r.num("lvUserPaymentRuleId", -1)) rule = p;
            if (rule == null) throw new GameServer.Refusal(1, "No such payment rule");
            State.Order o = newOrder(st, r, rule.fee);
            o.ruleId = rule.id;
            o.coins = rule.coins;
            return unified(s, o);
        });
        s.route("/rest/payment/orderStatus", false, r -> {
            State.Order o = st.orders.get(r.str("outTradeNo", ""));
            if (o == null || o.userId != r.user.id) throw new GameServer.Refusal(1, "No such order");
            return map("ok", "PAID".equals(o.state), "state", o.state);
        });
        s.route("/v2/lvIntegralPayment/custom/payment", false, r -> {
            State.IntegralRule rule = null;
            for (State.IntegralRule ir : st.integralRules) if (ir.id == r.lng("lvIntegralPaymentRuleId", -1)) rule = ir;
            if (rule == null) throw new GameServer.Refusal(1, "No such rule");
            if (r.user.integral < rule.integral) throw new GameServer.Refusal(1, "Not enough points");
            st.addIntegral(r.user, -rule.integral, "Points to coins");
            st.addCoins(r.user, rule.coins, "Points to coins", 4);
            return map("coins", r.user.coins, "integral", r.user.integral);
        });
        s.route("/rest/integral/list", false, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Record x : st.integralRecords) if (x.userId == r.user.id) out.add(map("title", x.title, "integral", x.amount, "created", x.created));
            return GameServer.page(out, r);
        });
        for (String p : new String[]{"/rest/lvPayment/list"})
            s.route(p, false, r -> {
                List<Object> out = new ArrayList<>();
                for (State.Record x : st.coinRecords)
                    if (x.userId == r.user.id && x.type == 1)
                        out.add(map("coins", x.amount, "date", x.created, "number", "", "paymentDate", x.created, "title", x.title,
                                "totalFee", x.fee == null ? 0 : x.fee, "type", x.type, "updated", x.created));
                return GameServer.page(out, r);
            });
    }

    static State.Room room(State st, long id) {
        State.Room room = st.rooms.get(id);
        if (room == null) throw new GameServer.Refusal(1, "No such room");
        return room;
    }

    static String status(State.Room room) {
        return room.playerId == null ? "FR" : "BU";
    }

    private static List<State.Room> inCategory(State st, long cat) {
        List<State.Room> out = new ArrayList<>();
        for (State.Room room : st.rooms.values()) if (room.categoryId == cat) out.add(room);
        return out;
    }

    /** A room in the RoomBean shape. */
    static Map<String, Object> room(GameServer s, State.Room room) {
        State.Toy t = s.state().toys.get(room.toyId);
        State.Camera c = room.cameras.get(0);
        return map("status", status(room), "desc", "", "viewer", 0,
                "rooms", List.of(map("lvRoomId", room.id, "roomNo", room.roomNo, "roomScreenshotUrl", "", "roomStatus", status(room))),
                "marketPrice", t.marketPrice, "roomNo", room.roomNo, "seq", (int) (room.id % 1000), "description", "", "name", t.name,
                "lvToyId", t.id, "lvRoomId", room.id, "labelPicture", "", "coins", room.coins, "pictureUrl", t.picture, "toyName", t.name,
                "integral", t.integral, "roomStatus", status(room), "labelName", "", "promiseTimes", 0, "promiseCoins", 0, "isPromise", "N",
                "uniqueCode", "R" + room.id, "toyPicture", t.picture, "labelNames", List.of(), "roomNoName", room.roomNo, "coverImg", "",
                "camera", map("liveUrl", "", "lvRoomCameraId", c.id, "position", c.position, "udpHostName", "127.0.0.1", "udpPort", s.camera.port()));
    }

    private static Object tooom(State st, State.Room room) {
        State.Toy t = st.toys.get(room.toyId);
        return map("coins", room.coins, "coverImg", "", "description", "", "integral", t.integral, "labelNames", List.of(),
                "name", t.name, "promiseTimes", 0, "roomNo", room.roomNo, "roomStatus", status(room),
                "rooms", List.of(map("lvRoomGroupId", room.categoryId, "lvRoomId", room.id, "roomNo", room.roomNo, "roomScreenshotUrl", "", "roomStatus", status(room), "seq", 1)),
                "toys", List.of(map("coins", room.coins, "integral", t.integral, "lvToyId", t.id, "promiseTimes", 0)));
    }

    private static Object newbie(State.User u) {
        return map("coins", 30, "gotCoins", !u.newUser, "newbieRouter", "", "gotTomorrowCoins", false,
                "tomorrowStartCoins", 5, "tomorrowEndCoins", 10, "appCoins", 0, "expire", 0);
    }

    private static Object chargeGroup(State st, String type) {
        List<Object> rules = new ArrayList<>();
        for (State.PayRule p : st.payRules)
            rules.add(map("coins", p.coins, "expireSignDay", 0, "fee", p.fee, "labelName", "", "labelPicture", "",
                    "lvUserPaymentRuleId", p.id, "name", p.name, "oneLimit", false, "originalFee", p.fee, "signCoins", 0, "signDay", 0,
                    "toyName", "", "toyPicture", "", "type", p.type));
        return map("lvUserPaymentRules", rules, "type", type);
    }

    /** A new unpaid order of the user's for the fee, by the request's pay type (WeChat's by the configured route). */
    static State.Order newOrder(State st, GameServer.Req r, java.math.BigDecimal fee) {
        String payType = r.str("payType", "A");
        State.Order o = new State.Order();
        o.outTradeNo = "T" + st.newId();
        o.userId = r.user.id;
        o.fee = fee;
        o.payType = "W".equals(payType) ? st.wechatRoute : payType;
        o.created = State.now();
        st.orders.put(o.outTradeNo, o);
        return o;
    }

    static Object unified(GameServer s, State.Order o) {
        boolean wx = "wechat".equals(o.payType);
        boolean mini = "mini".equals(o.payType);
        boolean swift = "switpass_wx".equals(o.payType);
        String ali = "A".equals(o.payType) ? s.state().alipayRoute : "";
        // The WeChat fields are fixed strings, and the sign is the literal "unsigned" rather than
        // a signature made with a merchant key. WeChat's own pay SDK would turn such an order
        // down, unlike one that WeChat Pay creates, which carries a real prepay id and signature.
        return map("tradeType", mini ? "wechat" : o.payType, "outTradeNo", o.outTradeNo, "appId", wx ? "wx-loopback-app" : null,
                "partnerId", wx ? "loopback-partner" : null, "prepayId", wx ? "prepay-" + o.outTradeNo : null,
                "nonceStr", wx ? o.outTradeNo : null, "timeStamp", wx ? String.valueOf(System.currentTimeMillis() / 1000) : null,
                "sign", wx ? "unsigned" : null, "wapAlipayHtml", "h5".equals(ali) ? "<html><body>Order " + o.outTradeNo + ": " + o.fee + "</body></html>" : null,
                // the page's return URL is the placeholder that PayBackActivity rewrites to yunzhua://payback/ (never fetched)
                "jumpId", "jump".equals(ali) ? s.page("alipay?outTradeNo=" + o.outTradeNo + "&returnUrl=https://www.baidu.com/") : null,
                "orderParam", "app".equals(ali) ? "out_trade_no=" + o.outTradeNo + "&total_amount=" + o.fee : null,
                "token_id", swift ? "swift-" + o.outTradeNo : null, "mpGh", mini ? "gh_loopbackpay" : null,
                "path", mini ? "pages/pay/pay?outTradeNo=" + o.outTradeNo : null);
    }

    /** The staff-call state of the user in a room: status 0 none, 1 staff coming (for 40 s). */
    private static Object call(State st, GameServer.Req r, boolean place, boolean cancel) {
        String key = r.user.id + ":" + r.lng("lvRoomId", 0);
        long now = System.currentTimeMillis();
        Long at = st.calls.get(key);
        if (at != null && now - at > 40000) st.calls.remove(key);
        if (cancel) st.calls.remove(key);
        boolean fresh = place && !st.calls.containsKey(key);
        if (fresh) st.calls.put(key, now);
        at = st.calls.get(key);
        int elapsed = at == null ? 0 : (int) ((now - at) / 1000);
        return map("callOption", List.of("Toy stuck", "Claw broken", "Other"), "callDate", at == null ? "" : State.now(),
                "callResult", fresh ? "Y" : "N", "nextTime", at == null ? 0 : Math.max(0, 25 - elapsed), "maxTime", 40,
                "status", at == null ? 0 : 1, "canCall", at == null ? "Y" : "N", "saveTime", now / 1000);
    }
}

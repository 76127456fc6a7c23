// Stand-in for the game server's data (the real server can't be had here): the in-memory state that
// GameServer's answers are computed from, seeded with a few made-up users, rooms, toys, gifts, ...
package gameserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {

    public static class User {
        public long id;
        public String email, password, name, headImg, phone, inviteCode, created;
        public String token;
        public int coins, integral;
        public long invitedBy;
        public boolean newUser, showTutorial = true, signedToday;
        public int signDays;
    }

    public static class Category {
        public long id;
        public String name;
    }

    public static class Sku {
        public long id;
        public String code, name, picture;
        public int stock;
    }

    public static class Toy {
        public long id;
        public String name, picture;
        public int integral, exchangeCoins, stock;
        public long marketPrice;
        public List<Sku> skus = new ArrayList<>();
    }

    public static class Camera {
        public int id;
        public String position;
    }

    public static class Room {
        public long id, categoryId, toyId;
        public String roomNo;
        public int coins, catchEvery, plays;
        /** The toys the room offers, each with its price in coins; toyId and coins are the one picked now. */
        public Map<Long, Integer> toys = new LinkedHashMap<>();
        public List<Camera> cameras = new ArrayList<>();
        public Long playerId;
        public List<Long> queue = new ArrayList<>();
        public Boolean nextCatch;
        public Play game;
    }

    public static class Play {
        public long id, userId, roomId, toyId;
        public boolean caught, done;
        public String created;
        public Long dollId;
    }

    public static class Doll {
        public long id, userId, toyId, roomId;
        public long skuId;
        public String status, created, updated;
        public Long waybillId;
        /** The giving (one /presentation/sendToy) a given doll went in. */
        public Long presentationId;
    }

    public static class Waybill {
        public long id, userId;
        public String orderNo, status, company, logisticsNo, created, receiver, phone, address;
        public List<String[]> traces = new ArrayList<>();
    }

    public static class Address {
        public long id, userId, provinceId, cityId, districtId, townId;
        public String receiver, phone, address, isdefault, created;
    }

    public static class GiftGroup {
        public long id;
        public String name;
    }

    public static class Gift {
        public long id, groupId;
        public String name, headImg, giftType;
        public int points, stock, exchanged;
        /** The gift's styles, each at its own price in points; none by default. */
        public List<GiftSku> skus = new ArrayList<>();
    }

    public static class GiftSku {
        public long id;
        public String name;
        public int points;
        public boolean isDefault;
    }

    public static class GiftOrder {
        public long id, userId, giftId, skuId;
        public int num, points;
        public String orderNo, status, created;
        public String receiver, phone, address;
        public Long waybillId;
    }

    public static class Message {
        public long id, userId;
        public String title, content, messageType, sendTime;
        public int attachCoins;
        public boolean received, read;
    }

    public static class PayRule {
        public int id;
        public String name, type;
        public BigDecimal fee;
        public int coins;
    }

    public static class IntegralRule {
        public long id;
        public int integral, coins;
    }

    public static class Order {
        public String outTradeNo, payType, state = "UNPAID";
        public long userId;
        public int ruleId, coins;
        public BigDecimal fee;
        public String created;
        public boolean credited;
        /** A postage order: the address and dolls it ships once paid. */
        public Address shipTo;
        public List<Doll> ship;
    }

    public static class Record {
        public long userId;
        public String title, created;
        public int amount, type;
        /** The money paid for a top-up (type 1). */
        public BigDecimal fee;
    }

    public static class Ticket {
        public long id, userId;
        public String functionCode, name, description, expireTime;
        public int num;
    }

    public static class Appeal {
        public long id, userId, playId;
        public String problemDesc, details, img, status, created;
    }

    /** A fault reported from a live room. */
    public static class Malfunction {
        public long id, userId, roomId;
        public String description, created;
    }

    public final List<User> users = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final Map<Long, Toy> toys = new LinkedHashMap<>();
    public final Map<Long, Room> rooms = new LinkedHashMap<>();
    public final List<Play> plays = new ArrayList<>();
    public final List<Doll> dolls = new ArrayList<>();
    public final Map<Long, Waybill> waybills = new LinkedHashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<GiftGroup> giftGroups = new ArrayList<>();
    public final Map<Long, Gift> gifts = new LinkedHashMap<>();
    public final List<GiftOrder> giftOrders = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<PayRule> payRules = new ArrayList<>();
    public final List<IntegralRule> integralRules = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * How payments are routed: WeChat pay ("W") as "wechat" (WeChat's own pay), "mini" (a WeChat mini program)
     * or "switpass_wx" (through SwiftPass); Alipay ("A") as "h5" (a wap page), "jump" (a page opened outside the app) or "app" (an
     * order string for the Alipay SDK).
     */
    public volatile String wechatRoute = "wechat", alipayRoute = "h5";
    /** The postage a shipment asks for (zero: shipping is free). */
    public volatile BigDecimal postage = BigDecimal.ZERO;
    /** Whether the home content carries its banner (false: none). */
    public volatile boolean banner = true;
    public final List<Record> coinRecords = new ArrayList<>();
    public final List<Record> integralRecords = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<Appeal> appeals = new ArrayList<>();
    public final List<Malfunction> malfunctions = new ArrayList<>();
    public final List<String> uploads = new ArrayList<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final List<String> udpTokens = new ArrayList<>();
    /** Staff calls: "userId:roomId" to the time (ms) the call was made. */
    public final Map<String, Long> calls = new LinkedHashMap<>();
    private long nextId = 90000;

    public State() {
        seed();
    }

    public synchronized long newId() {
        return ++nextId;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- test hooks ----

    /** The app version the update check offers (null: it answers "no update"); set only by announceVersion. */
    public String announcedVersion;
    public int announcedForce;

    /** Tests only: the update check offers version (force 1: forced) with apk at files/claw-VERSION.apk; null withdraws it. */
    public synchronized void announceVersion(String version, int force, byte[] apk) {
        announcedVersion = version;
        announcedForce = force;
        if (version != null) files.put("claw-" + version + ".apk", apk);
    }

    /** Tests only: marks a payment order paid and credits its coins (a postage order: ships its dolls) once. */
    public synchronized boolean markOrderPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null) return false;
        o.state = "PAID";
        if (!o.credited) {
            o.credited = true;
            User u = userById(o.userId);
            if (u != null && o.shipTo != null) ship(u, o.shipTo, o.ship);
            else if (u != null) addCoins(u, o.coins, "Recharge " + o.coins + " coins", 1).fee = o.fee;
        }
        return true;
    }

    /** Tests only: decides whether the next catch in a room holds the toy (null: the room's rule). */
    public synchronized void setNextCatch(long roomId, Boolean caught) {
        Room r = rooms.get(roomId);
        if (r != null) r.nextCatch = caught;
    }

    public synchronized User userByEmail(String email) {
        for (User u : users) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    // ---- lookups and changes ----

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User userById(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public synchronized String signIn(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    public synchronized Record addCoins(User u, int coins, String title, int type) {
        u.coins += coins;
        Record r = new Record();
        r.userId = u.id;
        r.title = title;
        r.amount = coins;
        r.type = type;
        r.created = now();
        coinRecords.add(0, r);
        return r;
    }

    public synchronized void addIntegral(User u, int integral, String title) {
        u.integral += integral;
        Record r = new Record();
        r.userId = u.id;
        r.title = title;
        r.amount = integral;
        r.created = now();
        integralRecords.add(0, r);
    }

    public synchronized List<Doll> dollsOf(long userId, String status) {
        List<Doll> out = new ArrayList<>();
        for (Doll d : dolls) if (d.userId == userId && (status == null || status.equals(d.status))) out.add(d);
        return out;
    }

    public synchronized Doll doll(long id) {
        for (Doll d : dolls) if (d.id == id) return d;
        return null;
    }

    public synchronized Address address(long userId, long id) {
        for (Address a : addresses) if (a.userId == userId && a.id == id) return a;
        return null;
    }

    public synchronized List<Address> addressesOf(long userId) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses) if (a.userId == userId) out.add(a);
        return out;
    }

    public synchronized Doll addDoll(User u, Room room) {
        Doll d = new Doll();
        d.id = newId();
        d.userId = u.id;
        d.toyId = room.toyId;
        d.roomId = room.id;
        d.status = "DE";
        d.created = d.updated = now();
        dolls.add(0, d);
        return d;
    }

    public synchronized Waybill ship(User u, Address a, List<Doll> ds) {
        Waybill w = new Waybill();
        w.id = newId();
        w.userId = u.id;
        w.orderNo = "W" + w.id;
        w.status = "NS";
        w.created = now();
        w.receiver = a.receiver;
        w.phone = a.phone;
        w.address = a.address;
        w.traces.add(new String[]{now(), "Order received, waiting for dispatch", "NS"});
        waybills.put(w.id, w);
        for (Doll d : ds) {
            d.status = "NS";
            d.waybillId = w.id;
            d.updated = now();
        }
        return w;
    }

    /** Moves a waiting waybill on to shipped (the warehouse's step; seed and tests). */
    public synchronized void dispatch(long waybillId) {
        Waybill w = waybills.get(waybillId);
        if (w == null) return;
        w.status = "SH";
        w.company = "Loopback Express";
        w.logisticsNo = "LX" + w.id;
        w.traces.add(0, new String[]{now(), "Parcel picked up by Loopback Express", "SH"});
        for (Doll d : dolls) if (d.waybillId != null && d.waybillId == waybillId) d.status = "SH";
    }

    /** Starts a paid game for u in room; false when the user has too few coins. */
    public synchronized Play startGame(User u, Room room) {
        if (u.coins < room.coins) return null;
        addCoins(u, -room.coins, "Game in room " + room.roomNo, 2);
        Play p = new Play();
        p.id = newId();
        p.userId = u.id;
        p.roomId = room.id;
        p.toyId = room.toyId;
        p.created = now();
        plays.add(0, p);
        room.playerId = u.id;
        room.queue.remove(u.id);
        room.game = p;
        room.plays++;
        return p;
    }

    /** Ends the room's game with a catch; records a caught doll when the claw holds the toy. */
    public synchronized Play finishGame(Room room) {
        Play p = room.game;
        if (p == null) return null;
        boolean caught = room.nextCatch != null ? room.nextCatch : room.plays % Math.max(1, room.catchEvery) == 0;
        room.nextCatch = null;
        p.caught = caught;
        p.done = true;
        if (caught) {
            User u = userById(p.userId);
            Doll d = addDoll(u, room);
            p.dollId = d.id;
            Toy t = toys.get(room.toyId);
            if (t != null && t.stock > 0) t.stock--;
        }
        room.game = null;
        room.playerId = null;
        return p;
    }

    private User seedUser(long id, String email, String pw, String name, int coins, int integral) {
        User u = new User();
        u.id = id;
        u.email = email;
        u.password = pw;
        u.name = name;
        u.headImg = "";
        u.phone = "";
        u.inviteCode = "INV" + id;
        u.created = "2026-01-05 10:00:00";
        u.coins = coins;
        u.integral = integral;
        users.add(u);
        return u;
    }

    private void seed() {
        User p1 = seedUser(1, "player@clawplay.example", "secret123", "Player One", 200, 500);
        User p2 = seedUser(2, "friend@clawplay.example", "secret456", "Friend Two", 50, 120);
        p2.invitedBy = p1.id;
        User wx = seedUser(3, null, null, "WeChat Player", 30, 0);
        wx.newUser = true;
        p1.showTutorial = false;

        String[][] cats = {{"1", "Plush"}, {"2", "Figures"}, {"3", "Gadgets"}};
        for (String[] c : cats) {
            Category k = new Category();
            k.id = Long.parseLong(c[0]);
            k.name = c[1];
            categories.add(k);
        }
        Object[][] ts = {{101L, "Bunny Plush", 80, 8, 40}, {102L, "Brown Bear", 120, 12, 25},
                {103L, "Robot Figure", 200, 20, 10}, {104L, "Lucky Cat", 150, 15, 18}, {105L, "Mini Fan", 100, 10, 30}};
        for (Object[] t : ts) {
            Toy toy = new Toy();
            toy.id = (Long) t[0];
            toy.name = (String) t[1];
            toy.picture = "";
            toy.integral = (Integer) t[2];
            toy.exchangeCoins = (Integer) t[3];
            toy.stock = (Integer) t[4];
            toy.marketPrice = toy.integral / 4;
            toys.put(toy.id, toy);
        }
        Toy bunny = toys.get(101L);
        String[] colors = {"White", "Pink"};
        for (int i = 0; i < colors.length; i++) {
            Sku s = new Sku();
            s.id = 1011 + i;
            s.code = "BUN-" + colors[i].toUpperCase();
            s.name = colors[i];
            s.picture = "";
            s.stock = 10;
            bunny.skus.add(s);
        }
        long[][] rs = {{1001, 1, 101, 10, 2}, {1002, 1, 102, 15, 3}, {1003, 2, 103, 20, 4}, {1004, 2, 104, 15, 3}, {1005, 3, 105, 12, 2}};
        int cam = 2001;
        for (long[] r : rs) {
            Room room = new Room();
            room.id = r[0];
            room.categoryId = r[1];
            room.toyId = r[2];
            room.coins = (int) r[3];
            room.catchEvery = (int) r[4];
            room.roomNo = "A" + (r[0] - 1000);
            room.toys.put(room.toyId, room.coins);
            for (String pos : new String[]{"FR", "BA"}) {
                Camera c = new Camera();
                c.id = cam++;
                c.position = pos;
                room.cameras.add(c);
            }
            rooms.put(room.id, room);
        }
        rooms.get(1005L).toys.put(104L, 15);

        Address a = new Address();
        a.id = 701;
        a.userId = 1;
        a.receiver = "Player One";
        a.phone = "555-0101";
        a.provinceId = 11;
        a.cityId = 1101;
        a.districtId = 110101;
        a.townId = 0;
        a.address = "1 Loopback Lane, Localhost City";
        a.isdefault = "Y";
        a.created = "2026-02-01 09:00:00";
        addresses.add(a);

        long[][] ds = {{801, 1, 101, 1001}, {802, 1, 102, 1002}, {803, 1, 103, 1003}, {804, 1, 104, 1004}, {805, 1, 105, 1005}};
        String[] st = {"DE", "DE", "NS", "EI", "GA"};
        for (int i = 0; i < ds.length; i++) {
            Doll d = new Doll();
            d.id = ds[i][0];
            d.userId = ds[i][1];
            d.toyId = ds[i][2];
            d.roomId = ds[i][3];
            d.status = st[i];
            d.created = d.updated = "2026-03-0" + (i + 1) + " 20:00:00";
            if ("GA".equals(d.status)) d.presentationId = d.id;
            dolls.add(d);
        }
        Waybill w = ship(p1, a, java.util.Collections.singletonList(doll(803)));
        dispatch(w.id);

        String[][] gg = {{"1", "Home"}, {"2", "Digital"}};
        for (String[] g : gg) {
            GiftGroup k = new GiftGroup();
            k.id = Long.parseLong(g[0]);
            k.name = g[1];
            giftGroups.add(k);
        }
        Object[][] gs = {{301L, 1L, "Ceramic Mug", 200, 20}, {302L, 2L, "Wireless Earbuds", 900, 5}, {303L, 1L, "Sticker Pack", 50, 100}};
        for (Object[] g : gs) {
            Gift gift = new Gift();
            gift.id = (Long) g[0];
            gift.groupId = (Long) g[1];
            gift.name = (String) g[2];
            gift.points = (Integer) g[3];
            gift.stock = (Integer) g[4];
            gift.headImg = "";
            gift.giftType = "P";
            gifts.put(gift.id, gift);
        }
        GiftOrder go = new GiftOrder();
        go.id = 901;
        go.userId = 1;
        go.giftId = 303;
        go.num = 1;
        go.points = 50;
        go.orderNo = "G901";
        go.status = "NS";
        go.created = "2026-03-10 12:00:00";
        go.receiver = a.receiver;
        go.phone = a.phone;
        go.address = a.address;
        giftOrders.add(go);

        String[][] ms = {{"Welcome!", "Thanks for joining. Here are 20 coins to start.", "20"},
                {"Weekend event", "Catch any plush this weekend for double points.", "0"}};
        for (String[] m : ms) {
            Message msg = new Message();
            msg.id = newId();
            msg.userId = 1;
            msg.title = m[0];
            msg.content = m[1];
            msg.attachCoins = Integer.parseInt(m[2]);
            msg.messageType = msg.attachCoins > 0 ? "ATTACHMENT" : "NOTICE";
            msg.sendTime = "2026-03-12 08:00:00";
            messages.add(msg);
        }

        Object[][] prs = {{1, "60 coins", "6.00", 60}, {2, "300 coins", "30.00", 320}, {3, "680 coins", "68.00", 750}};
        for (Object[] p : prs) {
            PayRule r = new PayRule();
            r.id = (Integer) p[0];
            r.name = (String) p[1];
            r.fee = new BigDecimal((String) p[2]);
            r.coins = (Integer) p[3];
            r.type = "NORMAL";
            payRules.add(r);
        }
        IntegralRule ir = new IntegralRule();
        ir.id = 1;
        ir.integral = 100;
        ir.coins = 10;
        integralRules.add(ir);

        String[][] tk = {{"SE", "Style ticket", "Choose a style for a caught toy"}, {"FR", "Free game", "One free game in any room"}};
        for (String[] t : tk) {
            Ticket k = new Ticket();
            k.id = newId();
            k.userId = 1;
            k.functionCode = t[0];
            k.name = t[1];
            k.description = t[2];
            k.num = 1;
            k.expireTime = "2027-01-01 00:00:00";
            tickets.add(k);
        }

        for (int i = 0; i < 2; i++) {
            Play pl = new Play();
            pl.id = 601 + i;
            pl.userId = 1;
            pl.roomId = 1001 + i;
            pl.toyId = rooms.get(pl.roomId).toyId;
            pl.caught = i == 0;
            pl.done = true;
            pl.created = "2026-03-0" + (i + 1) + " 19:59:00";
            plays.add(pl);
        }
        Record r = new Record();
        r.userId = 1;
        r.title = "Recharge 60 coins";
        r.amount = 60;
        r.type = 1;
        r.fee = payRules.get(0).fee;
        r.created = "2026-03-01 19:00:00";
        coinRecords.add(r);
        Record ri = new Record();
        ri.userId = 1;
        ri.title = "Exchanged Lucky Cat";
        ri.amount = 150;
        ri.created = "2026-03-04 21:00:00";
        integralRecords.add(ri);
    }
}

// Part of the game-server stand-in (see GameServer): caught dolls (kept DE, waiting to ship NS, shipped SH,
// exchanged for points EI, donated GA), shipping and logistics, addresses and regions, the points mall
// (gifts and exchange orders), answered from State.
package gameserver;

import static gameserver.GameServer.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DollApi {

    /** Made-up regions: {id, parentId, name}. */
    private static final Object[][] REGIONS = {
            {11L, 0L, "North Province"}, {12L, 0L, "South Province"},
            {1101L, 11L, "Localhost City"}, {1201L, 12L, "Port City"},
            {110101L, 1101L, "Loopback District"}, {120101L, 1201L, "Harbour District"},
            {11010101L, 110101L, "First Street"}, {12010101L, 120101L, "Quay Street"}};
    /** Days a giving can be received in (after that the app tells the giver it goes back to the backpack). */
    private static final int RECEIVE_DAYS = 7;

    static void register(GameServer s) {
        State st = s.state();

        // ---- my dolls ----
        s.route("/rest/lvUserCatchedToy/list", false, r -> {
            String status = r.str("status", "DE");
            if ("NSH".equals(status)) {
                List<Object> out = new ArrayList<>();
                for (State.Waybill w : st.waybills.values()) if (w.userId == r.user.id) out.add(nsh(st, w));
                return map("notice", List.of(), "toys", GameServer.page(out, r).get("items"));
            }
            List<Object> list = new ArrayList<>();
            if ("NS".equals(status) || "SH".equals(status)) {
                for (State.Waybill w : st.waybills.values()) if (w.userId == r.user.id && status.equals(w.status)) list.add(waybill(st, w));
            } else if ("GA".equals(status)) {
                list.addAll(givings(s, st, r.user.id));
            } else {
                for (State.Doll d : st.dollsOf(r.user.id, status)) list.add(doll(st, d));
            }
            Map<String, Object> out = map("present", true, "deDescription", "", "showDeDescription", false, "notice", List.of());
            out.put("EI".equals(status) ? "exchangeRecords" : "GA".equals(status) ? "lvUserPresentations" : "toys", list);
            return out;
        });
        s.route("/rest/toy/stock/check", false, r -> {
            List<Long> enough = new ArrayList<>(), sold = new ArrayList<>(), short_ = new ArrayList<>();
            List<Object> enoughToys = new ArrayList<>(), soldToys = new ArrayList<>(), shortToys = new ArrayList<>();
            Map<Long, Long> chosen = new java.util.HashMap<>();
            // the stock each toy and each style still has for the dolls before
            Map<Long, Integer> toyLeft = new java.util.HashMap<>(), skuLeft = new java.util.HashMap<>();
            if (r.str("toySkuIds") != null)
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.str("toySkuIds")).getAsJsonArray()) {
                    com.google.gson.JsonObject o = e.getAsJsonObject();
                    chosen.put(o.get("lvUserCatchedId").getAsLong(), o.get("toySkuId").getAsLong());
                }
            for (State.Doll d : mine(st, r, "lvUserCatchedIds")) {
                if (chosen.containsKey(d.id)) d.skuId = chosen.get(d.id);
                int toy = toyLeft.getOrDefault(d.toyId, st.toys.get(d.toyId).stock);
                int sku = skuStock(st, d) < 0 ? toy : skuLeft.getOrDefault(d.skuId, skuStock(st, d));
                boolean soldOut = st.toys.get(d.toyId).stock == 0 || skuStock(st, d) == 0, ok = toy > 0 && sku > 0;
                if (ok) {
                    toyLeft.put(d.toyId, toy - 1);
                    skuLeft.put(d.skuId, sku - 1);
                }
                (ok ? enough : soldOut ? sold : short_).add(d.id);
                (ok ? enoughToys : soldOut ? soldToys : shortToys).add(doll(st, d));
            }
            boolean all = sold.isEmpty() && short_.isEmpty();
            return map("enoughIds", enough, "enoughToys", enoughToys, "notEnoughIds", short_, "notEnoughToys", shortToys,
                    "sellOutIds", sold, "sellOutToys", soldToys, "checkCode", all ? 0 : 1, "checkMsg", all ? "" : "Some dolls are out of stock");
        });
        s.route("/rest/toy/stock/release", false, r -> null);
        s.route("/rest/lvUserCatchedToy/getToySKU", false, r -> {
            State.Doll d = st.doll(r.lng("lvUserCatchedToyId", 0));
            if (d == null || d.userId != r.user.id) throw new GameServer.Refusal(1, "No such doll");
            List<Object> out = new ArrayList<>();
            for (State.Sku k : st.toys.get(d.toyId).skus)
                out.add(map("skuCount", 1, "skuCode", k.code, "skuName", k.name, "skuPicture", k.picture, "lvToySkuId", k.id,
                        "lvUserCatchedToyId", d.id, "lvUserPropsId", 0, "stockCounter", k.stock));
            return map("toySkuList", out);
        });
        s.route("/rest/toy/checkExchange", false, r -> {
            List<Object> ok = new ArrayList<>(), no = new ArrayList<>();
            List<Long> okIds = new ArrayList<>();
            for (State.Doll d : mine(st, r, "lvUserCatchedToyIds")) {
                ("DE".equals(d.status) ? ok : no).add(doll(st, d));
                if ("DE".equals(d.status)) okIds.add(d.id);
            }
            return map("checkCode", no.isEmpty() ? 0 : 1, "checkMsg", no.isEmpty() ? "" : "Only kept dolls can be exchanged",
                    "checkToyList", ok, "noCheckToyList", no, "lvUserCatchedToyIds", okIds);
        });
        s.route("/toy/exchangecoin", false, r -> {
            int points = 0;
            List<State.Doll> ds = kept(st, r, "lvUserCatchedToyIds");
            for (State.Doll d : ds) {
                d.status = "EI";
                d.updated = State.now();
                points += st.toys.get(d.toyId).integral;
            }
            st.addIntegral(r.user, points, "Exchanged " + ds.size() + " doll(s)");
            return map("integral", points, "lvUserCatchedToyIds", ids(ds));
        });
        s.route("/presentation/checkSend", false, r -> {
            List<Object> ok = new ArrayList<>(), no = new ArrayList<>();
            List<Long> okIds = new ArrayList<>();
            for (State.Doll d : mine(st, r, "lvUserCatchedToyIds")) {
                ("DE".equals(d.status) ? ok : no).add(doll(st, d));
                if ("DE".equals(d.status)) okIds.add(d.id);
            }
            return map("checkCode", no.isEmpty() ? 0 : 1, "checkMsg", no.isEmpty() ? "" : "Only kept dolls can be donated",
                    "checkToyList", ok, "noCheckToyList", no, "present", true, "lvUserCatchedToyIds", okIds,
                    "lastReceiveTime", receiveBy(State.now()));
        });
        s.route("/presentation/sendToy", false, r -> {
            List<State.Doll> ds = kept(st, r, "lvUserCatchedToyIds");
            long giving = st.newId();
            for (State.Doll d : ds) {
                d.status = "GA";
                d.presentationId = giving;
                d.updated = State.now();
            }
            return map("imgUrl", s.page("donate-" + giving));
        });

        // ---- shipping and logistics ----
        s.route("/rest/lvUserCatchedToy/v2/create", false, r -> {
            State.Address a = st.address(r.user.id, r.lng("lvUserAddressId", 0));
            if (a == null) throw new GameServer.Refusal(1, "Please choose an address");
            List<State.Doll> ds = kept(st, r, "lvUserCatchedToyIds");
            if (st.postage.signum() > 0) {
                // postage due: an unpaid order that ships the dolls once paid (State.markOrderPaid)
                State.Order o = PlayApi.newOrder(st, r, st.postage);
                o.shipTo = a;
                o.ship = ds;
                @SuppressWarnings("unchecked") Map<String, Object> pay = (Map<String, Object>) PlayApi.unified(s, o);
                pay.put("isFree", false);
                return pay;
            }
            State.Waybill w = st.ship(r.user, a, ds);
            return map("isFree", true, "tradeType", r.str("payType", "A"), "outTradeNo", w.orderNo);
        });
        s.route("/rest/logistic/tradeList", false, r -> {
            State.Waybill w = waybillOf(st, r);
            return List.of(map("logisticTrades", traces(w), "logisticsCompany", w.company, "logisticsNo", w.logisticsNo));
        });
        s.route("/rest/logistic/trade", false, r -> traces(waybillOf(st, r)));

        // ---- addresses ----
        s.route("/rest/lvAddress/list", false, r -> addresses(st, r.user));
        s.route("/rest/lvAddress/listHasNotice", false, r -> map("address", addresses(st, r.user), "notice", List.of()));
        s.route("/rest/lvAddress/save", false, r -> {
            long id = r.lng("lvUserAddressId", 0);
            State.Address a = id > 0 ? st.address(r.user.id, id) : null;
            if (id > 0 && a == null) throw new GameServer.Refusal(1, "No such address");
            if (r.str("receiver", "").isEmpty() || r.str("phone", "").isEmpty() || r.str("address", "").isEmpty())
                throw new GameServer.Refusal(1, "Receiver, phone and address are needed");
            if (a == null) {
                a = new State.Address();
                a.id = st.newId();
                a.userId = r.user.id;
                a.created = State.now();
                st.addresses.add(a);
            }
            a.receiver = r.str("receiver");
            a.phone = r.str("phone");
            a.address = r.str("address");
            a.provinceId = r.lng("lvProvinceId", 0);
            a.cityId = r.lng("lvCityId", 0);
            a.districtId = r.lng("lvDistrictId", 0);
            a.townId = r.lng("lvTownId", 0);
            a.isdefault = "Y".equals(r.str("isdefault")) || st.addressesOf(r.user.id).size() == 1 ? "Y" : "N";
            if ("Y".equals(a.isdefault)) for (State.Address o : st.addressesOf(r.user.id)) if (o != a) o.isdefault = "N";
            return address(a);
        });
        s.route("/rest/lvAddress/delete", false, r -> {
            State.Address a = st.address(r.user.id, r.lng("lvUserAddressId", 0));
            if (a == null) throw new GameServer.Refusal(1, "No such address");
            st.addresses.remove(a);
            return 1;
        });
        s.route("/rest/lvAddress/getProvince", false, r -> regions(0L, "lvProvinceId", "provinceName"));
        s.route("/rest/lvAddress/getCity", false, r -> regions(r.lng("lvProvinceId", -1), "lvCityId", "cityName"));
        s.route("/rest/lvAddress/getDistrict", false, r -> regions(r.lng("lvCityId", -1), "lvDistrictId", "districtName"));
        s.route("/rest/lvAddress/getTown", false, r -> regions(r.lng("lvDistrictId", -1), "lvTownId", "townName"));

        // ---- points mall ----
        s.route("/rest/lvGift/grouplist", false, r -> {
            List<Object> out = new ArrayList<>();
            for (State.GiftGroup g : st.giftGroups) out.add(map("lvGiftGroupId", g.id, "lvTypeId", String.valueOf(g.id), "name", g.name, "status", "Y"));
            return out;
        });
        s.route("/rest/lvGift/searchHots", false, r -> {
            List<String> out = new ArrayList<>();
            for (State.Gift g : st.gifts.values()) out.add(g.name);
            return out;
        });
        s.route("/rest/lvGift/listNew", false, r -> {
            long group = r.lng("lvGiftGroupId", 0);
            String name = r.str("giftName", "").toLowerCase();
            List<State.Gift> gs = new ArrayList<>();
            for (State.Gift g : st.gifts.values())
                if ((group <= 0 || g.groupId == group) && g.name.toLowerCase().contains(name)) gs.add(g);
            String sort = r.str("listCondition", "time");
            if ("salesPrice".equals(sort)) gs.sort((x, y) -> x.points - y.points);
            else if ("salesPriceD".equals(sort)) gs.sort((x, y) -> y.points - x.points);
            else if ("salesNum".equals(sort)) gs.sort((x, y) -> y.exchanged - x.exchanged);
            List<Object> out = new ArrayList<>();
            for (State.Gift g : gs)
                out.add(map("centerLabelName", "", "exchangeQuantity", g.points, "giftType", g.giftType, "headImg", g.headImg,
                        "labelName", "", "labelNames", List.of(), "labelPicture", "", "lvGiftId", String.valueOf(g.id), "name", g.name, "quantity", g.stock));
            return GameServer.page(out, r);
        });
        s.route("/rest/lvGift/detail", false, r -> {
            State.Gift g = st.gifts.get(r.lng("lvGiftId", 0));
            if (g == null) throw new GameServer.Refusal(1, "No such gift");
            return map("bannerImg", g.headImg, "desc1", g.name, "desc2", g.stock + " left", "descriptionImg", "", "exchangeQuantity", g.points,
                    "giftType", g.giftType, "lvGiftId", g.id, "name", g.name, "popupContent", "Exchange " + g.name + " for " + g.points + " points?",
                    "popupTitle", "Exchange", "quantity", g.stock, "bannerImgList", List.of(), "notice", List.of(), "skuList", giftSkus(g),
                    "toySkuList", List.of(), "exchangeType", "INTEGRAL", "headImg", g.headImg);
        });
        s.route("/rest/lvGift/exchange", false, r -> {
            State.Gift g = st.gifts.get(r.lng("lvGiftId", 0));
            if (g == null) throw new GameServer.Refusal(1, "No such gift");
            int num = Math.max(1, r.num("num", 1));
            if (st.address(r.user.id, r.lng("lvUserAddressId", 0)) == null) throw new GameServer.Refusal(1, "Please choose an address");
            // the style asked for sets the price; without one, the gift's own price
            long skuId = r.lng("sku", 0);
            State.GiftSku sku = null;
            for (State.GiftSku k : g.skus) if (k.id == skuId) sku = k;
            if (skuId > 0 && sku == null) throw new GameServer.Refusal(1, "No such style");
            int points = sku == null ? g.points : sku.points;
            if (g.stock < num) throw new GameServer.Refusal(1, "Out of stock");
            if (r.user.integral < points * num) throw new GameServer.Refusal(1, "Not enough points");
            st.addIntegral(r.user, -points * num, "Exchanged " + g.name);
            g.stock -= num;
            g.exchanged += num;
            State.GiftOrder o = new State.GiftOrder();
            o.id = st.newId();
            o.userId = r.user.id;
            o.giftId = g.id;
            o.skuId = skuId;
            o.num = num;
            o.points = points * num;
            o.orderNo = "G" + o.id;
            o.status = "NS";
            o.created = State.now();
            State.Address a = st.address(r.user.id, r.lng("lvUserAddressId", 0));
            o.receiver = a.receiver;
            o.phone = a.phone;
            o.address = a.address;
            st.giftOrders.add(0, o);
            return map("orderNo", o.orderNo, "integral", r.user.integral);
        });
        s.route("/rest/lvUserGift/list", false, r -> {
            String type = r.str("queryType", "NS");
            List<Object> out = new ArrayList<>();
            for (State.GiftOrder o : st.giftOrders) {
                if (o.userId != r.user.id || !type.equals(o.status)) continue;
                State.Gift g = st.gifts.get(o.giftId);
                State.Waybill w = o.waybillId == null ? null : st.waybills.get(o.waybillId);
                out.add(map("acceptStation", "", "address", o.address, "changeAddress", false, "changeAddressUrl", "", "created", o.created,
                        "express", w == null ? "" : w.logisticsNo, "expressName", w == null ? "" : w.company, "integral", o.points, "logisticState", 0, "lvAppId", 1,
                        "lvExpressWaybillId", o.waybillId == null ? 0 : o.waybillId, "lvUserId", o.userId, "lvWarehouseId", 1,
                        "oddNo", "", "orderNo", o.orderNo, "phone", o.phone, "receiver", o.receiver, "status", o.status, "type", "GIFT",
                        "virtualGift", false, "virtualLogisticUrl", "", "waybillNo", "",
                        "gift", map("giftHeadImg", g.headImg, "giftName", g.name, "lvUserGiftId", String.valueOf(o.id), "num", o.num)));
            }
            Map<String, Object> page = GameServer.page(out, r);
            page.put("notice", List.of());
            return page;
        });
    }

    private static List<State.Doll> mine(State st, GameServer.Req r, String param) {
        List<State.Doll> out = new ArrayList<>();
        for (long id : r.ids(param)) {
            State.Doll d = st.doll(id);
            if (d == null || d.userId != r.user.id) throw new GameServer.Refusal(1, "No such doll: " + id);
            out.add(d);
        }
        if (out.isEmpty()) throw new GameServer.Refusal(1, "Please choose dolls");
        return out;
    }

    private static List<State.Doll> kept(State st, GameServer.Req r, String param) {
        List<State.Doll> ds = mine(st, r, param);
        for (State.Doll d : ds) if (!"DE".equals(d.status)) throw new GameServer.Refusal(1, "Doll " + d.id + " is no longer kept");
        return ds;
    }

    /** A gift's styles in the GiftBeanDetail.SkuListBean shape. */
    private static List<Object> giftSkus(State.Gift g) {
        List<Object> out = new ArrayList<>();
        for (State.GiftSku k : g.skus)
            out.add(map("sku", k.id, "showName", k.name, "name", g.name, "exchangeQuantity", k.points, "isDefault", k.isDefault,
                    "imagePath", g.headImg, "isactive", "Y", "state", 1, "seq", out.size() + 1));
        return out;
    }

    /** The stock of the doll's chosen style, -1 when it has none. */
    private static int skuStock(State st, State.Doll d) {
        for (State.Sku k : st.toys.get(d.toyId).skus) if (k.id == d.skuId) return k.stock;
        return -1;
    }

    private static List<Long> ids(List<State.Doll> ds) {
        List<Long> out = new ArrayList<>();
        for (State.Doll d : ds) out.add(d.id);
        return out;
    }

    /** A caught doll in the DollBean.ToysDataBean shape (its exchangeCoins: the points /toy/exchangecoin gives for it). */
    static Map<String, Object> doll(State st, State.Doll d) {
        State.Toy t = st.toys.get(d.toyId);
        String sku = "";
        for (State.Sku k : t.skus) if (k.id == d.skuId) sku = k.name;
        return map("lvUserCatchedToyId", d.id, "lvUserCatchedId", d.id, "lvToyId", t.id, "lvToySkuId", d.skuId,
                "toyName", t.name, "toyPictureUrl", t.picture, "toyPicture", t.picture, "imgUrl", t.picture, "status", d.status,
                "created", d.created, "exchangeTime", d.updated, "exchangeCoins", t.integral, "integral", t.integral,
                "coins", t.exchangeCoins, "num", 1, "isPresent", "Y", "isSellOut", t.stock > 0 ? "N" : "Y", "skuName", sku, "sku", sku,
                "canSelectSku", !t.skus.isEmpty(), "autoExchange", false, "remainingTime", "", "tipList", List.of(),
                "lvExpressWaybillId", d.waybillId == null ? 0 : d.waybillId);
    }

    /** The user's givings (the dolls of one /presentation/sendToy each), status "0" waiting, "2" expired. */
    @SuppressWarnings("unchecked")
    private static List<Object> givings(GameServer s, State st, long userId) {
        Map<Long, Map<String, Object>> out = new java.util.LinkedHashMap<>();
        for (State.Doll d : st.dollsOf(userId, "GA")) {
            Map<String, Object> g = out.computeIfAbsent(d.presentationId, id -> map("lvUserPresentationId", id, "created", d.updated,
                    "imgUrl", s.page("donate-" + id), "status", receiveBy(d.updated).compareTo(State.now()) < 0 ? "2" : "0", "toys", new ArrayList<>()));
            State.Toy t = st.toys.get(d.toyId);
            ((List<Object>) g.get("toys")).add(map("created", d.created, "toyName", t.name, "toyPictureUrl", t.picture, "num", 1, "toySkuDTOList", List.of()));
        }
        return new ArrayList<>(out.values());
    }

    /** The last time a giving made at the time given can be received. */
    private static String receiveBy(String given) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return java.time.LocalDateTime.parse(given, f).plusDays(RECEIVE_DAYS).format(f);
    }

    private static Object waybill(State st, State.Waybill w) {
        List<Object> toys = new ArrayList<>();
        for (State.Doll d : st.dolls)
            if (d.waybillId != null && d.waybillId == w.id) {
                State.Toy t = st.toys.get(d.toyId);
                toys.add(map("created", d.created, "toyName", t.name, "toyPictureUrl", t.picture, "num", 1, "toySkuDTOList", List.of()));
            }
        return map("toys", toys, "address", w.address, "created", w.created, "logisticsCompany", w.company, "logisticsNo", w.logisticsNo,
                "lvExpressWaybillId", w.id, "orderNo", w.orderNo, "phone", w.phone, "receiver", w.receiver, "status", w.status, "num", toys.size());
    }

    private static Object nsh(State st, State.Waybill w) {
        List<Object> toys = new ArrayList<>();
        for (State.Doll d : st.dolls)
            if (d.waybillId != null && d.waybillId == w.id) {
                State.Toy t = st.toys.get(d.toyId);
                toys.add(map("lvToyId", t.id, "num", 1, "toyName", t.name, "toyPictureUrl", t.picture, "toySkuDTOList", List.of()));
            }
        return map("acceptStation", w.traces.get(0)[1], "address", w.address, "changeAddress", false, "changeAddressUrl", "",
                "created", w.created, "logisticState", "SH".equals(w.status) ? 1 : null, "logisticsCompany", w.company,
                "logisticsNo", w.logisticsNo, "lvExpressWaybillId", w.id, "orderNo", w.orderNo, "phone", w.phone,
                "receiver", w.receiver, "status", w.status, "toys", toys);
    }

    private static State.Waybill waybillOf(State st, GameServer.Req r) {
        State.Waybill w = st.waybills.get(r.lng("lvExpressWaybillId", 0));
        if (w == null || w.userId != r.user.id) throw new GameServer.Refusal(1, "No such waybill");
        return w;
    }

    private static List<Object> traces(State.Waybill w) {
        List<Object> out = new ArrayList<>();
        for (String[] t : w.traces)
            out.add(map("acceptStation", t[1], "date", t[0].substring(0, 10), "time", t[0].substring(11), "status", t[2]));
        return out;
    }

    private static List<Object> addresses(State st, State.User u) {
        List<Object> out = new ArrayList<>();
        for (State.Address a : st.addressesOf(u.id)) out.add(address(a));
        return out;
    }

    private static Object address(State.Address a) {
        return map("address", a.address, "countyName", regionName(a.districtId), "created", a.created, "description", "",
                "isdefault", a.isdefault, "location", regionName(a.provinceId) + " " + regionName(a.cityId) + " " + regionName(a.districtId),
                "lvCityId", a.cityId, "lvDistrictId", a.districtId, "lvProvinceId", a.provinceId, "lvTownId", a.townId,
                "lvUserAddressId", a.id, "lvUserId", String.valueOf(a.userId), "phone", a.phone, "receiver", a.receiver,
                "updated", a.created, "isSecleted", false);
    }

    private static String regionName(long id) {
        for (Object[] g : REGIONS) if ((Long) g[0] == id) return (String) g[2];
        return "";
    }

    /** One level of regions in the shape of that level's bean (Province, City, County, Street). */
    private static List<Object> regions(long parent, String idKey, String nameKey) {
        List<Object> out = new ArrayList<>();
        for (Object[] g : REGIONS) if ((Long) g[1] == parent) out.add(map(idKey, g[0], nameKey, g[2]));
        return out;
    }
}

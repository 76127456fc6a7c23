// Part of the game-server stand-in (see GameServer): the two websockets the app opens, on one loopback
// port. /roomstatus: room-list status (type 0 heartbeat, 1 room free, 2 room busy, data {lvRoomId}).
// /game?lvRoomId=..: the game room (IN on connect; PU start -> PRR or queue LI; CO move / C catch -> RE;
// HE heartbeat; CH chat -> BO; IG, ST to the room), computed from State.
package gameserver;

import static gameserver.GameServer.map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class GameSockets extends WebSocketServer {

    static final int GAME_SECONDS = 30;
    /** Seconds the result dialogs keep the machine for the player before it is freed. */
    static final int HOLD_SECONDS = 10;

    private static class Peer {
        boolean status;
        long roomId;
        State.User user;
    }

    private final State st;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    private GameSockets(State st) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.st = st;
    }

    static GameSockets start(GameServer s) {
        GameSockets g = new GameSockets(s.state());
        g.setReuseAddr(true);
        g.start();
        try {
            g.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return g;
    }

    String statusUri(String token) {
        return "ws://127.0.0.1:" + getPort() + "/roomstatus?token=" + token;
    }

    String gameUri(long roomId, String token) {
        return "ws://127.0.0.1:" + getPort() + "/game?lvRoomId=" + roomId + "&token=" + token;
    }

    void shutdown() {
        timer.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(conn.getResourceDescriptor());
        Map<String, String> q = new HashMap<>();
        if (uri.getRawQuery() != null)
            for (String kv : uri.getRawQuery().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), kv.substring(i + 1));
            }
        Peer p = new Peer();
        synchronized (st) {
            p.user = st.userByToken(q.get("token"));
            p.status = "/roomstatus".equals(uri.getPath());
            if (p.user == null || (!p.status && !"/game".equals(uri.getPath()))) {
                conn.close(1008, "not signed in");
                return;
            }
            conn.setAttachment(p);
            if (p.status) return;
            try {
                p.roomId = Long.parseLong(q.get("lvRoomId"));
            } catch (Exception e) {
                p.roomId = -1;
            }
            State.Room room = st.rooms.get(p.roomId);
            if (room == null) {
                conn.close(1008, "no such room");
                return;
            }
            String status = room.playerId == null ? "ST" : room.playerId == p.user.id ? "ING" : "QU";
            Map<String, Object> data = lineUp(room);
            data.put("status", status);
            data.put("gameTime", room.playerId != null && room.playerId == p.user.id ? GAME_SECONDS : 0);
            data.put("coins", p.user.coins);
            send(conn, "IN", data);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Peer p = conn.getAttachment();
        if (p == null) return;
        JsonObject o;
        try {
            o = JsonParser.parseString(message).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        synchronized (st) {
            if (p.status) {
                if (o.has("type") && o.get("type").getAsInt() == 0) conn.send(GameServer.GSON.toJson(map("type", 0)));
                return;
            }
            String type = o.has("type") ? o.get("type").getAsString() : "";
            JsonObject data = o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
            State.Room room = st.rooms.get(p.roomId);
            switch (type) {
                case "HE":
                    send(conn, "HE", map("attach", data.has("attach") ? data.get("attach").getAsLong() : 0, "lvRoomId", p.roomId));
                    break;
                case "PU":
                    start(conn, p, room);
                    break;
                case "CO":
                    String dir = data.has("direction") ? data.get("direction").getAsString() : "";
                    if ("C".equals(dir) && room.game != null && room.game.userId == p.user.id) finish(room);
                    break;
                case "CH":
                    String text = data.has("message") ? data.get("message").getAsString() : "";
                    toRoom(room.id, map("type", "BO", "service", "chat", "data",
                            map("user", p.user.name, "headImg", p.user.headImg, "toyName", "", "message", text, "toyPicture", "")));
                    break;
                case "FREE":
                    room.queue.remove(p.user.id);
                    toRoom(room.id, map("type", "LI", "data", lineUp(room)));
                    break;
                default:
                    break;
            }
        }
    }

    /** PU: pays and starts a game, or queues the user while someone else plays. */
    private void start(WebSocket conn, Peer p, State.Room room) {
        if (room.playerId != null && room.playerId != p.user.id) {
            if (!room.queue.contains(p.user.id)) room.queue.add(p.user.id);
            send(conn, "PRR", map("status", "QU", "desc", "Queued", "gametime", 0));
            toRoom(room.id, map("type", "LI", "data", lineUp(room)));
            return;
        }
        if (room.playerId != null) return;
        if (!room.queue.isEmpty() && room.queue.get(0) != p.user.id) {
            if (!room.queue.contains(p.user.id)) room.queue.add(p.user.id);
            send(conn, "PRR", map("status", "QU", "desc", "Queued", "gametime", 0));
            toRoom(room.id, map("type", "LI", "data", lineUp(room)));
            return;
        }
        State.Play play = st.startGame(p.user, room);
        if (play == null) {
            send(conn, "PRR", map("status", "NM", "desc", "Not enough coins", "gametime", 0));
            return;
        }
        send(conn, "PRR", map("status", "SU", "desc", "", "gametime", GAME_SECONDS, "promiseCurrentCoins", 0, "promiseTotalCoins", 0));
        Map<String, Object> player = player(p.user, true);
        for (WebSocket c : getConnections()) {
            Peer o = c.getAttachment();
            if (o != null && !o.status && o.roomId == room.id && c != conn) send(c, "IG", player);
        }
        toStatus(2, room.id);
        final long playId = play.id;
        timer.schedule(() -> {
            synchronized (st) {
                if (room.game != null && room.game.id == playId) finish(room);
            }
        }, GAME_SECONDS + 5, TimeUnit.SECONDS);
    }

    /** The claw comes down: the result goes to the player, the room and the room list. */
    private void finish(State.Room room) {
        State.Play play = st.finishGame(room);
        State.User u = st.userById(play.userId);
        State.Toy t = st.toys.get(play.toyId);
        Map<String, Object> result = lineUp(room);
        result.putAll(map("status", "OC", "isCatch", play.caught, "isPromiseFinish", false, "isShare", play.caught,
                "toyName", t.name, "toyPictureUrl", t.picture, "lvToyId", t.id, "lvPlayRecordId", play.id,
                "lvUserCatchedToyId", play.dollId == null ? 0 : play.dollId, "lvUserComsumptionId", play.id,
                "coins", u.coins, "catchNum", play.caught ? 1 : 0, "gameTime", 0, "delayTime", HOLD_SECONDS, "tips", play.caught ? "Caught!" : "So close!"));
        for (WebSocket c : getConnections()) {
            Peer o = c.getAttachment();
            if (o != null && !o.status && o.roomId == room.id && o.user.id == u.id) send(c, "RE", result);
        }
        if (play.caught)
            toRoom(room.id, map("type", "BO", "service", "catched", "data",
                    map("user", u.name, "headImg", u.headImg, "toyName", t.name, "message", u.name + " caught " + t.name, "toyPicture", t.picture)));
        toRoom(room.id, map("type", "ST", "data", map("status", "ST", "timeout", "0")));
        toRoom(room.id, map("type", "LI", "data", lineUp(room)));
        toStatus(1, room.id);
    }

    private Map<String, Object> lineUp(State.Room room) {
        List<Object> list = new ArrayList<>();
        if (room.playerId != null) list.add(player(st.userById(room.playerId), true));
        for (long id : room.queue) list.add(player(st.userById(id), false));
        return map("lineUpList", list, "queueNum", room.queue.size());
    }

    private static Map<String, Object> player(State.User u, boolean playing) {
        return map("headImg", u.headImg, "status", playing ? "ING" : "QU", "name", u.name, "lvUserId", u.id, "isGame", playing);
    }

    private void toRoom(long roomId, Object msg) {
        String text = GameServer.GSON.toJson(msg);
        for (WebSocket c : getConnections()) {
            Peer o = c.getAttachment();
            if (o != null && !o.status && o.roomId == roomId && c.isOpen()) c.send(text);
        }
    }

    private void toStatus(int type, long roomId) {
        String text = GameServer.GSON.toJson(map("type", type, "data", map("lvRoomId", roomId)));
        for (WebSocket c : getConnections()) {
            Peer o = c.getAttachment();
            if (o != null && o.status && c.isOpen()) c.send(text);
        }
    }

    private static void send(WebSocket c, String type, Object data) {
        if (c.isOpen()) c.send(GameServer.GSON.toJson(map("type", type, "data", data)));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Peer p = conn.getAttachment();
        if (p == null || p.status) return;
        synchronized (st) {
            State.Room room = st.rooms.get(p.roomId);
            if (room != null && room.queue.remove(p.user.id)) toRoom(room.id, map("type", "LI", "data", lineUp(room)));
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }
}

/*
 * Holds one lazily created WebSocket client for room-list status. toggleConnect opens a connection
 * to a URL or, if a client exists, closes it. Once the socket opens, a timer sends a type-0
 * heartbeat every 15 seconds. Incoming JSON is parsed as SocketMessage: types 1 and 2 are posted
 * on the EventBus, and every non-heartbeat message is answered with a message carrying the same
 * type. On close the heartbeat stops and an optional callback runs.
 */
package cn.norletor.game.roomstatus;

import android.util.Log;

import cn.norletor.game.bean.SocketMessage;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.StringUtil;

import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class RoomListStatusWebSocket {

	private static final String tag = "RoomListStatusWebSocket";

	private static RoomListStatusWebSocket instance;

	private DollCatchClient client;

	private Runnable closeCallback;

	private Timer heartbeatTimer;

	private RoomListStatusWebSocket() {
	}

	/**
	 * Double-checked locking creates the singleton under the class lock the first time only.
	 */
	public static RoomListStatusWebSocket getInstance() {
		if (instance == null) {
			synchronized (RoomListStatusWebSocket.class) {
				if (instance == null) {
					instance = new RoomListStatusWebSocket();
				}
			}
		}
		return instance;
	}

	/**
	 * Works as a toggle. With a client present it only closes and clears it, so reconnecting takes
	 * a second call with a URL. An empty or unparsable URL leaves no client.
	 */
	public void toggleConnect(String url) {
		Log.i(tag, "ws connect....");
		if (client != null) {
			client.close();
			client = null;
			return;
		}
		if (StringUtil.isEmpty(url)) {
			return;
		}
		URI uri = null;
		try {
			uri = new URI(url);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return;
		}
		client = new DollCatchClient(uri);
		// Java-WebSocket's connect() returns before the handshake finishes; onOpen reports success
		// later.
		client.connect();
	}

	public boolean isConnected() {
		// False both before the first connect and while the handshake is still pending.
		return client != null && client.isOpen();
	}

	public void setCloseCallback(Runnable runnable) {
		// The callback runs on the socket's thread from onClose, not from onError.
		closeCallback = runnable;
	}

	/**
	 * ws client
	 */
	private class DollCatchClient extends WebSocketClient {

		public DollCatchClient(URI serverUri) {
			super(serverUri);
		}

		private void sendMessage(String msg) {
			// When the socket is not open the message is only logged and dropped.
			if (this.isOpen()) {
				try {
					this.send(msg);
				} catch (final Exception e) {
					Logger.info("sendMessage : " + e.getMessage());
					e.printStackTrace();
				}
			} else {
				Logger.info("no connection!!开始重连!!");
			}
		}

		@Override
		public void onClose(int code, String reason, boolean remote) {
			Logger.infoFormatted("onClose {} {}", code, reason);
			if (heartbeatTimer != null) {
				heartbeatTimer.cancel();
			}
			if (closeCallback != null) {
				closeCallback.run();
			}
		}

		@Override
		public void onError(Exception ex) {
			Logger.errorFormatted("onError {}", ex.getMessage());
			ex.printStackTrace();
			// Errors stop the heartbeat, but the close callback fires only if onClose follows.
			if (heartbeatTimer != null) {
				heartbeatTimer.cancel();
			}
		}

		@Override
		public void onMessage(String message) {
			Logger.infoFormatted("onMessage {}", message);
			try {
				Gson gson = new Gson();
				SocketMessage data = gson.fromJson(message, SocketMessage.class);
				int type = data.getType();
				switch (type) {
					// Heartbeat echoes return early, so they are never acknowledged and no
					// ping-pong loop starts.
					case 0:  // 心跳
						return;
					case 1:
						EventBus.getDefault().post(data);
						break;
					case 2:
						EventBus.getDefault().post(data);
						break;
					default:
						break;
				}
				// Acknowledges by type: a type-2 message is posted, then {"type":2} is sent back.
				// Unknown types are acknowledged too.
				SocketMessage msg = new SocketMessage();
				msg.setType(type);
				sendMessage(gson.toJson(msg));
			} catch (Exception e ) {
				e.printStackTrace();
			}
		}

		@Override
		public void onOpen(ServerHandshake handshake) {
			Logger.info("连接成功");
			// 发送心跳
			if (heartbeatTimer != null) {
				heartbeatTimer.cancel();
			}
			heartbeatTimer = new Timer();
			// The first heartbeat goes 1000 ms after opening, then one every 15000 ms.
			heartbeatTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					Logger.info("发送心跳");
					SocketMessage msg = new SocketMessage();
					msg.setType(0);
					sendMessage(new Gson().toJson(msg));
				}
			}, 1000, 15000);
		}
	}
}

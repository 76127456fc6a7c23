// Part of the game-server stand-in (see GameServer): the rooms' camera endpoint on a loopback UDP port.
// Answers the app's UdpRequest packets (cmd int, seq long, camera id int, 20-byte token) with UdpResponse
// packets (cmd, seq, id, status int): connect, heartbeat and disconnect are acknowledged with status 0 for
// a known camera and a token from getAccessToken, 4001 for an unknown token, 2 for an unknown camera.
// It sends no picture data.
package gameserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

class CameraUdp implements Runnable {

    static final int TOKEN_EXPIRE = 4001;
    static final int VIDEO_NOT_FOUND = 2;

    private final State st;
    private final DatagramSocket socket;

    private CameraUdp(State st) throws IOException {
        this.st = st;
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    static CameraUdp start(State st) throws IOException {
        CameraUdp c = new CameraUdp(st);
        Thread t = new Thread(c, "camera-udp");
        t.setDaemon(true);
        t.start();
        return c;
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        socket.close();
    }

    @Override
    public void run() {
        byte[] buf = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                if (in.getLength() < 36) continue;
                ByteBuffer b = ByteBuffer.wrap(in.getData(), in.getOffset(), in.getLength());
                int cmd = b.getInt();
                long seq = b.getLong();
                int id = b.getInt();
                byte[] token = new byte[20];
                b.get(token);
                int status;
                synchronized (st) {
                    status = !st.udpTokens.contains(new String(token, StandardCharsets.UTF_8)) ? TOKEN_EXPIRE
                            : knownCamera(id) ? 0 : VIDEO_NOT_FOUND;
                }
                ByteBuffer out = ByteBuffer.allocate(20);
                out.putInt(cmd).putLong(seq).putInt(id).putInt(status);
                socket.send(new DatagramPacket(out.array(), 20, in.getSocketAddress()));
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private boolean knownCamera(int id) {
        for (State.Room r : st.rooms.values())
            for (State.Camera c : r.cameras) if (c.id == id) return true;
        return false;
    }
}

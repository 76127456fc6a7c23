// Part of the game-server stand-in (see GameServer): the rooms' camera endpoint on a loopback UDP port.
// Answers the app's UdpRequest packets (cmd int, seq long, camera id int, 20-byte token) with UdpResponse
// packets (cmd, seq, id, status int): connect, heartbeat and disconnect are acknowledged with status 0 for
// a known camera and a token from getAccessToken, 4001 for an unknown token, 2 for an unknown camera.
// After an acknowledged connect it sends that client a short stream of frames from the camera, until the
// client disconnects, connects again or switches camera: a key frame, then a few others, FRAME_GAP_MS
// apart. A camera is a device, so the frames are made-up bytes in H.264's NAL framing, not a picture:
// each NAL unit is the start code 00 00 00 01, its header byte (0x67 SPS, 0x68 PPS, 0x65 IDR slice,
// 0x41 other slice) and the camera id and frame number (ints). A key frame is SPS, PPS and IDR slice.
// Each frame goes in one packet of cmd 4 (video data end) whose seq is the camera's running frame
// number << 32 | packet count 1 << 16 | packet index 0.
package gameserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class CameraUdp implements Runnable {

    static final int TOKEN_EXPIRE = 4001;
    static final int VIDEO_NOT_FOUND = 2;
    static final int FRAMES = 5;
    static final long FRAME_GAP_MS = 60;

    private final State st;
    private final DatagramSocket socket;
    /** The stream each client watches now: a new connect replaces it, a disconnect of its camera ends it. */
    private final Map<SocketAddress, int[]> streams = new ConcurrentHashMap<>();
    /** Each camera's last frame number. */
    private final Map<Integer, Integer> frameNumbers = new HashMap<>();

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
                if (status == 0 && cmd == 1) {
                    SocketAddress to = in.getSocketAddress();
                    int[] stream = {id};
                    streams.put(to, stream);
                    Thread t = new Thread(() -> stream(to, stream), "camera-frames");
                    t.setDaemon(true);
                    t.start();
                } else if (status == 0 && cmd == 2) {
                    streams.computeIfPresent(in.getSocketAddress(), (to, stream) -> stream[0] == id ? null : stream);
                }
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private void stream(SocketAddress to, int[] stream) {
        int camera = stream[0];
        for (int i = 0; i < FRAMES && streams.get(to) == stream; i++) {
            int frame;
            synchronized (frameNumbers) {
                frame = frameNumbers.merge(camera, 1, Integer::sum);
            }
            byte[] types = i == 0 ? new byte[]{0x67, 0x68, 0x65} : new byte[]{0x41};
            ByteBuffer out = ByteBuffer.allocate(20 + types.length * 13);
            out.putInt(4).putLong((long) frame << 32 | 1 << 16).putInt(camera).putInt(0);
            for (byte type : types) out.putInt(1).put(type).putInt(camera).putInt(frame);
            try {
                socket.send(new DatagramPacket(out.array(), out.capacity(), to));
                Thread.sleep(FRAME_GAP_MS);
            } catch (IOException | InterruptedException e) {
                return;
            }
        }
    }

    private boolean knownCamera(int id) {
        for (State.Room r : st.rooms.values())
            for (State.Camera c : r.cameras) if (c.id == id) return true;
        return false;
    }
}

/*
 * Carries a request to connect a camera's video over UDP: the handler for incoming frames, camera
 * id, host, port and the command to send. UdpClient receives it from the EventBus. Only cmd can
 * change, so a stored event can be resent with command 1 on reconnect.
 */
package cn.norletor.game.udp;

public class ConnectVideoEvent {

    private final UdpPacketHandler udpPacketHandler;

    private final Integer lvRoomCameraId;

    private final String host;

    private final Integer port;

    private int cmd;

    public ConnectVideoEvent(UdpPacketHandler udpPacketHandler, Integer lvRoomCameraId, String host, Integer port, int cmd) {
        this.udpPacketHandler = udpPacketHandler;
        this.lvRoomCameraId = lvRoomCameraId;
        this.host = host;
        this.port = port;
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }

    public String getHost() {
        return host;
    }

    public Integer getLvRoomCameraId() {
        return lvRoomCameraId;
    }

    public Integer getPort() {
        return port;
    }

    public UdpPacketHandler getUdpPacketHandler() {
        return udpPacketHandler;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}

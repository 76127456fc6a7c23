/*
 * Callback through which UdpClientHandler delivers video responses for the bound camera.
 */
package cn.norletor.game.udp;

public interface UdpPacketHandler {

    void handler(UdpResponse response);

}

/*
 * Redirect reply naming a new host and port; port reads 0 if absent.
 */
package cn.norletor.game.udp;

/**
 * 摄像头连接的重定向应答：改连到 host:port
 */
public class UdpResponseRedirect {

    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}

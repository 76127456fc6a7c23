package cn.norletor.game.udp;

public interface UdpCmd {

    int CMD_HEARTBEAT = 0;  // 心跳

    int CMD_CONNECT = 1; // 连接

    int CMD_UN_CONNECT = 2; // 断开连接

    int CMD_VIDEO_DATA = 3; // 图像数据

    int CMD_VIDEO_DATA_END = 4; // 图像包结束标志

    int CMD_REDIRECT_TO_FIXED = 5; // 重定向到指定编号

    int CMD_REDIRECT_TO_DEF = 6;

}

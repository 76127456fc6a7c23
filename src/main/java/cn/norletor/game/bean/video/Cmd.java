package cn.norletor.game.bean.video;

/**
 * 视频 websocket 的文本指令，action "1" 时 data 为新的视频地址
 */
public class Cmd {

    private String action;
    private Object data;

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}

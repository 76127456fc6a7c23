package cn.norletor.game.bean;

/**
 * 房间服务消息（type "OS"），service 为 "callRoom" 时呼叫客服
 */
public class OsBean {

    private String service;

    public String getService() {
        return service;
    }
}

package cn.norletor.game.bean;

/**
 * 分享成功后领币的返回；能解析即表示领取成功，内容不读取
 */
public class ShareLiveBean {
}

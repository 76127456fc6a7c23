package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYStringCallback;

/**
 * 登录Model接口
 */

public interface ILoginModel {


    /**
     * 获取验证码
     */
    void fetchLoginCaptcha(SYStringCallback callback);


    /**
     * 账号登录
     */
    void loginByPassword(String account, String password, SYStringCallback callback);


    /**
     * 刷新token
     */
    void refreshToken(SYStringCallback callback);

    /**
     * 注销
     */
    void logout(SYStringCallback callback);


    /**
     * 注册
     */
    void registerAccount(String account,String password, String captcha, SYStringCallback callback);
}

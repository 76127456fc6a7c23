/*
 * Turns a request failure into a short Chinese message and shows it as a toast using the
 * application context. The catch clauses are tried in order: JSON parse errors, missing host or
 * refused connection, timeouts, other runtime exceptions with their message, and anything else.
 */
package cn.norletor.game.utils.net;

import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetworkExceptionToast {
    public static void showError(Throwable e) {

        // The default network message is kept for UnknownHostException and ConnectException,
        // because that clause does not change msg.
        String msg = "网络错误，请检查网络设置";

        try {
            // Rethrowing lets the catch order pick by type. JsonSyntaxException is a
            // RuntimeException, so it has to be caught before the RuntimeException clause or it
            // would get the generic message.
            throw e;
        } catch (JsonSyntaxException jse) {
            msg = "系统错误(JSE0.1)";
        } catch (UnknownHostException |ConnectException uhe) {
            // 无网络连接异常
        } catch (SocketTimeoutException e1) {
            msg = "连接超时，请检查网络设置";
        } catch (RuntimeException re) {
            re.printStackTrace();
            msg = "请求出错:" + re.getMessage();
            Logger.infoFormatted("请求出错:{}", re.getMessage());
        } catch (Throwable ex) {
            msg = "未知错误(0.0.1):" + ex.getMessage();
            // 未知异常
        }
        // 上面所有的错误都显示提示
        ToastUtils.showToast(UIUtils.getAppContext(), msg);
    }
}

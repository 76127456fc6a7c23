/*
 * Subclasses JCommonService unchanged, giving the app its own service type.
 */
package cn.norletor.game.receiver;

import cn.jpush.android.service.JCommonService;

public class CustomJCommonService extends JCommonService {
}

/*
 * Two share modes, each tagged with a private string value given at declaration.
 */
package cn.norletor.game.view.dialog;

public enum  ShareLive {
    SINGLE_SHARE("normalShare"),
    MUTIPLE_SHARE("mutipleShare");

    private String shareStr;

    ShareLive(String shareStr){
        this.shareStr = shareStr;
    }
}

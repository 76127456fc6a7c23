/*
 * Serializable pair of a package name and a url, set through the only constructor and replaceable
 * later through setters.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

public class NewApkModel implements Serializable {


    /**
     * Fixed value, so serialized instances stay readable after compatible edits to the class;
     * changing it makes previously written data fail to load.
     */
    private static final long serialVersionUID = 2072893447591548402L;
    /**
     * 包名
     */
    private String packageName;
    /**
     * 下载地址
     */
    private  String url;

    public NewApkModel(String packageName, String url) {
        this.packageName = packageName;
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

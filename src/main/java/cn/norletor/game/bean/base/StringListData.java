/*
 * Wraps a single list of strings, which is null when absent from the response.
 */
package cn.norletor.game.bean.base;

import java.util.List;

/**
 * 字符串列表（如弹幕快捷语）
 */
public class StringListData {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}

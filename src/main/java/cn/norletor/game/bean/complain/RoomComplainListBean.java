/*
 * Complaint options passed through an Intent. Both the outer class and OptionsBean are
 * Serializable, since every object in the graph must be serializable for the extra.
 */
package cn.norletor.game.bean.complain;

import java.io.Serializable;
import java.util.List;

/**
 * 申诉的问题选项，经 Intent 传给 ComplainActivity
 */
public class RoomComplainListBean implements Serializable {

    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean implements Serializable {

        private String name;
        private String description;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}

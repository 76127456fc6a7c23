/*
 * Holds one page of a listing: paging numbers, times and total counters, and a list of ItemsBean
 * entries, each with a title, an int value and a created string. It extends BaseBean, so it also
 * carries whatever that class declares.
 */
package cn.norletor.game.bean;

import java.util.List;

public class UserIntegralInfo extends BaseBean {

    /**
     * page, maxPage, offset and pageSize are stored as set; no method derives offset from page and
     * pageSize or checks page against maxPage.
     */
    private int page;
    private int maxPage;
    private int offset;
    private int pageSize;
    private int times;
    private int total;
    private List<ItemsBean> items;

    /**
     * Returns the stored list itself, or null if setItems was never called.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTimes() {
        return times;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ItemsBean {

        private String title;
        private int integral;
        /**
         * A raw string; entries are not sorted or parsed by it here.
         */
        private String created;

        public String getCreated() {
            return created;
        }

        public int getIntegral() {
            return integral;
        }

        public String getTitle() {
            return title;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

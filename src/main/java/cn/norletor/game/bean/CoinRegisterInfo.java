/*
 * Extends BaseBean with one page of ItemsBean records plus the counters maxPage, offset, page,
 * pageSize, times and total. Each setter stores its value as given; nothing here derives maxPage
 * or offset from page, pageSize or total, so keeping those numbers consistent is left to whoever
 * fills the object.
 */
package cn.norletor.game.bean;

import java.math.BigDecimal;
import java.util.List;

public class CoinRegisterInfo extends BaseBean {

    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<ItemsBean> items;
    /**
     * All counters are ints that default to 0, so an unset page count reads as 0.
     */
    private int maxPage;
    private int offset;
    private int page;
    private int pageSize;
    private int times;
    private int total;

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

    /**
     * Static nested record for one list entry; it holds no link back to the page that contains it.
     */
    public static class ItemsBean {

        private int coins;
        /**
         * date, paymentDate and updated are plain strings with no parsing, so their format and
         * ordering follow whatever text was set.
         */
        private String date;
        private String number;
        private String paymentDate;
        private String title;
        /**
         * BigDecimal keeps the amount exact; compare with compareTo, as equals also checks scale.
         */
        private BigDecimal totalFee;
        /**
         * A bare int with no named constants here, defaulting to 0.
         */
        private int type;
        private String updated;

        public int getCoins() {
            return coins;
        }

        public String getDate() {
            return date;
        }

        public String getNumber() {
            return number;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getTitle() {
            return title;
        }

        public BigDecimal getTotalFee() {
            return totalFee;
        }

        public int getType() {
            return type;
        }

        public String getUpdated() {
            return updated;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalFee(BigDecimal totalFee) {
            this.totalFee = totalFee;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
    }
}

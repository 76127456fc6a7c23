/*
 * Formats an amount in cents (fen) as a decimal string with no trailing zeros, optionally prefixed
 * with the ￥ sign.
 */
package cn.norletor.game.ui.adapter;

public class LongPriceUtil {

    public static String formatPrice(long price) {
        return formatPriceWithSymbol(price, false);
    }

    /**
     * 全局方法单位以分为单位
     */
    public static String formatPriceWithSymbol(long price, boolean symbol) {
        String symbolStr = symbol ? "￥" : "";
        // Examples: 5 gives "0.05", 50 gives "0.5", 55 gives "0.55", 300 gives "3", 1230 gives
        // "12.3" and 1234 gives "12.34".
        if (price == 0L) {
            return symbolStr + "0";
        } else if (price < 10L) {
            return symbolStr + "0.0" + price;
        } else if (price < 100L) {
            return symbolStr + "0." + (price % 10L == 0L ? price / 10L : price);
        } else if (price % 100L == 0L) {
            return symbolStr + (price / 100L);
        } else if (price % 10L == 0L) {
            return symbolStr + (price / 10L / 10L) + "." + (price / 10L % 10L);
        } else {
            return symbolStr + (price / 100L) + "." + (price % 100L / 10L) + (price % 10L);
        }
    }
}

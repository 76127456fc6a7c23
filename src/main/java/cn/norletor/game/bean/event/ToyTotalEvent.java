/*
 * Carries one int toy total, fixed at construction because the field is final.
 */
package cn.norletor.game.bean.event;

public class ToyTotalEvent {

    private final int mToyTotal;

    public ToyTotalEvent(int toyTotal) {
        this.mToyTotal = toyTotal;
    }

    public int getToyTotal() {
        return mToyTotal;
    }
}

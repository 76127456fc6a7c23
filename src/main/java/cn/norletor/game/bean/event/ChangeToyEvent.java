/*
 * Carries one toy id, fixed at construction because the field is final; the boxed Long may be
 * null.
 */
package cn.norletor.game.bean.event;

public class ChangeToyEvent {
    private final Long lvToyId;

    public ChangeToyEvent(Long lvToyId) {
        this.lvToyId = lvToyId;
    }

    public Long getLvToyId() {
        return lvToyId;
    }
}

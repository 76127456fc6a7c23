/*
 * Wraps a list of CatchToy entries under the name catchMessage; the list is null until set.
 */
package cn.norletor.game.bean;

import java.util.List;

public class CatchToyList {
    private List<CatchToy> catchMessage;

    public List<CatchToy> getCatchMessage() {
        return catchMessage;
    }

    public void setCatchMessage(List<CatchToy> catchMessage) {
        this.catchMessage = catchMessage;
    }
}

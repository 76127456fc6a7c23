/*
 * An empty marker class with no fields, so its own type is the whole message.
 */
package cn.norletor.game.bean.event;

public class ChangeToyShowEvent {
}

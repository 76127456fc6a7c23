/*
 * Interface that declares no methods or constants.
 */
package cn.norletor.game.utils;

public interface WebSocketType {
}

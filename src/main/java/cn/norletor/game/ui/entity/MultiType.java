/*
 * Declares an empty interface with no methods.
 */
package cn.norletor.game.ui.entity;

public interface MultiType {
}

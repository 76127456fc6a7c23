/*
 * Declares an empty abstract class with no members or behaviour.
 */
package cn.norletor.game.ui.activity;

public abstract class ActivityPlaceholder {
}

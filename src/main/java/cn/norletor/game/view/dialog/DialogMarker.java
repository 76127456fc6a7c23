/*
 * Declares an empty abstract class with no fields or methods.
 */
package cn.norletor.game.view.dialog;

public abstract class DialogMarker {
}

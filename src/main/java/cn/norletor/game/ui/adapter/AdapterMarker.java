/*
 * Declares an empty abstract type with no fields or methods of its own.
 */
package cn.norletor.game.ui.adapter;

public abstract class AdapterMarker {
}

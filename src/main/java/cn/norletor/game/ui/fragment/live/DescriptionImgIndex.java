/*
 * Declares an empty public class with no fields or methods.
 */
package cn.norletor.game.ui.fragment.live;

public class DescriptionImgIndex {
}

/*
 * Declares an empty class with no members or behavior.
 */
package cn.norletor.game.ui.viewholder;

public class ShareAndSavePopup {
}

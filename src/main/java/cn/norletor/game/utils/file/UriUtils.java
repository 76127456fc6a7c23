/*
 * Empty class with no fields or methods, so it provides no behavior.
 */
package cn.norletor.game.utils.file;

public class UriUtils {
}

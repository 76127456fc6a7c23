/*
 * An empty class with no fields or methods.
 */
package cn.norletor.game.utils;

public class FrescoUtils {
}

/*
 * Empty class: it declares no fields or methods.
 */
package cn.norletor.game.utils;

public class Volley {
}

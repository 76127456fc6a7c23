/*
 * Empty class with no fields or methods, so it holds no state.
 */
package cn.norletor.game.utils.exception;

public class ExceptionData {
}

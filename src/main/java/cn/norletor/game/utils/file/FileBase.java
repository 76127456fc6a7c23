/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package cn.norletor.game.utils.file;

public abstract class FileBase {
}

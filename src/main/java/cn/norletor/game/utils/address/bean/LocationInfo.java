/*
 * Empty class with no fields or methods, so it carries no data.
 */
package cn.norletor.game.utils.address.bean;

public class LocationInfo {
}

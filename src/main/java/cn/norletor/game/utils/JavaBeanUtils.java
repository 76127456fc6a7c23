package cn.norletor.game.utils;

public class JavaBeanUtils {
}

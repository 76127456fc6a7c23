package cn.norletor.game.utils;

@Deprecated
public class DEBUG {}

package cn.norletor.game;

public final class BuildConfig {
}

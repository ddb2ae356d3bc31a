package yogi.corpo.natureframephotoeditor.multiphotos;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}

package com.zhihu.matisse.engine.impl;

/**
 * Stand-in for Matisse's Glide image engine (the library is not served). The stand-in picker shows
 * no thumbnails, so it loads nothing.
 */
public class GlideEngine {
}

/*
 * Stand-in for Matisse's ImageEngine: the image loader a selection screen uses for thumbnails.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}

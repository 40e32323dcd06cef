/*
 * Stand-in for Matisse's GlideEngine: the Glide image loader choice. The stand-in selection runs
 * in the system's document picker, which draws its own thumbnails.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}

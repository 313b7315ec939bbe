/*
 * A callback that paints onto a canvas at a given progress and size.
 */
package ru.telrevik.findcat.ui.views;

import android.graphics.Canvas;

public interface Drawer {
  void onDraw(Canvas canvas, float progress, int width,int height);
}

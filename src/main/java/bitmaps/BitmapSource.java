package bitmaps;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps of a size and config and takes them back when they are no longer drawn.
 */
public interface BitmapSource {
    Bitmap get(int width, int height, Bitmap.Config config);

    /** Like get, but the pixels may hold anything. */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}

package app.icon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import app.launcher.AppEntry;

import com.prisafen.launcher.ui.widget.AppIconView;

/**
 * Mode 1, run on the icon pool: loads the icon file of id and shows it on the main thread if the
 * view's cell still shows that app.
 */
public final class CachedIconLoader implements Runnable {
    public final IconCache cache;
    public final String id;
    public final ImageView imageView;
    public final int mode;

    public CachedIconLoader(IconCache cache, String id, ImageView imageView, int mode) {
        this.cache = cache;
        this.id = id;
        this.imageView = imageView;
        this.mode = mode;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapFactory.decodeFile(cache.getIconPath(id));
        if (bitmap == null) {
            return;
        }
        imageView.post(() -> {
            View cell = (View) imageView.getParent();
            while (cell != null && !(cell instanceof AppIconView)) {
                cell = cell.getParent() instanceof View ? (View) cell.getParent() : null;
            }
            AppEntry shown = cell == null ? null : ((AppIconView) cell).getData();
            if (shown != null && id.equals(shown.entryId)) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}

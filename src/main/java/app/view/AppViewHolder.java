package app.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisafen.launcher.ui.widget.AppIconView;

/**
 * Holds one app cell. A click goes to the listener; a long press stores the entry and returns
 * false, so the recycler's context menu opens.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final AppIconView iconView;
    public final AppItemListener listener;

    public AppViewHolder(View view, AppItemListener listener) {
        super(view);
        this.iconView = (AppIconView) view;
        this.listener = listener;
        view.setOnClickListener(v -> listener.onItemClick(v, iconView.getData()));
        view.setOnLongClickListener(v -> {
            listener.setContextItem(v, iconView.getData());
            return false;
        });
    }
}

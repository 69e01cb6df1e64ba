package app.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings2.ClickDispatcher;

import com.prisafen.launcher.ui.widget.AppIconView;

/**
 * Holds one app cell. A click on a bound cell goes to the listener (ClickDispatcher case 1); a long press stores the entry and returns
 * false, so the recycler's context menu opens.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final AppIconView iconView;
    public final AppItemListener listener;

    public AppViewHolder(View view, AppItemListener listener) {
        super(view);
        this.iconView = (AppIconView) view;
        this.listener = listener;
        view.setOnClickListener(new ClickDispatcher(this, 1));
        view.setOnLongClickListener(v -> {
            listener.setContextItem(v, iconView.getData());
            return false;
        });
    }
}

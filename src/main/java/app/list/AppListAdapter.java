/*
 * Shows launcher entries in a fast-scroll RecyclerView. updateItems takes new data under lock: it
 * reads display prefs, filters the id-to-entry map with filterVisible, and sorts with a freshly
 * reset comparator. It then diffs against the current list, records boundScale and boundAt, swaps
 * the contents and notifies the view. onBindViewHolder binds each row with createViewOptions and
 * starts loadIcon, and getSectionName gives the fast-scroll bubble text for the current sort
 * option. Subclasses change behaviour by overriding createViewOptions, calculateDiff, loadIcon,
 * resetSortOrder and setItems.
 */
package app.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import app.icon.CachedIconLoader;
import app.icon.IconCache;
import app.launcher.AppEntry;
import app.launcher.AppInfo;
import prefs.LauncherPrefs;
import app.view.AppItemListener;
import app.view.AppViewHolder;
import app.view.ViewOptions;
import appsort.AppComparator;
import appsort.FavoritePlacement;


// #region AppListAdapter

public class AppListAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * Every read or write of items by getSectionName and updateItems holds lock. getItemCount and
     * onBindViewHolder read it without the lock.
     */
    public final Context context;
    public final int layoutRes;
    public final AppItemListener listener;
    /**
     * When true, updateItems dispatches the computed diff as fine-grained notifications; when
     * false it calls notifyDataSetChanged and the diff result is not applied.
     */
    public final boolean notifyDiff;
    /**
     * Last full map passed to updateItems, id to entry, including the removed and hidden entries
     * that filterVisible keeps out of items.
     */
    public final HashMap itemsById;
    /**
     * The sorted, filtered entries actually shown; final, so setItems refills this same list
     * object rather than replacing it.
     */
    public final ArrayList items;
    public final ReentrantLock lock;

    /**
     * Used by getSectionName for the two date sort options; rebuilt on each updateItems call.
     */
    public DateFormat dateFormat;

    public AppComparator comparator;
    /**
     * Icon scale read from prefs in updateItems; AppDiffCallback compares it with boundScale to
     * decide whether every row must be rebound.
     */
    public float scale;
    public boolean showLabel;
    /** Scale and time of the last diff, so the next one rebinds rows drawn before a change. */
    public float boundScale;
    public long boundAt;
    /**
     * Whether filterVisible keeps entries flagged hidden; removed entries are dropped either way.
     */
    public boolean showHidden;

//* * *  Methods  * * *//

    @Override
    public String getSectionName(int position) {
        // The lock is taken before the bounds check so the check and the get see the same list
        // that updateItems may be replacing.
        lock.lock();
        try {

            // Out-of-range positions, including any position on an empty list, give an empty
            // section instead of throwing.
            if (position < 0) {
                return "";
            }

            if (position >= this.items.size()) {
                return "";
            }

            Object itemObj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(itemObj,
                    "items[position]"
            );
            AppEntry item = (AppEntry) itemObj;
            AppInfo appInfo = item.appInfo;
            String label = null;

            boolean isFavorite = item.appState.isFavorite();
            // Favorites get their own symbol section only when the comparator's placement is not
            // Default; otherwise they are labelled by the sort option like any other entry.
            boolean hasFavorite = !(comparator.favoritePlacement == FavoritePlacement.Default);

            if (isFavorite && hasFavorite) {
                return "\u2764";
            }

            // Ordinal 0 labels by the title's first character, 1 by first install time and 2 by
            // last update time; any other option leaves label null, which becomes an empty
            // section.
            switch (comparator.sortOption.ordinal()) {

                case 0: {
                    label = appInfo.getTitle();

                    // An empty title has no first character, so substring would fail; it gets an
                    // empty section.
                    if (label.length() == 0) {
                        return "";
                    }

                    // For example, a title "maps" yields "M" under the default locale.
                    label = label.substring(0, 1);
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    label = label.toUpperCase(locale);
                }
                break;

                case 1: {
                    PackageInfo info = appInfo.packageInfo;

                    // Entries without package info keep a null label and get an empty section.
                    if (info != null) {
                        label = this.dateFormat.format(new Date(
                                info.firstInstallTime
                        ));
                    }
                }
                break;

                case 2: {
                    PackageInfo info = appInfo.packageInfo;
                    if (info != null) {
                        label = this.dateFormat.format(new Date(
                                info.lastUpdateTime
                        ));
                    }
                }
                break;

            }

            return (label != null) ? label : "";
        } finally {
            lock.unlock();
        }
    }// getSectionName

    @Override
    public final int getItemCount() {
        return this.items.size();
    }// getItemCount

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;

        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        AppEntry item = (AppEntry) obj;

        // Taken through createViewOptions so a subclass can fix scale and label visibility
        // independently of the prefs.
        ViewOptions viewOptions = this.createViewOptions();
        Intrinsics.checkNotNullParameter(viewOptions, "viewOptions");

        viewHolder.iconView.setShowLabel(viewOptions.showLabel);
        viewHolder.iconView.setScale(viewOptions.scale);
        viewHolder.iconView.setData(item);
        ImageView imageView = viewHolder.iconView.getIconImageView();

        // Rows whose layout has no icon image view skip icon loading entirely.
        if (imageView != null) {
            this.loadIcon(item.entryId, imageView);
        }

    }// onBindViewHolder

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve against it.
        View view = inflater.inflate(this.layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026te(layout, parent, false)");

        AppItemListener listener = this.listener;
        AppViewHolder viewHolder = new AppViewHolder(view, listener);
        return viewHolder;
    }// onCreateViewHolder

    public final ArrayList filterVisible(HashMap input) {
        ArrayList result;

        result = new ArrayList();

        // HashMap iteration order is unspecified, so the result has to be sorted afterwards, as
        // updateItems does.
        for (AppEntry entry : (Collection<AppEntry>) input.values()) {

            boolean isRemoved = entry.appState.isRemoved();
            boolean isHidden = entry.appState.isHidden();

            // Removed entries are always dropped; hidden ones stay only while showHidden is set,
            // which updateItems reads from prefs just before calling this.
            if (!isRemoved && (!isHidden || this.showHidden)) {
                result.add(entry);
            }
        }
        return result;
    }// filterVisible

    public ViewOptions createViewOptions() {
        return new ViewOptions(this.scale, this.showLabel);
    }// createViewOptions

    /**
     * @param previousShowLabel label setting the current items were bound with
     */
    public DiffUtil.DiffResult calculateDiff(ArrayList items, boolean previousShowLabel) {
        // The old list is copied so the callback works on a snapshot that later setItems calls
        // cannot change. The callback also reads showLabel, scale, boundScale and boundAt live
        // from this adapter, so it must run before updateItems advances boundScale and boundAt.
        return DiffUtil.calculateDiff(
                new AppDiffCallback(
                        this.items.size(),
                        items.size(),
                        new ArrayList<>(this.items),
                        items,
                        previousShowLabel,
                        this,
                        App.instance.getApplicationIconManager()
                )
        );
    }// calculateDiff

    public void loadIcon(String id, ImageView imageView) {
        Intrinsics.checkNotNullParameter(id, "id");

        App app = App.instance;
        IconCache iconCache = app.getApplicationIconManager();

        // Cleared first so a recycled row never shows the previous entry's icon while the new one
        // loads.
        imageView.setImageDrawable(null);

        // A memory-cache hit is drawn at once through Glide, with disk caching, transformation and
        // cross-fade turned off.
        if (iconCache.mem.containsKey(id)) {

            Bitmap bitmap = (Bitmap) iconCache.mem.get(id);

            RequestManager requestManager = iconCache.requestManager;

            Class clazz = Drawable.class;
            RequestBuilder requestBuilder = requestManager.as(clazz);

            RequestBuilder thumbnail = requestBuilder.load(bitmap);
            DiskCacheStrategy options = DiskCacheStrategy.NONE;

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(options);
            RequestBuilder withOptions = thumbnail.apply(requestOptions);

            DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());

            Object requestOptions2 = withOptions.transition(transitionOptions).diskCacheStrategy(options);
            Object requestBuilder2 = ((RequestBuilder) requestOptions2).dontTransform();

            ((RequestBuilder) requestBuilder2).into(imageView);
        }

        // The background loader is queued on every call, hit or miss, with this image view as its
        // target.
        iconCache.pool.execute(new CachedIconLoader(iconCache, id, imageView, 1));
    }// loadIcon

    public void resetSortOrder() {
      this.comparator = new AppComparator(null, 7);
    }// resetSortOrder

    public void setItems(ArrayList newItems) {
        // updateItems calls this while holding lock, so getSectionName never sees the list half
        // refilled.
        this.items.clear();
        this.items.addAll(newItems);
    }// setItems

    public final void updateItems(HashMap newEntries) {

        Context context = this.context;

        this.lock.lock();
        try {
            this.scale = LauncherPrefs.getIconScale();
            // Captured before the new setting overwrites it, so the diff can tell whether label
            // visibility changed and then rebind every row.
            boolean prevShowLabel = this.showLabel;
            this.showLabel = LauncherPrefs.getShowLabels(context);
            this.showHidden = LauncherPrefs.getShowHiddenApps(context);

            Resources resources = context.getResources();
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String prefKey = context.getString(R.string.pref_key_show_fav_apps_on_top);
            Intrinsics.checkNotNullExpressionValue(prefKey, "context.getString(R.stri\u2026key_show_fav_apps_on_top)");
            boolean prefDefault = resources.getBoolean(R.bool.pref_default_show_fav_apps_on_top);
            boolean favOnTop = pref.getBoolean(prefKey, prefDefault);

            this.dateFormat = DateFormat.getDateTimeInstance();

            ArrayList newItems = this.filterVisible(newEntries);
            this.resetSortOrder();
            // resetSortOrder runs first so each update sorts with a fresh comparator of the
            // adapter's own kind.
            Collections.sort(newItems, this.comparator);

            // The time is taken before diffing, so an icon saved during the diff has a later
            // lastUpdate than boundAt and is still rebound on the next update.
            long diffedAt = System.currentTimeMillis();
            DiffUtil.DiffResult diff = this.calculateDiff(newItems, prevShowLabel);
            // Advanced only after the diff, because AppDiffCallback compares scale with boundScale
            // and icon times with boundAt. For example, a scale change from 1.0 to 1.2 makes every
            // row differ in this diff; the next diff sees boundScale 1.2 and no longer forces a
            // rebind.
            this.boundScale = this.scale;
            this.boundAt = diffedAt;

            this.itemsById.clear();
            this.itemsById.putAll(newEntries);
            // Contents are swapped before dispatching, since the adapter must already hold the new
            // list when RecyclerView applies the updates.
            this.setItems(newItems);

            if (this.notifyDiff) {
                diff.dispatchUpdatesTo(this);
            } else {
                notifyDataSetChanged();
            }

        } finally {
            this.lock.unlock();
        }
    }// updateItems

//* * *  Constructors  * * *//

    public AppListAdapter(Context context, int layoutRes, AppItemListener listener, boolean notifyDiff) {
        super();

        this.context = context;
        this.layoutRes = layoutRes;
        this.listener = listener;
        this.notifyDiff = notifyDiff;

        // items and itemsById start empty, so getItemCount is 0 until the first updateItems.
        this.itemsById = new HashMap<String, AppEntry>();
        this.items = new ArrayList<AppEntry>();
        this.lock = new ReentrantLock();

        this.comparator = new AppComparator(null, 7);

        // Set here as well so getSectionName has a formatter before the first updateItems.
        this.dateFormat = DateFormat.getDateTimeInstance();

        // state restoration policy
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }// AppListAdapter

}// AppListAdapter

// endregion AppListAdapter

package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import appsort.FavoritePlacement;
import appsort.SortOption;
import appsort.SortOrder;

import com.prisafen.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The launcher's stored settings. App.onCreate sets context and preferences before the managers
 * are made. Writers go straight to the default shared preferences, so every getter reads them on
 * each call.
 */
public final class LauncherPrefs {
    public static Context context;
    public static SharedPreferences preferences;

    public static final float DEFAULT_ICON_SCALE = 1.0f;
    public static final float DEFAULT_ICON_CORNER_RADIUS_SCALE = 0.25f;
    public static final float DEFAULT_ICON_FOREGROUND_SCALE = 1.5f;

    public enum Alignment {
        Top,
        Bottom
    }

    private LauncherPrefs() {
    }

    public static float getIconScale() {
        return preferences.getFloat("KEY_APP_ICON_SCALE", DEFAULT_ICON_SCALE);
    }

    public static float getIconRoundedCorners() {
        return preferences.getFloat("KEY_APP_ICON_CORNER_RADIUS_SCALE", DEFAULT_ICON_CORNER_RADIUS_SCALE);
    }

    public static float getIconForegroundScale() {
        return preferences.getFloat("KEY_APP_ICON_FOREGROUND_SCALE", DEFAULT_ICON_FOREGROUND_SCALE);
    }

    public static SortOption getSortOption() {
        return stored("key_app_sort_option", SortOption.values());
    }

    public static SortOrder getSortOrder() {
        return stored("key_app_sort_order", SortOrder.values());
    }

    public static FavoritePlacement getFavoritePlacement() {
        return stored("key_app_sort_favorite_placement", FavoritePlacement.values());
    }

    /** The constant stored by ordinal; unknown ordinals fall back to the first, as the sort dialog does. */
    private static <E extends Enum<E>> E stored(String key, E[] values) {
        int ordinal = preferences.getInt(key, 0);
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : values[0];
    }

    /** 0 shows one grid, 1 shows pages. The list preference stores it as a string. */
    public static int getListMode(Context context) {
        return Integer.parseInt(preferences.getString(context.getString(R.string.pref_key_list_mode),
                context.getString(R.string.pref_default_list_mode)));
    }

    public static boolean getShowLabels(Context context) {
        return preferences.getBoolean(context.getString(R.string.pref_key_show_labels),
                context.getResources().getBoolean(R.bool.pref_default_show_labels));
    }

    public static boolean getShowHiddenApps(Context context) {
        return preferences.getBoolean(context.getString(R.string.pref_key_show_hidden_apps),
                context.getResources().getBoolean(R.bool.pref_default_show_hidden_apps));
    }

    public static boolean getExpandStatusBar(Context context) {
        return preferences.getBoolean(context.getString(R.string.pref_key_expand_status_bar),
                context.getResources().getBoolean(R.bool.pref_default_expand_status_bar));
    }

    public static Alignment getAlignment() {
        return Alignment.valueOf(preferences.getString(context.getString(R.string.pref_key_alignment),
                context.getString(R.string.pref_default_alignment)));
    }

    /** The favourite app ids, or null until they are first saved. */
    public static List<String> loadFavoriteIds(Context context) {
        return load(context, "favorite_app_ids");
    }

    public static void saveFavoriteIds(Context context, List<String> ids) {
        save(context, "favorite_app_ids", ids);
    }

    /** The hidden app ids, or null until they are first saved. */
    public static List<String> loadHiddenIds(Context context) {
        return load(context, "hidden_app_ids");
    }

    public static void saveHiddenIds(Context context, List<String> ids) {
        save(context, "hidden_app_ids", ids);
    }

    private static List<String> load(Context context, String key) {
        Set<String> ids = PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, null);
        return ids == null ? null : new ArrayList<>(ids);
    }

    private static void save(Context context, String key, List<String> ids) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet(key, new java.util.HashSet<>(ids)).apply();
    }
}

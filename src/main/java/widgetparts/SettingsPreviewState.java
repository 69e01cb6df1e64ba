/*
 * Saves the icon preview's scale, corner rounding, foreground scale, app entry id and title after
 * the parent's state. writeToParcel and the Parcel constructor must keep the same order, three
 * floats and then two strings, because Parcel reads are positional.
 */
package widgetparts;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** The icon preview's saved values and app, around the LinearLayout's own state. */
public final class SettingsPreviewState extends View.BaseSavedState {
    public float iconScale;
    public float iconRoundedCorners;
    public float iconForegroundScale;
    public String appEntryId;
    public String title;

    public SettingsPreviewState(Parcelable superState) {
        super(superState);
    }

    /**
     * Private, so only CREATOR rebuilds the state from a parcel; super consumes the parent's part
     * first.
     */
    private SettingsPreviewState(Parcel in) {
        super(in);
        iconScale = in.readFloat();
        iconRoundedCorners = in.readFloat();
        iconForegroundScale = in.readFloat();
        appEntryId = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent's state is written first so the Parcel constructor's super call finds it at
        // the start.
        super.writeToParcel(out, flags);
        out.writeFloat(iconScale);
        out.writeFloat(iconRoundedCorners);
        out.writeFloat(iconForegroundScale);
        // Parcel writes a null string and reads it back as null, so an unset entry id or title
        // survives.
        out.writeString(appEntryId);
        out.writeString(title);
    }

    public static final Parcelable.Creator<SettingsPreviewState> CREATOR = new Parcelable.Creator<SettingsPreviewState>() {
        @Override
        public SettingsPreviewState createFromParcel(Parcel in) {
            return new SettingsPreviewState(in);
        }

        @Override
        public SettingsPreviewState[] newArray(int size) {
            return new SettingsPreviewState[size];
        }
    };
}

/*
 * Holds three independent boolean flags for an app (favorite, hidden and removed), each read and
 * written through its own getter and setter. Gson persists the flags under fixed JSON keys, clone
 * copies them, and equals and hashCode compare them as a whole.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The {@code AppFlags (Application Flags)} class tracks the flags of an app:
 * favorite status, hidden status and removal status.<br>
 */
public final class AppFlags implements Cloneable {
    /**
     * The JSON keys come from these annotations, not from the field names, so renaming a field
     * keeps stored data readable but editing a key does not.
     */
    @SerializedName("favourite")
    private boolean isFavorite;
    @SerializedName("hidden")
    private boolean isHidden;
    @SerializedName("removed")
    private boolean isRemoved;

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isHidden() {
        return this.isHidden;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        super.clone();
        // The copy is a new instance filled field by field, so flag changes on the clone never
        // reach the original.
        AppFlags clonedState = new AppFlags();
        clonedState.isFavorite = this.isFavorite;
        clonedState.isHidden = this.isHidden;
        clonedState.isRemoved = this.isRemoved;
        return clonedState;
    }

    public final boolean isRemoved() {
        return this.isRemoved;
    }

    public final void setFavorite(boolean isFav) {
        this.isFavorite = isFav;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !Intrinsics.areEqual(AppFlags.class, o.getClass())) {
            return false;
        }
        AppFlags that = (AppFlags) o;
        // Two flag sets are equal only when all three booleans match, and these are the same three
        // values that hashCode mixes.
        if (this.isFavorite != that.isFavorite || this.isHidden != that.isHidden || this.isRemoved != that.isRemoved) {
            return false;
        }
        return true;
    }

    public final void setHidden(boolean isHide) {
        this.isHidden = isHide;
    }

    public final void setRemoved(boolean isRemove) {
        this.isRemoved = isRemove;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.isFavorite, this.isHidden, this.isRemoved);
    }
}

/*
 * Saved view state for a slider, holding its range, values, step size and focus on top of the base
 * state.
 */
package slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcels.MultiTypeParcelCreator;

import java.util.ArrayList;

public final class SliderState extends View.BaseSavedState {
  public static final Parcelable.Creator<SliderState> CREATOR = new MultiTypeParcelCreator(9);
  public float valueFrom;
  public float valueTo;
  public ArrayList values;
  public float stepSize;
  public boolean hasFocus;

  public SliderState(Parcel in) {
    super(in);
  }

  public SliderState(Parcelable superState) {
    super(superState);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeFloat(this.valueFrom);
    dest.writeFloat(this.valueTo);
    dest.writeList(this.values);
    dest.writeFloat(this.stepSize);
    // Focus is written as a one-element boolean array; any reader must take the fields back in
    // this same order.
    dest.writeBooleanArray(new boolean[]{this.hasFocus});
  }
}

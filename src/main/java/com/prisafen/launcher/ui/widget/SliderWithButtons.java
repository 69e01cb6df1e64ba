/*
 * A compound view: the constructor inflates a title, a material Slider and minus and plus buttons,
 * then sets them from the layout's text, valueFrom, valueTo and stepSize attributes. Every value
 * change, whether dragged, tapped or set in code, goes to the single listener along with this
 * view. Both buttons go through setValue, which snaps a value to the step grid and then clamps it
 * to the range.
 */
package com.prisafen.launcher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.prisafen.launcher.R;

import slider.SliderChangeListener;

/**
 * A titled material Slider between a minus and a plus button, which move it one step. Values are
 * snapped to the slider's steps and kept within its range.
 */
public final class SliderWithButtons extends LinearLayout {
    public final Slider slider;
    /**
     * May be null; changes are then dropped.
     */
    public SliderChangeListener listener;

    public SliderWithButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.slider_with_buttons, this);
        slider = findViewById(R.id.slider);
        // The three sliders of a dialog share the inner ids: their owner restores their values.
        slider.setSaveEnabled(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SliderWithButtons);
        ((TextView) findViewById(R.id.slider_title)).setText(a.getText(R.styleable.SliderWithButtons_android_text));
        // The defaults are 0 to 1 in steps of 0.05 when the layout leaves these attributes out.
        slider.setValueFrom(a.getFloat(R.styleable.SliderWithButtons_android_valueFrom, 0f));
        slider.setValueTo(a.getFloat(R.styleable.SliderWithButtons_android_valueTo, 1f));
        slider.setStepSize(a.getFloat(R.styleable.SliderWithButtons_android_stepSize, 0.05f));
        // Starts at the lowest value, which always lies on the step grid and inside the range.
        slider.setValue(slider.getValueFrom());
        // Recycled only after every attribute has been read, because the array cannot be used
        // after this.
        a.recycle();
        // fromUser is ignored, so button taps and setValue calls reach the listener just as drags
        // do.
        slider.addOnChangeListener((s, value, fromUser) -> {
            if (listener != null) {
                listener.onValueChanged(this, value);
            }
        });
        // At the lowest value the step below is clamped back by setValue, so the slider does not
        // move.
        findViewById(R.id.slider_minus_button).setOnClickListener(v -> setValue(getValue() - slider.getStepSize()));
        findViewById(R.id.slider_plus_button).setOnClickListener(v -> setValue(getValue() + slider.getStepSize()));
    }

    public float getValue() {
        return slider.getValue();
    }

    public void setValue(float value) {
        float from = slider.getValueFrom();
        float step = slider.getStepSize();
        // Rounds to the nearest step counted from from. For example, with from 0 and step 0.05, a
        // value of 0.37 gives 7.4 steps, which rounds to 7, so the result is 0.35.
        float snapped = from + Math.round((value - from) / step) * step;
        // Clamped after snapping: for example, with valueTo 1, a value of 1.04 snaps to 1.05 and
        // is held at 1.
        slider.setValue(Math.max(from, Math.min(slider.getValueTo(), snapped)));
    }

    public void setListener(SliderChangeListener listener) {
        this.listener = listener;
    }
}

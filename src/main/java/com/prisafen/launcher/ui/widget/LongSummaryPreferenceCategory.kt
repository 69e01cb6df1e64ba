/*
 * A category header that keeps normal PreferenceCategory behaviour but lets its summary wrap over
 * several lines instead of being cut to one.
 */
package com.prisafen.launcher.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder

/**
 * The four constructors mirror the base class, so the category can be inflated from XML or built
 * in code.
 */
class LongSummaryPreferenceCategory : PreferenceCategory {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * The base bind runs first so the summary text is already set; the layout must provide a
     * TextView with android.R.id.summary or the cast throws.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        (holder.findViewById(android.R.id.summary) as TextView).setSingleLine(false)
    }
}

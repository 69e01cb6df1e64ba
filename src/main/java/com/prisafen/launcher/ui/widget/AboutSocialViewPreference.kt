/*
 * Builds an About block for a preference screen. Binding makes this preference the click listener
 * for the app icon, the logo and six social images. It also fills in the version line and a
 * randomly chosen made-with line. Each click is mapped to an analytics item id before any action
 * runs. The icon hands off to ActivityStarter, while every other image opens a URL from string
 * resources with ACTION_VIEW, or shows a short toast when nothing can handle it. Clicks do nothing
 * until preferenceHost is set, so whatever hosts this preference must assign it.
 */
package com.prisafen.launcher.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import appsort.IconUtils
import com.prisafen.launcher.R
import com.prisafen.launcher.app.App
import app.launcher.ActivityStarter
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Random
import app.launcher.ui.PreferenceHost
import util.BundleHelper

/**
 * Serves as its own click listener for every image, so a single onClick can route on the view id.
 */
class AboutSocialViewPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs),
    View.OnClickListener {
    /**
     * The layout must contain every id looked up in onBindViewHolder; if one is missing, the
     * lookup or the cast throws during binding.
     */
    init {
        layoutResource =
            R.layout.preference_about_social_view
    }

    /**
     * Supplies the fragment whose activity launches intents; while it is null, onClick returns at
     * once.
     */
    var preferenceHost: PreferenceHost? = null
    /**
     * Assigned only in onBindViewHolder, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appVersionTextView: TextView
    lateinit var madeWithTextView: TextView

    /**
     * Runs on every bind, so listeners are attached again and the made-with text can change each
     * time the row is rebound.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        holder.findViewById(R.id.app_icon).setOnClickListener(this)
        holder.findViewById(R.id.company_logo).setOnClickListener(this)
        (holder.findViewById(R.id.discord_image) as ImageView).setOnClickListener(this)
        (holder.findViewById(R.id.instagram_image) as ImageView).setOnClickListener(this)
        (holder.findViewById(R.id.patreon_image) as ImageView).setOnClickListener(this)
        (holder.findViewById(R.id.steam_image) as ImageView).setOnClickListener(this)
        (holder.findViewById(R.id.twitter_image) as ImageView).setOnClickListener(this)
        (holder.findViewById(R.id.youtube_image) as ImageView).setOnClickListener(this)
        appVersionTextView =
            (holder.findViewById(R.id.settings_app_version_text) as TextView).also {
                // The same version string feeds the visible text and the accessibility
                // description, so a screen reader announces what is shown.
                it.text = context.getString(R.string.settings_app_version, "3.0.8")
                it.contentDescription =
                    context.getString(R.string.description_app_version, "3.0.8")
            }
        madeWithTextView = holder.findViewById(R.id.settings_made_with_text) as TextView

        // nextInt(21) yields an index from 0 to 20, so the emoji table needs at least 21 entries;
        // a draw of 20, for example, reads the 21st element.
        val madeWith =
            context.getString(R.string.settings_made_with_text, IconUtils.emojis[Random().nextInt(21)])
        madeWithTextView.text = madeWith
    }

    override fun onClick(v: View) {
        // Shadows the property with a local non-null copy so the rest of the method needs no null
        // checks.
        val preferenceHost = preferenceHost ?: return
        val fragment = preferenceHost.fragment
        // activity is null while the fragment is detached, so nothing is launched then.
        val activity = fragment.activity ?: return
        // Left unassigned here; each URL branch sets it, and the icon branch and else both return
        // first, so it is always set before the check at the end.
        val success: Boolean

        // Maps the clicked view to an analytics id, e.g. a logo click becomes about/company_logo;
        // unknown views leave before anything is logged.
        val itemId = when (v.id) {
            R.id.app_icon -> "about/app_icon"
            R.id.company_logo -> "about/company_logo"
            R.id.discord_image -> "about/discord"
            R.id.instagram_image -> "about/instagram"
            R.id.patreon_image -> "about/patreon"
            R.id.steam_image -> "about/steam"
            R.id.twitter_image -> "about/twitter"
            R.id.youtube_image -> "about/youtube"
            else -> return
        }

        // Logged before the launch is attempted, so a click whose URL fails to open is still
        // counted.
        App.instance.firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SELECT_ITEM,
            BundleHelper.createBundle(FirebaseAnalytics.Param.ITEM_ID, itemId))

        when (v.id) {
            R.id.app_icon -> {
                // Returns so the toast check below never runs for this case.
                ActivityStarter.openPlayStore(activity, App.instance.packageName, false)
                return
            }
            R.id.company_logo -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.url_prisafen_website))
                )
                val packageManager = activity.packageManager
                // resolveActivity returns null when no installed app handles the URL; checking
                // first keeps startActivity from throwing ActivityNotFoundException, and false
                // here leads to the toast.
                success = if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent)
                    true
                } else false
            }
            R.id.discord_image -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.url_prisafen_discord))
                )
                val packageManager = activity.packageManager
                success = if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent)
                    true
                } else false
            }
            R.id.instagram_image -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.url_prisafen_instagram))
                )
                val packageManager = activity.packageManager
                success = if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent)
                    true
                } else false
            }
            R.id.patreon_image -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.url_prisafen_patreon))
                )
                val packageManager = activity.packageManager
                success = if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent)
                    true
                } else false
            }
            R.id.steam_image -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.url_prisafen_steam))
                )
                val packageManager = activity.packageManager
                success = if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent)
                    true
                } else false
            }
            R.id.twitter_image -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.url_prisafen_twitter))
                )
                val packageManager = activity.packageManager
                success = if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent)
                    true
                } else false
            }
            R.id.youtube_image -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.url_prisafen_youtube))
                )
                val packageManager = activity.packageManager
                success = if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent)
                    true
                } else false
            }
            else -> return
        }

        // Shown for any URL branch whose intent could not be resolved; requireContext is expected
        // to succeed because activity was non-null above.
        if (!success) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.settings_failed_to_open_website,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

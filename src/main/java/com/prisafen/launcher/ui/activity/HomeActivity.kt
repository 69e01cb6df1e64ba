/*
 * Runs the launcher's home screen as three fragments (a single app list, a paged app list and a
 * search panel) and switches between them by changing container visibility. On a fresh start it
 * adds the fragments in three transactions; after recreation the fragment manager restores them,
 * onRestoreInstanceState reads them back, and onCreate restores search visibility and the
 * home-role flag from the saved bundle. onResume attaches this activity as the fragments' callback
 * target and reapplies the list mode. A home intent first closes search, and otherwise scrolls the
 * single list back to its end of alignment and resets the pager.
 */
package com.prisafen.launcher.ui.activity

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.GridLayoutManager
import com.prisafen.launcher.R
import com.prisafen.launcher.ui.fragment.BasicAppListFragment
import prefs.LauncherPrefs
import app.launcher.ActivityStarter
import app.launcher.AppEntry
import app.launcher.ui.AppListPagerFragment
import app.launcher.ui.SearchFragment
import app.launcher.ui.SoftKeyboardRunnable
import app.launcher.ui.ItemCallbacks
import app.launcher.ui.AppListPagerListener
import app.launcher.ui.Navigator
import scrolling.ScrollRunnable
import app.settings.BaseActivity
import app.settings.DefaultResultCallback
import app.settings.RoleHelper

class HomeActivity : BaseActivity(), Navigator,
    ItemCallbacks,
    AppListPagerListener {
    /**
     * Set in onRestart and cleared in onResume; a restart from stopped runs onRestart before
     * onNewIntent, so a home intent that brings the activity back is only logged, while one that
     * arrives while the activity is only paused is acted on.
     */
    private var restarted = false
    /**
     * Filled in onCreate on a fresh start or in onRestoreInstanceState after recreation;
     * onSaveInstanceState uses them with !!, so all three must be set by then.
     */
    private var appListFragment: BasicAppListFragment? = null
    private var appListPagerFragment: AppListPagerFragment? = null
    private var searchFragment: SearchFragment? = null

    /**
     * These are assigned in onCreate, and isSearchVisible reads the search container, so that
     * property cannot be used before onCreate.
     */
    private lateinit var appListFragmentContainer: FragmentContainerView
    private lateinit var appListPagerFragmentContainer: FragmentContainerView
    private lateinit var searchFragmentContainer: FragmentContainerView
    /**
     * Saved and restored across recreation, so the role check in onCreate happens at most once for
     * an activity and its recreated copies.
     */
    private var requestHomeAsDefault = true
    /**
     * Registered while the activity is being constructed, because an activity result launcher must
     * be registered before the activity starts.
     */
    private val roleRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DefaultResultCallback())

    override fun onShowSearch() {
        this.isSearchVisible = true
    }

    override fun onItemLaunchRequested(
        view: View,
        item: AppEntry,
    ) {

        launchAppItem(view, item)
    }

    override fun onBackPressed() {
        // Toggles search instead of calling super, so Back opens a closed search panel and never
        // finishes the home activity.
        this.isSearchVisible = !this.isSearchVisible
    }

    override fun onContextMenuClosed(menu: Menu) {
        super.onContextMenuClosed(menu)
        this.searchFragment?.selectedSuggestion = null
        this.appListFragment?.contextMenuItem = null
        // A page fragment is looked up under the tag "f" followed by the current position, for
        // example "f2" for page 2. A position outside the adapter's pages gives no fragment.
        appListPagerFragment?.run {
            val currentItem = viewPager.currentItem
            // With no adapter the count is 0, so every position gives null and no page is touched.
            val currentPageFragment: BasicAppListFragment? =
                if (currentItem >= 0 && currentItem < (viewPager.adapter?.itemCount ?: 0)) {
                    childFragmentManager.findFragmentByTag("f$currentItem") as? BasicAppListFragment
                } else {
                    null
                }
            currentPageFragment?.contextMenuItem = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        this.appListFragmentContainer = findViewById(R.id.app_list_fragment_container_view)
        this.appListPagerFragmentContainer =
            findViewById(R.id.app_list_pager_fragment_container_view)
        this.searchFragmentContainer = findViewById(R.id.search_fragment_container_view)

        // After recreation the fragment manager re-adds the saved fragments itself, so new ones
        // are created only when there is no saved state.
        if (savedInstanceState == null) {
            this.appListFragment = BasicAppListFragment()
            this.appListPagerFragment = AppListPagerFragment()
            this.searchFragment = SearchFragment()
            supportFragmentManager
                .beginTransaction()
                .apply {
                    add(
                        R.id.app_list_fragment_container_view,
                        appListFragment!!,
                        BasicAppListFragment::class.java.name
                    )
                    setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    commit()
                }
            supportFragmentManager
                .beginTransaction()
                .apply {
                    add(
                        R.id.app_list_pager_fragment_container_view,
                        appListPagerFragment!!,
                        AppListPagerFragment::class.java.name
                    )
                    setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    commit()
                }
            supportFragmentManager
                .beginTransaction()
                .apply {
                    add(
                        R.id.search_fragment_container_view,
                        searchFragment!!,
                        SearchFragment::class.java.name
                    )
                    setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    commit()
                }
            // Going through the setter also hides the search container and applies the list mode
            // to the other two containers.
            this.isSearchVisible = false
        } else {
            // A missing key reads as false, so a bundle without the flag never triggers the role
            // request again.
            this.isSearchVisible =
                savedInstanceState.getBoolean("STATE_SEARCH_FRAGMENT_VISIBLE")
            requestHomeAsDefault =
                savedInstanceState.getBoolean("STATE_REQUEST_HOME_AS_DEFAULT")
        }

        // RoleManager exists only from Android Q. The flag is cleared even when the role is
        // already held, so the check is not repeated on recreation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && requestHomeAsDefault == true) {
            if (!RoleHelper.isHomeRoleHeld(getSystemService(ROLE_SERVICE) as RoleManager)) {
                roleRequestLauncher.launch(
                    RoleHelper.createHomeRoleIntent(
                        getSystemService(
                            ROLE_SERVICE
                        ) as RoleManager
                    )
                )
            }
            requestHomeAsDefault = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action
        val categories = intent.categories
        if (!restarted && categories != null &&
            categories.contains(Intent.CATEGORY_HOME)
        ) {
            Log.d("", "home :: Intent.CATEGORY_HOME")
            // The first home press while search is open only closes it, and a second press scrolls
            // the list.
            if (isSearchVisible) {
                this.isSearchVisible = false
            } else {
                appListFragment?.let { fragment ->
                    fragment.recyclerView?.let { rv ->
                        if (rv.visibility == View.VISIBLE) {
                            rv.layoutManager?.let { layoutManager ->
                                (layoutManager as? GridLayoutManager)?.let { gridLayoutManager ->
                                    fragment.adapter?.let { adapter ->
                                        val listSize: Int = adapter.items.size
                                        // Lists of 16 items or fewer are never jumped. With Bottom
                                        // alignment, 40 items, a scroll offset of 2000 and a
                                        // height of 1500, the list jumps to item 16 and then
                                        // targets item 0.
                                        val smoothScrollMinItemDistance = 16
                                        var smoothScrollFirstItemAddress = -1
                                        val scrollTargetItem: Int
                                        when (LauncherPrefs.getAlignment()) {
                                            LauncherPrefs.Alignment.Bottom -> {
                                                val offsetY = rv.computeVerticalScrollOffset()
                                                val height: Int = rv.measuredHeight
                                                val manyItems =
                                                    listSize > smoothScrollMinItemDistance
                                                val farAway = offsetY > height
                                                if (manyItems && farAway) {
                                                    smoothScrollFirstItemAddress =
                                                        smoothScrollMinItemDistance
                                                }
                                                scrollTargetItem = 0
                                            }
                                            LauncherPrefs.Alignment.Top -> {
                                                // This is -1 when no item is completely visible,
                                                // which is below scrollStartItem and counts as far
                                                // away. With Top alignment and 40 items, if the last
                                                // fully visible item is 10, then 10 < 24, so the
                                                // list jumps to 24 and targets item 39.
                                                val lastItemOverallVisible = gridLayoutManager.findLastCompletelyVisibleItemPosition()
                                                val scrollStartItem =
                                                    listSize - smoothScrollMinItemDistance
                                                val manyItems =
                                                    listSize > smoothScrollMinItemDistance
                                                val farAway =
                                                    lastItemOverallVisible < scrollStartItem
                                                if (manyItems && farAway) {
                                                    smoothScrollFirstItemAddress = scrollStartItem
                                                }
                                                scrollTargetItem = listSize - 1
                                            }
                                            else -> scrollTargetItem = -1
                                        }
                                        // jump near the target item first when it is far away
                                        if (smoothScrollFirstItemAddress >= 0) {
                                            rv.scrollToPosition(smoothScrollFirstItemAddress)
                                        }
                                        // The runnable is posted even for other alignments, with a
                                        // target of -1 and no jump first.
                                        fragment.mainHandler.postDelayed(
                                            ScrollRunnable(scrollTargetItem, adapter, rv), 100
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The pager returns to its first page on every home press that does not close
                // search, whether or not the single list is visible.
                appListPagerFragment?.viewPager?.apply {
                    setCurrentItem(0)
                }
            }
        } else {
            // Any other intent, and every home intent during a restart, is only logged.
            Log.d("", "home :: $action :: $categories")
        }
    }

    override fun onPause() {
        // The list and search callbacks are cleared before super.onPause; the pager listener is
        // left in place until onResume sets it again.
        appListFragment?.fragmentListener = null
        searchFragment?.navigator = null

        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        restarted = true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so after recreation these fields stay null until this point.
        this.appListFragment =
            supportFragmentManager.getFragment(
                savedInstanceState,
                "STATE_APP_LIST_FRAGMENT"
            ) as BasicAppListFragment?
        this.appListPagerFragment = supportFragmentManager.getFragment(
            savedInstanceState,
            "STATE_APP_LIST_PAGER_FRAGMENT"
        ) as AppListPagerFragment?
        this.searchFragment = supportFragmentManager.getFragment(
            savedInstanceState,
            "STATE_SEARCH_FRAGMENT"
        ) as SearchFragment?
    }

    override fun onResume() {
        super.onResume()
        // The list mode is read again on each resume, so a changed preference takes effect when
        // the user returns.
        restarted = false
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        appListFragment?.fragmentListener = this
        appListPagerFragment?.listener = this
        searchFragment?.navigator = this
        updateFragmentVisibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each fragment is stored under the key that onRestoreInstanceState reads back, so the
        // keys on both sides must match.
        supportFragmentManager.putFragment(
            outState,
            "STATE_APP_LIST_FRAGMENT",
            appListFragment!!
        )
        supportFragmentManager.putFragment(
            outState,
            "STATE_APP_LIST_PAGER_FRAGMENT",
            appListPagerFragment!!
        )
        supportFragmentManager.putFragment(
            outState,
            "STATE_SEARCH_FRAGMENT",
            searchFragment!!
        )
        outState.putBoolean(
            "STATE_SEARCH_FRAGMENT_VISIBLE",
            this.isSearchVisible
        )
        outState.putBoolean(
            "STATE_REQUEST_HOME_AS_DEFAULT",
            requestHomeAsDefault
        )
    }

    /**
     * Backed only by the search container's visibility, with no separate field.
     */
    var isSearchVisible: Boolean
        get() = searchFragmentContainer.visibility == View.VISIBLE
        set(isVisible) {
            if (isVisible) {
                searchFragmentContainer.visibility = View.VISIBLE
                searchFragment?.let {
                    it.searchEditText.requestFocus()
                    it.loadHistory()
                    // Focus and history are set right away, and the keyboard runnable is posted
                    // after 100 ms; hiding posts its runnable with no delay.
                    it.mainHandler.postDelayed(
                        SoftKeyboardRunnable(0, it, true),
                        100
                    )
                }
            } else {
                searchFragmentContainer.visibility = View.GONE
                searchFragment?.let {
                    it.mainHandler.postDelayed(
                        SoftKeyboardRunnable(0, it, false), 0
                    )
                }
            }
            // Only the two list containers are changed here, according to the list mode, so they
            // are not hidden while search is shown.
            updateFragmentVisibility()
        }

    fun launchAppItem(
        view: View,
        item: AppEntry
    ) {
        val info = item.appInfo
        try {
            ActivityStarter.startApp(this, info.launchIntent, view)
        } catch (e: ActivityNotFoundException) {
            // A missing activity also sets refreshRequested on the application list manager, while
            // a SecurityException only shows its message.
            Toast.makeText(this, R.string.app_not_found, Toast.LENGTH_SHORT).show()
            val app = com.prisafen.launcher.app.App.instance
            app.getApplicationListManager().apply {
                refreshRequested = true
            }
        } catch (e: SecurityException) {
            Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateFragmentVisibility() {
        val listMode = LauncherPrefs.getListMode(this@HomeActivity)
        // Mode 0 or below shows the single list, and 1 shows the pager. Any other value, for
        // example 2, hides both containers.
        val isSingleAppList: Boolean = listMode <= 0
        val isSeveralAppLists = listMode == 1
        appListFragmentContainer.visibility = if (isSingleAppList) View.VISIBLE else View.GONE
        appListPagerFragmentContainer.visibility =
            if (isSeveralAppLists) View.VISIBLE else View.GONE
    }
}

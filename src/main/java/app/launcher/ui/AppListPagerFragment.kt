/*
 * Shows the app list as swipeable pages. A hidden, label-less list is laid out to measure the
 * apps, and when it reports its items laid out the adapter splits the pages again. The adapter and
 * dot indicator then learn of added or removed pages, and every other page list refreshes. The
 * saved page is applied again once enough pages exist.
 */
package app.launcher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import com.prisafen.launcher.R
import com.prisafen.launcher.ui.fragment.BasicAppListFragment
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.prisafen.launcher.app.App
import app.icon.AppListManager
import androidx.fragment.app.Fragment

class AppListPagerFragment
    : Fragment(), AppListItemListener {

    val appListManager: AppListManager = App.instance.getApplicationListManager()
    lateinit var viewPager: ViewPager2
    lateinit var dotsIndicator: DotsIndicator
    lateinit var dummyAppListFragmentContainerView: FragmentContainerView
    lateinit var dummyAppListFragment: BasicAppListFragment
    lateinit var pagerAdapter: AppPagerAdapter

    @JvmField var listener: AppListPagerListener? = null

    /** The saved page, shown once the pages are split again. */
    private var restoredItem = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_view_pager_app_list, container, false)

        dummyAppListFragmentContainerView = view.findViewById(R.id.dummy_app_list_fragment)
        // The layout must hold a fragment with this tag, or the cast throws.
        dummyAppListFragment =
            childFragmentManager.findFragmentByTag("dummy_app_list_fragment") as BasicAppListFragment
        dummyAppListFragment.showLabels = false
        viewPager = view.findViewById(R.id.pager)
        viewPager.offscreenPageLimit = 1
        dotsIndicator = view.findViewById(R.id.dots_indicator)
        // INVISIBLE rather than GONE, so the measuring list still takes part in layout while
        // unseen.
        dummyAppListFragmentContainerView.visibility = View.INVISIBLE
        pagerAdapter = AppPagerAdapter(this, this)
        viewPager.adapter = pagerAdapter
        dotsIndicator.setViewPager2(viewPager)
        dotsIndicator.visibility =
            if (resources.getBoolean(R.bool.feature_pager_indicators_enabled)) View.VISIBLE
            else View.GONE
        return view
    }

    /** The measuring list is laid out: the pages are split again and each shown page follows. */
    override fun onItemsLaidOut() {
        val pages = pagerAdapter.pageCount
        pagerAdapter.refreshPages()
        val count = pagerAdapter.pageCount
        // Example: 3 pages becoming 5 inserts 2 at positions 3 and 4, while 3 becoming 2 removes 1
        // at position 2; an unchanged count notifies nothing.
        if (count > pages) pagerAdapter.notifyItemRangeInserted(pages, count - pages)
        if (count < pages) pagerAdapter.notifyItemRangeRemoved(count, pages - count)
        // The indicator rebuilds its dots only on a full data change, so a new count is passed on.
        if (count != pages) dotsIndicator.refreshDots()
        // An index beyond the new count stays kept for a later layout pass rather than being
        // applied early.
        if (restoredItem in 0 until count) {
            viewPager.setCurrentItem(restoredItem, false)
            restoredItem = -1
        }
        for (page in childFragmentManager.fragments) {
            // Skips the measuring list so only the shown pages redraw.
            if (page is BasicAppListFragment && page !== dummyAppListFragment) page.updateViews()
        }
    }

    override fun onDestroyView() {
        // Pairs with onResume, so the measuring list never calls back into a destroyed view.
        dummyAppListFragment.itemListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        dummyAppListFragment.itemListener = this
        // Relays out the measuring list, which leads back to onItemsLaidOut.
        dummyAppListFragment.updateViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_CURRENT_ITEM, viewPager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Pages may not exist yet here, so restoredItem repeats this once onItemsLaidOut finds
            // the index in range.
            viewPager.currentItem = savedInstanceState.getInt(STATE_CURRENT_ITEM)
            restoredItem = savedInstanceState.getInt(STATE_CURRENT_ITEM)
        }
    }

    companion object {
        private const val STATE_CURRENT_ITEM = "STATE_CURRENT_ITEM"
    }
}

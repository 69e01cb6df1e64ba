/*
 * Lets the user type a query, filters the app list through SearchAdapter, and launches the chosen
 * app or sends the query to a Play Store or web search. onCreateView fills the adapter from an app
 * snapshot. onResume re-filters the current text and attaches the text, editor-action, app-list
 * and icon-cache listeners, and onPause removes them again. Each edit reruns the filter and shows
 * or hides the clear button, while app-list changes post a refresh onto the UI thread. Taps and
 * the IME search key go through navigator, cast to HomeActivity, which hides search and launches;
 * long presses use selectedSuggestion for the shared app context menu.
 */
package app.launcher.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisafen.launcher.R
import com.prisafen.launcher.ui.activity.HomeActivity

import app.launcher.ActivityStarter

import androidx.fragment.app.Fragment

import android.os.Bundle

import com.prisafen.launcher.app.App

import app.icon.AppsListener
import app.icon.IconCacheListener

import app.launcher.AppEntry

import app.list.SearchAdapter

import appsort.PaddingInsetsListener

import app.view.AppItemListener

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

import androidx.core.view.ViewCompat

class SearchFragment : Fragment, TextWatcher, TextView.OnEditorActionListener, AppsListener, IconCacheListener, AppItemListener {
    
    /**
     * Assigned in onCreateView before loadHistory runs, because updateSuggestions reads its text
     * and changes the clear button.
     */
    lateinit var searchEditText: AppCompatAutoCompleteTextView
    private lateinit var searchBackImageView: ImageView
    private lateinit var searchInputClearImageView: ImageView
    private lateinit var searchSettingsImageView: ImageView
    
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SearchAdapter
    /**
     * While null, item taps, IME launches and context-item tracking are all ignored.
     */
    @JvmField var navigator: Navigator? = null
    
    /**
     * The app under the last long press, or null for the Play Store and web search rows.
     * onCreateContextMenu and onContextItemSelected both read it.
     */
    var selectedSuggestion: AppEntry? = null
    
    private val appListManager = App.instance.getApplicationListManager()
    /**
     * This fragment listens to the icon cache only between onResume and onPause.
     */
    private val iconCache = App.instance.getApplicationIconManager()
    /**
     * Main-looper handler that carries the delayed refresh posted from onResume.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    
    // Constructor
    constructor() : super()
    
    // Lifecycle Methods
    
    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Stays false, leaving the item to other handlers, when the fragment is detached or no app
        // suggestion is selected.
        var handled = false
        val host = activity
        val selected = selectedSuggestion
        if (host != null && selected != null) {
            handled = App.onAppContextItemSelected(host, selected, item)
        }
        return handled
    }
    
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search, parent, false)
        
        val containerLayout = view.findViewById<View>(R.id.constraintLayout)
        searchEditText = view.findViewById(R.id.search_input_edit_text)
        searchBackImageView = view.findViewById(R.id.search_back_imageview)
        searchInputClearImageView = view.findViewById(R.id.search_input_clear_image_view)
        searchSettingsImageView = view.findViewById(R.id.search_settings_imageview)
        recyclerView = view.findViewById(R.id.recycler_view)
        
        val context = view.getContext()
        adapter = SearchAdapter(context, this)
        // This call must follow adapter creation. It replaces the adapter items with a snapshot,
        // then filters them with whatever text the field already holds.
        loadHistory()
        
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        
        val paddingListener = PaddingInsetsListener(0, containerLayout, true)
        ViewCompat.setOnApplyWindowInsetsListener(containerLayout, paddingListener)
        
        // Set up click handlers
        searchBackImageView.setOnClickListener(ClickHandler(this, 0))
        searchInputClearImageView.setOnClickListener(ClickHandler(this, 1))
        searchSettingsImageView.setOnClickListener(ClickHandler(this, 2))
        
        // A long press uses selectedSuggestion, which setContextItem keeps up to date.
        recyclerView.setOnCreateContextMenuListener(this)
        
        return view
    }
    
    override fun onDestroyView() {
        // Unregisters the fragment so the destroyed view no longer points back to it.
        recyclerView.setOnCreateContextMenuListener(null)
        super.onDestroyView()
    }
    
    override fun onPause() {
        // This mirrors onResume, taking every listener off while paused so no filtering or refresh
        // is triggered for a hidden fragment.
        iconCache.removeListener(this)
        appListManager.removeListener(this)
        searchEditText.removeTextChangedListener(this)
        searchEditText.setOnEditorActionListener(null)
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        
        // The text may have changed while the watcher was detached, so the filter runs again
        // before the watcher is re-added. An empty query hides the clear button.
        val query = getSearchText()
        adapter.query = query
        adapter.filterHandler.filter(query, adapter.filterListener)
        searchInputClearImageView.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        
        searchEditText.addTextChangedListener(this)
        searchEditText.setOnEditorActionListener(this)
        appListManager.addListener(this)
        iconCache.addListener(this)
        
        // Refresh posted 100 ms later on the main thread, after all listeners are attached.
        mainHandler.postDelayed(RefreshRunnable(this, 0), 100L)
    }
    
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val selected = selectedSuggestion
        // Only long presses on the list with an app selected get the shared app menu; the special
        // search rows leave it empty.
        if (v === recyclerView && selected != null) {
            App.createAppContextMenu(selected, menu, v)
        }
    }
    
    // Text Watcher Methods
    
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No action needed
    }
    
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // No action needed
    }
    
    override fun afterTextChanged(s: Editable) {
        // Filtering happens here only, once per edit, after the text has settled.
        updateSuggestions()
    }
    
    // OnEditorActionListener Method
    
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        
        // Any other action, or a null view, falls through to false.
        if (view != null && actionId == EditorInfo.IME_ACTION_SEARCH) {
            val suggestions = adapter.extraItems
            val itemCount = suggestions.size
            // If extraItems holds exactly one entry, search launches it at once. With two or more
            // entries only the keyboard hides, and with none nothing happens. False is returned in
            // every case, so the editor keeps its default handling.
            if (itemCount == 1) {
                val firstItem = suggestions[0] as AppEntry
                val callback = navigator
                if (callback != null) {
                    val callbacks = callback as HomeActivity
                    callbacks.isSearchVisible = false
                    callbacks.launchAppItem(view, firstItem)
                }
            } else if (itemCount > 1) {
                val context = view.getContext()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
            return false
        }
        
        return false
    }
    
    // Custom Methods
    
    fun loadHistory() {
        val snapshot = appListManager.getAppsSnapshot()
        adapter.updateItems(snapshot)
        updateSuggestions()
    }
    
    private fun getSearchText(): String {
        val text = searchEditText.text
        val textString = text?.toString()
        // A null Editable counts as an empty query.
        return textString ?: ""
    }
    
    private fun updateSuggestions() {
        val query = getSearchText()
        adapter.query = query
        // Results reach the list through the adapter's own filterListener, not through a return
        // value here.
        adapter.filterHandler.filter(query, adapter.filterListener)
        searchInputClearImageView.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
    }
    
    // AppsListener Methods
    
    override fun onAppsChanged(apps: HashMap<*, *>?) {
        // The callback may arrive off the main thread. It is dropped when the fragment is
        // detached; otherwise the refresh runs on the UI thread.
        val activity = activity ?: return
        activity.runOnUiThread(RefreshRunnable(this, 1))
    }
    
    override fun onIconCached(id: String) {
        // No action needed
    }
    
    // Suggestion callbacks
    
    override fun onItemClick(view: View, item: AppEntry) {
        // The two special rows are matched by identity against the adapter's fields; any other
        // item is launched as an app.
        val callback = navigator ?: return
        
        val query = getSearchText()
        
        when {
            item === adapter.playStoreSearchItem -> {
                val activity = callback as HomeActivity
                activity.isSearchVisible = false
                
                // For example, "maps app" becomes "maps+app". If UTF-8 encoding throws, the store
                // search opens with an empty query.
                val encodedQuery: String = try {
                    URLEncoder.encode(query, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    ""
                }
                
                ActivityStarter.openPlayStore(activity, encodedQuery, true)
            }
            item === adapter.webSearchItem -> {
                val activity = callback as HomeActivity
                activity.isSearchVisible = false
                
                val encodedQuery: String = try {
                    URLEncoder.encode(query, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    ""
                }
                
                // If no installed activity can handle the VIEW intent, the tap only hides search.
                val url = "https://www.google.com/search?q=$encodedQuery"
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                
                val packageManager = activity.getPackageManager()
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
            else -> {
                val activity = callback as HomeActivity
                activity.isSearchVisible = false
                activity.launchAppItem(view, item)
            }
        }
    }
    
    override fun setContextItem(view: View, item: AppEntry?) {
        // Without a navigator the previous selection is kept as it was.
        if (navigator == null) {
            return
        }
        
        val isSpecialItem = (item == adapter.playStoreSearchItem) ||
                           (item == adapter.webSearchItem)
        
        // The special rows clear the selection, so a long press on them shows no app menu and
        // picking from a stale menu is ignored.
        selectedSuggestion = if (isSpecialItem) null else item
    }

}

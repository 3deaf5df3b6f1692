/*
 * Runs the home screen: a ViewPager of navigation pages fed by MainViewModel's LiveData, paged
 * through a circle indicator, plus a sticky ad slot, a hamburger drawer and a search widget in the
 * options menu. onCreate wires the pager, observer, page listener and hamburger menu, then makes
 * the first ad request. Each page selection stores its index in active_page, requests an ad and
 * logs a Firebase screen view for that page. onStart opens the IRLSession and onDestroy ends it
 * and cancels the hide timer. onResume sends tracking, resets search parameters and sets up the
 * cookbook button once per instance.
 */
package at.privirio.meltaria.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import at.privirio.meltaria.R
import at.privirio.meltaria.ads.Advertisement
import at.privirio.meltaria.ads.AdvertisementConfig
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.ui.navigation.HomeSearchQueryListener
import at.privirio.meltaria.ui.navigation.NavigationPagerAdapter
import at.privirio.meltaria.ui.view.TimerHideView
import at.privirio.meltaria.ui.view.ViewHelper
import at.privirio.meltaria.viewmodel.AdvertisementViewModel
import at.privirio.meltaria.viewmodel.MainViewModel
import com.facebook.FacebookSdk
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.viewpagerindicator.CirclePageIndicator
import dagger.hilt.android.AndroidEntryPoint
import de.interrogare.lib.IRLSession
import java.util.Timer

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    var mViewPager: ViewPager? = null

    var mSearchView: SearchView? = null

    private val mainViewModel: MainViewModel by viewModels()

    private val adViewModel: AdvertisementViewModel by viewModels()

    /**
     * Sent with IVW to EatTracking on each resume, and used as the prefix of the Firebase screen
     * name.
     */
    internal val SCREENNAME = "Startseite"
    internal val IVW = "home"

    /**
     * Built on first access, which happens in onCreate after super.onCreate has run.
     */
    private val navigationPagesAdaper by lazy { NavigationPagerAdapter(supportFragmentManager) }

    /**
     * True only from onCreate until the end of the next onResume, which clears it, so onResume can
     * tell its first run after creation from later ones.
     */
    private var created = false

    private var cookbook_btn: ImageButton? = null

    private var hideTimer: Timer? = null

    private var hamburgerMenu: HamburgerMenu? = null

    private var searchListener: HomeSearchQueryListener? = null
    var mIndicator: CirclePageIndicator? = null
    /**
     * Index of the selected pager page; it starts at 0, is given to the indicator as the initial
     * page and is read by firebaseLogScreenView.
     */
    private var active_page: Int = 0
    private var state_changed: Boolean = false

    private var last_ad_request: Long = 0

    /**
     * Set at the start of requestAd and cleared when the listener reports a load or a failure;
     * while set, further calls return at once, so quickly selecting pages 1, 2 and 3 starts a
     * single request.
     */
    private var isRequestingAd = false

    private var advertisement: Advertisement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        actionBar?.setIcon(R.drawable.eat_logo)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        mIndicator = findViewById<View>(R.id.indicator) as CirclePageIndicator
        mViewPager = findViewById<View>(R.id.pager) as ViewPager
        mViewPager?.adapter = navigationPagesAdaper
        // Each emitted list replaces the adapter content; a null list becomes an empty one, so the
        // pager shows no pages.
        mainViewModel.navigationPages.observe(this) { pages ->
            navigationPagesAdaper.update(pages ?: listOf())
        }
        mainViewModel.initNavigationPages()
        mIndicator?.setViewPager(mViewPager, active_page)
        // The listener goes on the indicator, which receives the pager's page events once
        // setViewPager has linked them.
        mIndicator?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // skip
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // skip
            }

            // The index must be stored before the screen view is logged, because
            // firebaseLogScreenView looks up the page by active_page.
            override fun onPageSelected(_page: Int) {
                active_page = _page
                // request ad
                requestAd()
                firebaseLogScreenView()
            }
        })
        hamburgerMenu = HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, HamburgerClickListener.ACTIVITY_HOME)

        this.state_changed = false
        // onSaveInstanceState always writes true, so a recreated activity reads true, while a
        // fresh start keeps false.
        if (savedInstanceState != null) {
            this.state_changed = savedInstanceState.getBoolean(STATE_CHANGED)
        }
        created = true

        // Request Ad
        requestAd()
    }

    /**
     * getOrNull yields null before pages arrive or when the index is past the list (active_page 3
     * with two pages), and then nothing is logged; otherwise the screen name reads like
     * "Startseite > <page title>".
     */
    private fun firebaseLogScreenView() {
        val navpage = this.mainViewModel.navigationPages.value?.getOrNull(this.active_page)
        navpage?.let {
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "$SCREENNAME > ${it.title}")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, this@HomeActivity::class.java.simpleName)
                param(FirebaseAnalytics.Param.SEARCH_TERM, it.title)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Any exception from initialising or starting the session is printed and swallowed, so
        // onStart still completes.
        try {
            IRLSession.initIRLSession(this, "YOUR_IVW_SITE_ID", false)
            IRLSession.startSession()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var in_front: Boolean = true
    override fun onDestroy() {
        super.onDestroy()
        in_front = false
        hideTimer?.cancel()
        IRLSession.terminateSession()
    }

    /**
     * Each call that passes the guard builds a new Advertisement with the ROSSticky config and
     * injects it into ad_wrapper when that view exists.
     */
    private fun requestAd() {
        if (this.isRequestingAd) return
        this.isRequestingAd = true
        advertisement = Advertisement(this, AdvertisementConfig.ROSSticky())
        advertisement?.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                isRequestingAd = false
            }

            override fun onAdFailedToLoad(i: LoadAdError) {
                isRequestingAd = false
            }
        })
        val container = findViewById<FrameLayout>(R.id.ad_wrapper)
        if (container != null) {
            advertisement?.inject(container)
        }
    }

    override fun onResume() {
        super.onResume()
        in_front = true

        if (!created) {
            Log.d(TAG, "notifyDataSetChanged")
        }

        hamburgerMenu?.updateMenu()
        // Search parameters are reset every time the home screen comes to the front.
        SearchParams.reset(true)
        val tracking = EatTracking(this)
        tracking.send(SCREENNAME, IVW)
        firebaseLogScreenView()

        // The field is null only on the first resume of this instance, so the button is shown, its
        // 5000 ms hide timer is scheduled and its click handler is attached just once.
        if (cookbook_btn == null) {
            cookbook_btn = findViewById<View>(R.id.btn_cookbook) as ImageButton
            cookbook_btn?.let {
                // show
                it.visibility = View.VISIBLE

                // setup hide
                hideTimer = Timer().apply { schedule(TimerHideView(it), 5000) }

                // setup click handler
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startActivity(Intent(this@HomeActivity, CookbookActivity::class.java))
                    }
                })
            }
        }

        created = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        ViewHelper.instance().customizeSearchWidget(null, this.getString(R.string.action_search_widget_hint), true, menu, this)
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView?

        if (this.searchListener == null) {
            this.searchListener = HomeSearchQueryListener(this)
            searchView?.setOnQueryTextListener(searchListener)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val searchMenuItem = menu.findItem(R.id.action_search)
        // The cast is non-null, so this throws if the search item has no action view.
        mSearchView = searchMenuItem.actionView as SearchView

        // The platform's search button id is looked up by name at runtime so its icon can be
        // replaced with the app's own.
        val image = mSearchView?.findViewById<ImageView>(resources.getIdentifier("android:id/search_button", null, null))
        image?.setImageResource(R.drawable.ic_action_search)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_hamburger) {

            // Requires hamburgerMenu, which is set in onCreate; the drawer on the END edge is
            // toggled, and the item is still passed on to super.
            val drawerLayout = hamburgerMenu!!.layout
            if (drawerLayout.isDrawerVisible(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            } else {
                drawerLayout.openDrawer(Gravity.END)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written as true whenever state is saved; onCreate reads it back into state_changed.
        outState.putBoolean(STATE_CHANGED, true)
        super.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d(TAG, "orientation change")
        // Falls back to 0 when there is no pager, then sets the pager's current item again before
        // the configuration change is passed on.
        val position = Integer.valueOf(mViewPager?.currentItem ?: 0)
        mViewPager?.currentItem = position
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        val STATE_CHANGED = "changed"
        private const val TAG = "HomeActivity"
    }


}

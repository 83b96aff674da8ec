package com.telsanex.elisa.ui.main

import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.cache.uri.BaseBottomSheetFragment
import app.cache.uri.ElisaCore
import app.cache.uri.IssueLoadingActivity
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.resources.AppLayouts
import app.resources.MenuIds
import app.resources.ViewIds
import app.subscriptions.search.SearchFragment
import app.ui.main.DialogActionListener
import app.ui.main.HideSplashRunnable
import app.ui.main.NavigationItemListener
import app.ui.main.OpenPrismashopListener
import com.telsanex.elisa.ui.SettingsActivity
import com.telsanex.kiosque.femmeactuellesenior.R
import tv.zenbetix.contact.ui.ContactActivity
import unnamed.DialogClickListener
import unnamed.ReceiptsRunnable

/**
 * Main screen: the bottom navigation switches the Home, Library, Downloads and Subscriptions tabs
 * in main_container; the toolbar's settings item opens the settings screen, its menu item the menu
 * sheet; links of the app's scheme are routed through the Navigator. The app's MainActivity extends
 * this one. As an IssueLoadingActivity it shows the API status the start-up refresh asks for.
 */
open class MainActivity : IssueLoadingActivity() {

    private val handler by lazy { Handler() }

    override fun getLayoutId() = AppLayouts.elisa_activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<BottomNavigationView>(ViewIds.bottom_navigation).setOnNavigationItemSelectedListener(NavigationItemListener(this))
        handler.post(HideSplashRunnable(this))
        if (savedInstanceState == null) {
            // start-up refresh: carousel, then rights, catalog and offers
            handler.post(ReceiptsRunnable(0, this))
            handler.post(ReceiptsRunnable(1, this))
            handleIntent(intent)
        }
        // shows the first pending tip once the views are laid out
        handler.post { showNextTutorial() }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A search shows its results; otherwise the tab named by EXTRA_TAB is selected (Home when
     * none is shown yet), and a link of the app's scheme is opened.
     */
    private fun handleIntent(intent: Intent?) {
        if (Intent.ACTION_SEARCH == intent?.action) {
            showFragment(SearchFragment.newInstance(intent.getStringExtra(SearchManager.QUERY) ?: ""))
            return
        }
        if (Intent.ACTION_VIEW == intent?.action) {
            intent.data?.let { openLink(it) }
        }
        val tab = intent?.getIntExtra(EXTRA_TAB, 0) ?: 0
        val navigation = findViewById<BottomNavigationView>(ViewIds.bottom_navigation)
        if (tab != 0 && tab != ViewIds.action_settings) {
            navigation.selectedItemId = tab
        } else if (currentFragment() == null) {
            navigation.selectedItemId = ViewIds.action_home
        }
        if (tab == ViewIds.action_settings) {
            openSettingsScreen()
        }
    }

    /**
     * The launcher shortcuts' links: <scheme>://downloads and ://library open their tabs,
     * ://issue-reader/<id> the reader at that issue, or its detail when the issue is not stored.
     */
    private fun openLink(uri: Uri) {
        val navigator = Providers.navigator
        when (uri.host) {
            "downloads" -> navigator.openDownloads(this)
            "library" -> navigator.openCategories(this)
            "issue-reader" -> uri.lastPathSegment?.let { issueId ->
                if (IssueManager.instance.isIssueStored(this, issueId)) navigator.openSlideshow(this, issueId)
                else navigator.openIssueById(this, issueId)
            }
        }
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(ViewIds.main_container, fragment).commit()
    }

    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(ViewIds.main_container)

    /**
     * The settings screen of the toolbar's settings item; the app opens its own subclass.
     */
    open fun openSettingsScreen() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    /**
     * The search was closed: the current tab is shown again.
     */
    fun onSearchCollapsed() {
        val navigation = findViewById<BottomNavigationView>(ViewIds.bottom_navigation)
        navigation.selectedItemId = navigation.selectedItemId
    }

    fun onDismissed() {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.elisa_menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.action_settings) {
            openSettingsScreen()
            return true
        }
        if (item.itemId == R.id.action_menu) {
            MainDialog().show(supportFragmentManager, MainDialog.TAG)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The menu sheet: tutorials, shop account, contact, close.
     */
    class MainDialog : BaseBottomSheetFragment() {

        /**
         * Contact server base URL, set when the sheet is built.
         */
        var contactHost: String? = null

        override fun setupDialog(dialog: Dialog, style: Int) {
            val root = View.inflate(context, AppLayouts.elisa_sheet_main, null)
            dialog.setContentView(root)
            contactHost = ContactActivity.setup(root.context)
            root.findViewById<View>(ViewIds.btn_sheet_tuto).setOnClickListener(DialogActionListener(root, this, dialog))
            root.findViewById<View>(ViewIds.btn_prismashop).setOnClickListener(OpenPrismashopListener(root, this, dialog))
            root.findViewById<View>(ViewIds.btn_contact).setOnClickListener(DialogClickListener(1, this, dialog))
            root.findViewById<View>(R.id.btn_close).setOnClickListener(DialogClickListener(0, this, dialog))
        }

        companion object {
            const val TAG = "MainDialog"

            @JvmStatic
            fun getContactHost(dialog: MainDialog): String? = dialog.contactHost
        }
    }

    companion object {
        @JvmField
        val TAG = "TAG-" + MainActivity::class.java.simpleName

        /**
         * Bottom navigation item to select, as its menu item id.
         */
        const val EXTRA_TAB = "tab"

        private fun open(context: Context, tab: Int) {
            val intent = Intent(context, ElisaCore.getMainActivityClass())
                    .putExtra(EXTRA_TAB, tab)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context) = open(context, 0)

        @JvmStatic
        fun openHome(context: Context) = open(context, ViewIds.action_home)

        @JvmStatic
        fun openCategories(context: Context) = open(context, ViewIds.action_library)

        @JvmStatic
        fun openDownloads(context: Context) = open(context, ViewIds.action_downloads)

        @JvmStatic
        fun openSettings(context: Context) = open(context, ViewIds.action_settings)

        /**
         * Opens the issue read last, or Home when none was opened yet.
         */
        @JvmStatic
        fun openLatest(context: Context) {
            val issue = IssueManager.instance.getLatestIssue(context)
            if (issue != null) Providers.navigator.openIssue(context, issue) else openHome(context)
        }
    }
}

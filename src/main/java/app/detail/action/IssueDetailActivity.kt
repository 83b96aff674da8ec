/*
 * Shows the detail screen for one issue. setupViews fills the views through populateIssue, wires
 * the read, subscribe and purchase buttons, and builds the broadcast filter and receiver.
 * registerPurchaseReceiver and unregisterPurchaseReceiver later attach and detach that receiver
 * together with a debounced repository observation. The issue field is set once, by the first
 * populateIssue call that finds the issue in the repository. While it is still null, onResume sets
 * pendingLoad instead of tracking the page. The companion lets this screen's listeners and
 * consumers read that flag, trigger tracking and hold the subscription bottom sheet.
 */
package app.detail.action

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telsanex.elisa.view.RatioCardView
import com.telsanex.kiosque.femmeactuellesenior.R
import app.cache.uri.BaseBottomSheetFragment
import app.cache.uri.IssueLoadingActivity
import app.cache.uri.ScreenInfo
import app.data.cache.sync.IssueRepository
import app.data.cache.model.Issue
import app.data.cache.model.Offer
import app.elisa.service.ParutionConsumer
import app.elisa.service.ParutionErrorConsumer
import app.elisa.service.PurchaseService
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.subscriptions.ui.SubscriptionsFragment
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import analytics.Analytics
import app.content.api.TrackedScreen
import app.utils.StringUtils
import ui.recycler.VerticalSpacingDecoration
import unnamed.ReaderClickListener

/**
 * Activité de détail pour un issue.
 */
abstract class IssueDetailActivity : IssueLoadingActivity() {
    /**
     * Built from IssueDetailActivity's own class, not the runtime subclass, so every subclass logs
     * under the same tag, which getLogTag returns.
     */
    val TAG: String = "TAG-" + IssueDetailActivity::class.java.simpleName

    /**
     * Bottom sheet that lists the repository's flagged offers and passes the tracked screen to
     * their adapter.
     */
    class SubscriptionDialogFragment : BaseBottomSheetFragment() {
        /**
         * Set by newInstance; empty in a fragment the system recreated. It is held weakly, so get()
         * may return null and the adapter then receives null.
         */
        var trackedContextRef = WeakReference<TrackedScreen>(null)

        /**
         * viewCache is nullable, so this and onDestroyView do nothing while it has not been
         * assigned.
         */
        override fun releaseResources() {
            viewCache?.clear()
        }

        override fun onResume() {
            super.onResume()
            (activity)?.let {
                // A page view is tracked on every resume, but only while the fragment is attached,
                // because a null activity skips the call.
                Analytics.trackPage(ScreenInfo("subscriptions", "subscriptions", "/subscriptions", it))
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            viewCache?.clear()
        }

        var viewCache: HashMap<Int, View?>? = null

        /**
         * Each lookup below is null-safe, so a layout without one of these views just leaves that
         * part out instead of throwing.
         */
        override fun setupDialog(dialog: Dialog, style: Int) {
            val root = View.inflate(context, R.layout.elisa_fragment_subscriptions, null)
            dialog.setContentView(root)

            // afficher la liste des abonnements et un texte de description.
            root.findViewById<TextView>(R.id.tv_text)?.let {
                // API 24 and later use the flags overload of fromHtml; older releases fall back to
                // the one-argument form. The app name is formatted into the text first.
                it.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(getString(R.string.subscription_text, getString(R.string.app_name)), Html.FROM_HTML_MODE_LEGACY)
                else
                    Html.fromHtml(getString(R.string.subscription_text, getString(R.string.app_name)))
            }

            root.findViewById<RecyclerView>(R.id.recycler_subscriptions)?.let {
                // 8 dp is converted to pixels for the current density and truncated to Int before
                // it becomes the gap between rows.
                it.addItemDecoration(VerticalSpacingDecoration(StringUtils.dpToPx(8, root.context).toInt()))
            }
            root.findViewById<RecyclerView>(R.id.recycler_subscriptions)?.let {
                it.setLayoutManager(object : LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false) {
                    // Forces every row to fill the list's width, whatever width the default params
                    // would give.
                    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                        val defaultParams = super.generateDefaultLayoutParams()
                        defaultParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        return defaultParams
                    }
                })
            }
            root.findViewById<RecyclerView>(R.id.recycler_subscriptions)?.let {
                // The cast throws ClassCastException if a flagged item is not an Offer. The
                // comparator parses prices, so "9,99 €" (9.99) sorts before "4,99 €" (4.99), and
                // offers whose price is missing or unparsable become null, which compareValues
                // ranks lowest, so they come last.
                val offers = IssueRepository.getInstance(root.context).flaggedItems.map { it as Offer }.sortedWith(DescendingComparator<Offer>())
                // May be null once the caller's TrackedScreen has been collected, because only a
                // weak reference is held.
                val trackedContext = trackedContextRef.get()
                it.setAdapter(SubscriptionsFragment.SubscriptionsAdapter(offers, trackedContext))
            }
        }

        companion object {
            @JvmStatic
            fun newInstance(trackedContext: TrackedScreen): SubscriptionDialogFragment {
                val dialogFragment = SubscriptionDialogFragment()
                // Stored as a field, not in the fragment arguments, so it does not survive a
                // recreation of the fragment.
                dialogFragment.trackedContextRef = WeakReference(trackedContext)
                return dialogFragment
            }
        }
    }

    /**
     * Only populateIssue assigns this, and only while it is null, so the first issue found stays
     * for the activity's lifetime.
     */
    var issue: Issue? = null
    private var subscriptionDialog: SubscriptionDialogFragment? = null

    fun getSubscriptionDialog() = subscriptionDialog

    override fun onPause() {
        super.onPause()
        // Drops only the activity's reference; this line does not dismiss the dialog.
        subscriptionDialog = null
    }


    private lateinit var purchaseReceiver: BroadcastReceiver
    private lateinit var purchaseFilter: IntentFilter
    /**
     * Created by registerPurchaseReceiver and disposed by unregisterPurchaseReceiver.
     */
    private var issueSubscription: Disposable? = null
    /**
     * True when onResume ran before any issue was known; other classes read and reset it through
     * the companion.
     */
    private var pendingLoad = false

    /**
     * Initialise les récepteurs et les liens entre les boutons et les actions (activités).
     */
    override fun setupViews() {
        super.setupViews()

        // Runs before the listeners are attached, so the buttons already show the issue's state
        // when they become clickable.
        populateIssue()

        findViewById<Button>(R.id.btn_read)?.let {
            it.setOnClickListener(ReaderClickListener(0, this))
        }
        findViewById<Button>(R.id.btn_read_mag)?.let {
            it.setOnClickListener(ReaderClickListener(1, this))
        }
        findViewById<Button>(R.id.btn_subscribe)?.let {
            it.setOnClickListener(ReaderClickListener(2, this))
        }
        findViewById<Button>(R.id.btn_purchase)?.let {
            it.setOnClickListener(BuyClickListener(this))
        }

        // Both lateinit fields are assigned here, so registerPurchaseReceiver must not run before
        // setupViews, or accessing them throws UninitializedPropertyAccessException.
        purchaseFilter = IntentFilter().apply {
            addAction("BROADCAST_PURCHASE_POST")
            addAction("BROADCAST_PURCHASE_DONE")
            addAction("BROADCAST_PURCHASE_ABORTED")
            addAction("BROADCAST_PURCHASE_ERROR")
            addAction("BROADCAST_SUBSCRIPTION_DONE")
        }

        purchaseReceiver = PurchaseReceiver(this)
    }

    private lateinit var cachedViews: HashMap<Int, View?>
    override fun findCachedView(resourceId: Int): View? {
        if (!::cachedViews.isInitialized) cachedViews = HashMap<Int, View?>()
        // A found view is cached for later calls. A null result is stored too, but getOrPut treats
        // null as absent, so a missing id is looked up again on each call.
        return cachedViews.getOrPut(resourceId, { findViewById(resourceId) })
    }

    /**
     * Returning null, or a Lazy whose value is null, means no page is tracked for this screen.
     */
    abstract fun getScreenInfoLazy(): Lazy<TrackedScreen>?

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Refreshes the read/purchase views 300 ms after creation; if the issue is still null by
        // then, updateAccessViews does nothing.
        Handler(Looper.getMainLooper()).postDelayed({ updateAccessViews() }, 300)
    }

    override fun onResume() {
        super.onResume()
        if (issue == null) {
            pendingLoad = true
        } else {
            // Tracking waits for a known issue; when there is none, the pendingLoad flag records
            // that it was skipped.
            trackIssueView()
        }
    }

    open fun onStartLoading() {
    }

    open fun onStopLoading() {
    }

    private fun trackIssueView() {
        issue?.let {
            val context = getScreenInfoLazy()
            context?.let {
                // Reading value computes the screen info on first access, and later calls reuse
                // it.
                val resolvedContext = it.value
                resolvedContext?.let { Analytics.trackPage(it) }
            }
        }
    }

    fun registerPurchaseReceiver() {
        // debounce keeps only the last update of any burst: three emissions within 300 ms reach
        // IssueUpdateConsumer once, on the main thread.
        issueSubscription = IssueRepository.getInstance(this)
                .observeIssue(intent.getStringExtra("id"))
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IssueUpdateConsumer(this))

        LocalBroadcastManager.getInstance(this).registerReceiver(purchaseReceiver, purchaseFilter)
    }

    open fun populateIssue() {
        val issueId = intent.getStringExtra("id")
        // The id comes from the "id" intent extra, so a missing extra makes this lookup run with a
        // null id.
        val issue = IssueRepository.getInstance(this).findIssue(issueId)
        if (issue == null) {
            // force load the issue
            val service = PurchaseService.getInstance(this)
            // The fetched parution is handled by the consumers on a computation thread. This
            // branch leaves this.issue and the views unchanged, and the method returns before the
            // response arrives.
            service.api.getParution(PurchaseService.apiProvider.value.stage, issueId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(ParutionConsumer(service, null), ParutionErrorConsumer(service, null))
        } else {
            if (this.issue == null) {
                this.issue = issue
                supportActionBar?.setTitle(getString(R.string.detail_title, issue.title, issue.number))
                (findViewById<View>(R.id.tv_page) as? TextView)?.let { it.text = getString(R.string.detail_mag_title, issue.number) }
                (findViewById<View>(R.id.tv_date) as? TextView)?.let { it.text = IssueManager.instance.formatDate(issue.date) }
                (findViewById<View>(R.id.iv_cover_container) as? RatioCardView)?.let {
                    it.setRatio(issue.ratio)
                    // invalidate redraws the card so the new ratio takes effect.
                    it.invalidate()
                }
                // The large cover is asked for unless the device is low-end or small (isSmallOrLowMemory)
                // and a phone.
                Glide.with(this)
                        .load(IssueManager.instance.getIssueUrl(issue.id, !(Providers.deviceScreenInfo.isSmallOrLowMemory(this) && Providers.deviceScreenInfo.isMobile(this))))
                        .placeholder(R.drawable.elisa_cover_placeholder)
                        .into(findViewById<ImageView>(R.id.iv_cover))
                (findViewById<View>(R.id.btn_purchase) as? Button)?.let {
                    // Three cases: a free issue gets the free label; a missing or empty price gets
                    // the plain buy label; otherwise the price is formatted in, so a price of
                    // "2,99 €" goes into detail_btn_buy_price.
                    it.text = if (issue.free) getString(R.string.detail_btn_free)
                    else if (issue.proxy.get(Issue.PRICE).isNullOrEmpty()) getString(R.string.detail_btn_buy)
                    else getString(R.string.detail_btn_buy_price, issue.proxy.get(Issue.PRICE))
                }
                // Called here so the containers reflect the stored state as soon as the issue is
                // set.
                updateAccessViews()
            }
        }
    }

    fun unregisterPurchaseReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver)
        // The safe call skips dispose when registerPurchaseReceiver never ran.
        issueSubscription?.dispose()
    }

    fun updateAccessViews() {
        issue?.let {
            // A stored issue shows the read container and hides purchase; an issue that is not
            // stored shows only the purchase container.
            if (IssueManager.instance.isIssueStored(this, it.id)) {
                findViewById<View>(R.id.container_read).visibility = View.VISIBLE
                findViewById<View>(R.id.container_purchase).visibility = View.GONE
                // INVISIBLE keeps the button's space in the layout when there is no content, and
                // availability only controls whether it can be pressed.
                findViewById<View>(R.id.btn_read).visibility = if (!IssueManager.instance.hasContent(it)) View.INVISIBLE else View.VISIBLE
                findViewById<View>(R.id.btn_read).isEnabled = IssueManager.instance.isIssueAvailable(this, it.id)
            } else {
                findViewById<View>(R.id.container_read).visibility = View.GONE
                findViewById<View>(R.id.container_purchase).visibility = View.VISIBLE
            }
        }
    }

    /** Access to the private state for the listeners and consumers of this screen. */
    companion object {
        @JvmStatic fun getLogTag(activity: IssueDetailActivity) = activity.TAG
        /**
         * pendingLoad is private, so these accessors are the only way code outside the class reads
         * or clears it.
         */
        @JvmStatic fun isPendingLoad(activity: IssueDetailActivity) = activity.pendingLoad
        @JvmStatic fun setPendingLoad(activity: IssueDetailActivity, pendingLoad: Boolean) { activity.pendingLoad = pendingLoad }
        @JvmStatic fun trackCurrentIssue(activity: IssueDetailActivity) = activity.trackIssueView()
        @JvmStatic fun getSubscriptionDialog(activity: IssueDetailActivity) = activity.subscriptionDialog
        @JvmStatic fun setSubscriptionDialog(activity: IssueDetailActivity, dialog: SubscriptionDialogFragment?) { activity.subscriptionDialog = dialog }
    }
}

/*
 * Shows the subscription offers in a vertical list: a main row for the highest-priced offer, rows
 * for the rest, and a final button row. The presenter field is set by creating the presenter in
 * onCreate, because its constructor calls back onResult. The adapter holds the presenter's own
 * list, so when ProductsChangeListener replaces its contents, refreshAdapter re-sorts it in place
 * and notifies. Tapping an offer starts a purchase, and tapping the button row opens the shop
 * screen.
 */
package app.subscriptions.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telsanex.kiosque.femmeactuellesenior.R
import app.cache.uri.ScreenInfo
import app.cache.uri.SubscribingFragment
import app.content.api.TrackedScreen
import app.data.cache.model.Offer
import app.data.cache.model.ProductMapper
import app.data.manager.Providers
import app.elisa.service.PurchaseService
import app.utils.StringUtils
import analytics.Analytics
import com.telsanex.elisa.ui.PrismashopActivity
import java.lang.ref.WeakReference
import ui.recycler.VerticalSpacingDecoration

class SubscriptionsFragment : SubscribingFragment<SubscriptionsPresenter>(), SubscriptionsView {
    /**
     * Built on first use, and null if the fragment has no activity then; its value goes to the
     * adapter for analytics.
     */
    private val routeLazy = lazy {
        activity?.let {
            ScreenInfo("subscriptions", "subscriptions", "/subscriptions", it)
        }
    }


    override fun getScreenInfoLazy() = routeLazy

    override fun onResult(result: SubscriptionsPresenter) {
        presenter = result
    }

    override fun onRefresh() = refreshAdapter()

    override fun clearSubscriptions() {}



    companion object {
        private val logTag = "TAG-${SubscriptionsFragment::class.java.simpleName}"

        fun newInstance(): SubscriptionsFragment {
            return SubscriptionsFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.elisa_fragment_subscriptions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is not kept here: the presenter's init calls onResult, which stores it in
        // presenter. Without a context, no presenter is made.
        context?.let {
            SubscriptionsPresenterImpl(PurchaseService.getInstance(it), this, context)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        menu?.clear()
        inflater?.inflate(R.menu.elisa_menu_subscriptions, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recycler_subscriptions)?.run {
            // Item views are inflated without a parent, so they get these default layout params;
            // the override widens them from wrap_content to full width.
            layoutManager = object : LinearLayoutManager(this@SubscriptionsFragment.context, LinearLayoutManager.VERTICAL, false) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return super.generateDefaultLayoutParams().apply {
                        this.width = RecyclerView.LayoutParams.MATCH_PARENT
                    }
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.recycler_subscriptions)?.apply {
            // The spacing is 8 dp, converted to pixels for this context.
            addItemDecoration(VerticalSpacingDecoration(StringUtils.dpToPx(8, this@SubscriptionsFragment.context).toInt()))
        }

        view.findViewById<RecyclerView>(R.id.recycler_subscriptions)?.run {
            // PriceComparator puts the most expensive offer first, so it becomes the main row.
            // The presenter's list is sorted in place, so the adapter shows its later changes.
            val sortedOffers = (presenter as SubscriptionsPresenterImpl).subscriptions.apply { sortWith(PriceComparator()) }
            adapter = SubscriptionsAdapter(sortedOffers, routeLazy.value)
        }

        view.findViewById<TextView>(R.id.tv_text)?.run {
            // The text takes the app name as its format argument and is parsed as HTML; the flag
            // overload needs API 24, so older versions use the deprecated form.
            this.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(getString(R.string.subscription_text, getString(R.string.app_name)), Html.FROM_HTML_MODE_LEGACY)

                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(getString(R.string.subscription_text, getString(R.string.app_name)))
                    }
        }

    }

    fun refreshAdapter() {
        // Called after the presenter's list changes. Sorting again keeps the highest price at
        // position 0, and notifyDataSetChanged rebinds every row. Does nothing once the view is
        // gone.
        view?.findViewById<RecyclerView>(R.id.recycler_subscriptions)?.run {
            (presenter as SubscriptionsPresenterImpl).subscriptions.sortWith(PriceComparator())
            adapter?.notifyDataSetChanged()

        }
    }

    class SubscriptionsAdapter(val items: List<ProductMapper>, trackedScreen: TrackedScreen?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Held weakly, so a collected screen only makes the click handler skip analytics.
         */
        private val trackedScreenRef = WeakReference(trackedScreen)
        override fun getItemViewType(position: Int): Int {
            // Position 0 is checked first, so an empty offer list gives one main row with nothing
            // bound. With three offers, position 0 is main, 1 and 2 are items, and 3 is the
            // button.
            return when (position) {
                0 -> TYPE_MAIN
                itemCount - 1 -> TYPE_BUTTON
                else -> TYPE_ITEM

            }
        }

        /**
         * All three view types share SubscriptionViewHolder, and only the layout differs; views
         * missing from a layout become null fields.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)



                    .inflate(when (viewType) {
                        TYPE_MAIN -> R.layout.elisa_view_subscription_main
                        TYPE_BUTTON -> R.layout.elisa_view_subscription_button
                        else -> R.layout.elisa_view_subscription
                    }, null)
            val trackedScreen = trackedScreenRef.get()
            return when (viewType) {
                else -> {
                    SubscriptionViewHolder(view, trackedScreen)
                }
            }
        }

        override fun getItemCount(): Int {
            // One extra row for the button after the offers.
            return items.size + 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                // The label depends on whether the credential store holds an email. This row gets
                // no tag, so a tap opens the shop screen.
                TYPE_BUTTON -> {
                    val context = holder.itemView.context
                    (holder as SubscriptionViewHolder).buyButton?.text = if (Providers.credentialStore().loadEmail(context!!) == null) {
                        context.getString(R.string.subscription_prismashop_login)
                    } else {
                        context.getString(R.string.subscription_prismashop_login_done)
                    }

                }
                // the main row is bound to the first offer as well
                else -> {
                    val context = holder.itemView.context
                    (holder as SubscriptionViewHolder).itemView?.run {

                        // getOrNull keeps a position past the list from throwing; the item is cast
                        // to Offer for its binding and price.
                        val item = items.getOrNull(position) as Offer?

                        item?.let {
                            holder.durationView?.text = it.binding?.get(Offer.durationProperty)
                            holder.numbersView?.text = it.binding?.get(Offer.commentProperty)
                            holder.priceView?.text = context?.getString(R.string.subscription_price, it.price)
                            // Both tags carry the offer, so onClick can tell an offer row from the
                            // button row.
                            holder.buyButton?.tag = it
                            holder.itemView?.tag = it

                        }

                    }
                }

            }
        }


        /**
         * Handles taps on both the whole row and its buy button, and the view's tag decides the
         * action.
         */
        class SubscriptionViewHolder(view: View, trackedScreen: TrackedScreen?) : RecyclerView.ViewHolder(view), View.OnClickListener {
            val trackedScreenRef = WeakReference(trackedScreen)
            val durationView = itemView.findViewById<TextView?>(R.id.tv_duration)
            val numbersView = itemView.findViewById<TextView?>(R.id.tv_numbers)
            val priceView = itemView.findViewById<TextView?>(R.id.tv_price)
            val buyButton = itemView.findViewById<TextView?>(R.id.btn_buy)


            init {
                itemView.setOnClickListener(this)
                buyButton?.setOnClickListener(this)
            }

            override fun onClick(v: View) {

                val offer = (v.tag as? Offer)

                // An Offer tag first logs a shop event with the offer's duration if the screen is
                // still referenced. It then launches the purchase flow for the offer's id with
                // type "subs". Any other tap opens the shop activity.
                if (offer != null) {

                    val activity = v.context as? Activity
                    activity?.let {

                        trackedScreenRef.get()?.let { screenInfo ->
                            Analytics.trackEvent(screenInfo,
                                    "shop",
                                    "subscription ",
                                    offer.binding?.get(Offer.durationProperty).toString(), "")

                        }

                        Providers.billingManager.launchPurchaseFlow(offer.id, "subs", it, null)
                    }
                } else {

                    (v.context as? Activity)?.let { activity ->
                        PrismashopActivity.start(activity)
                    }

                }

            }


        }


        companion object {
            /**
             * Distinct values give each layout its own holder pool in RecyclerView.
             */
            const val TYPE_MAIN = 2
            const val TYPE_ITEM = 1
            const val TYPE_BUTTON = 3
        }
    }
}

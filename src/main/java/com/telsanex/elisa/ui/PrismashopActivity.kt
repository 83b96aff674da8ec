package com.telsanex.elisa.ui

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.cache.uri.ScreenInfo
import app.cache.uri.TipActivity
import app.content.api.TrackedScreen
import app.data.cache.model.Issue
import app.data.manager.Providers
import app.elisa.service.PurchaseService
import app.resources.AppLayouts
import app.resources.ViewIds
import com.telsanex.kiosque.femmeactuellesenior.R
import unnamed.LoginClickListener
import unnamed.ReceiptsRunnable

/**
 * Shop account screen: the login form (e-mail, password) or, once logged in, the account with its
 * log out button. Logging in stores the credentials encrypted and restores the account's rights;
 * the rights answer (this screen is its callback) shows the account, or on a refusal clears them.
 */
class PrismashopActivity : TipActivity(), PurchaseService.Callback<List<Issue>> {

    /** Tracked when the screen shows; the logout event is sent under it too. */
    val screenInfoLazy: Lazy<TrackedScreen?> = lazy { ScreenInfo("prismashop", "prismashop", "/prismashop", this) }

    override fun getLayoutId() = AppLayouts.elisa_activity_prismashop

    override fun setupViews() {
        super.setupViews()
        findViewById<View>(ViewIds.btn_login).setOnClickListener { login() }
        findViewById<View>(ViewIds.btn_forgotten_id).setOnClickListener(LoginClickListener(0, this))
        findViewById<View>(ViewIds.btn_logout).setOnClickListener(LoginClickListener(1, this))
        showAccount(Providers.credentialStore.loadEmail(this))
    }

    override fun onResume() {
        super.onResume()
        screenInfoLazy.value?.let { Analytics.trackPage(it) }
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    private fun login() {
        val email = findViewById<EditText>(ViewIds.et_login).text.toString().trim()
        val password = findViewById<EditText>(ViewIds.et_password).text.toString()
        if (email.isEmpty() || password.isEmpty()) return
        Providers.credentialStore.saveSecret(applicationContext, "pref_email", "key_alias_email", email)
        Providers.credentialStore.saveSecret(applicationContext, "pref_password", "key_alias_password", password)
        screenInfoLazy.value?.let { Analytics.trackEvent(it, "prismashop", "login", "", null) }
        // rights with the shop credentials and the free issues, then offers and catalog
        ReceiptsRunnable(1, this).run()
    }

    override fun onSuccess(model: List<Issue>?) = runOnUiThread { showAccount(Providers.credentialStore.loadEmail(this)) }

    override fun onError(message: String?) = runOnUiThread {
        Providers.credentialStore.clearCredentials(applicationContext)
        showAccount(null)
        Toast.makeText(this, R.string.pmshop_login_refused, Toast.LENGTH_LONG).show()
    }

    /** The login form without an account, the account and its log out button with one. */
    private fun showAccount(email: String?) {
        findCachedViewById(ViewIds.container_login)?.visibility = if (email == null) View.VISIBLE else View.GONE
        findCachedViewById(ViewIds.container_logged)?.visibility = if (email == null) View.GONE else View.VISIBLE
        (findCachedViewById(ViewIds.tv_logged) as? TextView)?.text = email
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, PrismashopActivity::class.java))
    }
}

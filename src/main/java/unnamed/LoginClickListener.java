package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import app.content.api.PageInfo;
import app.data.cache.model.Issue;
import app.data.cache.sync.IssueRepository;
import app.data.manager.CredentialStore;
import app.data.manager.IssueManager;
import app.data.manager.Providers;
import app.resources.ColorResources;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.screens.ViewIntentLauncher;

import analytics.Analytics;

import com.telsanex.elisa.ui.PrismashopActivity;

import d.c.e.r;
import d.c.g.P;
import d.c.g.s;

import misc.util.Helpers;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Kind 0 opens the forgotten-id page in a Custom Tab, and kind 1 logs out. For both, target must
 * be the activity type cast below. Any other kind throws NullPointerException.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LoginClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            default:
                throw null;
            case 0:
                PrismashopActivity activity = (PrismashopActivity) this.target;
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                // The session extra must be present, even with a null binder, for the intent to be
                // handled as a Custom Tab. Bundle.putBinder exists from API 18.
                if (Build.VERSION.SDK_INT >= 18) {
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                } else {
                    // Older platforms only expose the hidden putIBinder, reached by reflection
                    if (!a.b.b.a.a.a_2.m) {
                        // The lookup runs once. The flag is set even when the method is missing,
                        // so a failed lookup is not retried.
                        try {
                            a.b.b.a.a.a_2.l = Bundle.class.getMethod("putIBinder", new Class[]{String.class, IBinder.class});
                            a.b.b.a.a.a_2.l.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                        }
                        a.b.b.a.a.a_2.m = true;
                    }
                    Method method = a.b.b.a.a.a_2.l;
                    if (method != null) {
                        try {
                            method.invoke(bundle, new Object[]{"android.support.customtabs.extra.SESSION", null});
                        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                            // A failed call drops the cached method, so later clicks skip the
                            // reflective put.
                            a.b.b.a.a.a_2.l = null;
                        }
                    }
                }
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor((PrismashopActivity) this.target, ColorResources.elisaColorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Helpers.openCustomTab(activity, new a.b.d.a_2(intent, null), Uri.parse(((PrismashopActivity) this.target).getString(ResourceIds.pmshop_forgotten_id)), ViewIntentLauncher.INSTANCE);
                return;
            case 1:
                Providers providers = Providers.INSTANCE;
                CredentialStore credentialStore = Providers.credentialStore();
                Context applicationContext = ((PrismashopActivity) this.target).getApplicationContext();
                // Credentials are cleared before anything else, so the logout holds even when the
                // later steps are skipped.
                credentialStore.clearCredentials(applicationContext);
                LinearLayout linearLayout = (LinearLayout) ((PrismashopActivity) this.target).findCachedViewById(ViewIds.container_logged);
                // GONE hides the logged-in container and VISIBLE shows the login container.
                linearLayout.setVisibility(8);
                LinearLayout linearLayout2 = (LinearLayout) ((PrismashopActivity) this.target).findCachedViewById(ViewIds.container_login);
                linearLayout2.setVisibility(0);
                f.c_2 pageInfoLazy = PrismashopActivity.getPageInfoLazy((PrismashopActivity) this.target);
                // The logout event is tracked only when page info is available.
                if (pageInfoLazy != null) {
                    PageInfo pageInfo = (PageInfo) ((f.g_2) pageInfoLazy).a();
                    if (pageInfo != null) {
                        Analytics.INSTANCE.trackEvent(pageInfo, "prismashop", "logout", "", null);
                    }
                }
                IssueRepository emptyRepository = IssueRepository.empty;
                IssueRepository repository = IssueRepository.getInstance((PrismashopActivity) this.target);
                WeakReference<Context> contextRef = repository.contextRef;
                // Without a live context, the purchase reset is skipped while the credentials stay
                // cleared.
                if (contextRef != null) {
                    Context context = (Context) contextRef.get();
                    if (context != null) {
                        Iterable issues = ((d.c.h.c_2) ((s) ((P) ((d.c.h.p) repository.dataStore).a(Issue.class, new r[0])
                                .a(Issue.PURCHASED.a(Boolean.valueOf(true))).c(Issue.PURCHASE_TYPE.a(Integer.valueOf(3)))).a(Issue.DATE.f())).get()).m();
                        ArrayList<Issue> arrayList = new ArrayList<>();
                        // Matches are collected first and updated in a second loop, after
                        // iteration over the query result has ended.
                        for (Object next : issues) {
                            Issue issue = (Issue) next;
                            IssueManager issueManager = IssueManager.instance;
                            String id = issue.getId();
                            // Issues already ready on this device keep their purchase state, and
                            // only the rest are reset.
                            if (!issueManager.isIssueReady(context, id)) {
                                arrayList.add(issue);
                            }
                        }
                        for (Issue issue2 : arrayList) {
                            issue2.setPurchaseType(0);
                            issue2.setPurchased(false);
                            d.c.e.c_2<Issue, Boolean> purchased = Issue.PURCHASED;
                            d.c.e.p<Issue, Integer> purchaseType = Issue.PURCHASE_TYPE;
                            repository.updateIssueFields(issue2, new d.c.e.a_2[]{purchased, purchaseType});
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

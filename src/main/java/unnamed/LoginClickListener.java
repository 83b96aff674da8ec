/*
 * Handles two clicks on PrismashopActivity, which is the target in both kinds. Kind 0 builds a
 * Custom Tabs intent with a toolbar colour and opens the forgotten-ID page through
 * CustomTabsLauncher. Kind 1 logs out: it clears stored credentials, swaps the logged-in panel for
 * the login form and tracks a logout event. It then resets the purchase flags of purchased type-3
 * issues that IssueManager does not report as ready, saving each change through IssueRepository.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.BundleCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import app.content.api.TrackedScreen;
import app.data.cache.model.Issue;
import app.data.cache.sync.IssueRepository;
import app.data.manager.CredentialStore;
import app.data.manager.IssueManager;
import app.data.manager.Providers;
import app.resources.ColorResources;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.reader.slideshow.OpenUriListener;
import app.ui.links.CustomTabsLauncher;

import analytics.Analytics;

import com.telsanex.elisa.ui.PrismashopActivity;

import io.requery.meta.Attribute;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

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
                // Only kinds 0 and 1 are handled; any other kind throws NullPointerException.
                throw null;
            case 0:
                PrismashopActivity activity = (PrismashopActivity) this.target;
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                // Bundle.putBinder exists from API 18, so this check selects the direct call. In
                // both branches the null binder still puts the session key into the bundle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                } else {
                    // Older platforms only expose the hidden putIBinder, reached by reflection
                    BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                }
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor((PrismashopActivity) this.target, ColorResources.elisaColorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                // The library's own intent takes these extras (its constructor is not public).
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // putExtras(Intent) copies this intent's extras onto the built intent, so the
                // session key, toolbar colour and instant-apps flag travel with the launch.
                customTabsIntent.intent.putExtras(intent);
                // The page address is read from a string resource at click time and parsed into a
                // Uri.
                CustomTabsLauncher.launch(activity, customTabsIntent, Uri.parse(((PrismashopActivity) this.target).getString(ResourceIds.pmshop_forgotten_id)), new OpenUriListener());
                return;
            case 1:
                CredentialStore credentialStore = Providers.credentialStore();
                Context applicationContext = ((PrismashopActivity) this.target).getApplicationContext();
                credentialStore.clearCredentials(applicationContext);
                LinearLayout loggedContainer = (LinearLayout) ((PrismashopActivity) this.target).findCachedViewById(ViewIds.container_logged);
                loggedContainer.setVisibility(View.GONE);
                LinearLayout loginContainer = (LinearLayout) ((PrismashopActivity) this.target).findCachedViewById(ViewIds.container_login);
                loginContainer.setVisibility(View.VISIBLE);
                // Either the lazy holder or its value may be null; both cases skip the event but
                // still run the issue sweep below.
                kotlin.Lazy<TrackedScreen> screenInfoLazy = ((PrismashopActivity) this.target).getScreenInfoLazy();
                if (screenInfoLazy != null) {
                    TrackedScreen screenInfo = screenInfoLazy.getValue();
                    if (screenInfo != null) {
                        Analytics.INSTANCE.trackEvent(screenInfo, "prismashop", "logout", "", null);
                    }
                }
                IssueRepository repository = IssueRepository.getInstance((PrismashopActivity) this.target);
                // The sweep needs a live context from the repository's weak reference. If the
                // reference is missing or already cleared, the method returns without touching any
                // issue.
                WeakReference<Context> contextRef = repository.contextRef;
                if (contextRef != null) {
                    Context context = (Context) contextRef.get();
                    if (context != null) {
                        // The query selects issues with PURCHASED true and PURCHASE_TYPE 3, newest
                        // DATE first, and collects them into a list before filtering.
                        List<Issue> issues = repository.getDataStore().select(Issue.class)
                                .where(Issue.PURCHASED.eq(Boolean.valueOf(true))).and(Issue.PURCHASE_TYPE.eq(Integer.valueOf(3))).orderBy(Issue.DATE.desc()).get().toList();
                        ArrayList<Issue> arrayList = new ArrayList<>();
                        for (Object next : issues) {
                            Issue issue = (Issue) next;
                            IssueManager issueManager = IssueManager.instance;
                            String id = issue.getId();
                            // Issues that IssueManager reports as ready for this context are left
                            // as they are; only the others are collected for reset.
                            if (!issueManager.isIssueReady(context, id)) {
                                arrayList.add(issue);
                            }
                        }
                        // For example, three purchased type-3 issues of which one is ready give
                        // two resets, each setting purchase type 0 and purchased false.
                        for (Issue issue2 : arrayList) {
                            issue2.setPurchaseType(0);
                            issue2.setPurchased(false);
                            Attribute<Issue, Boolean> purchased = Issue.PURCHASED;
                            Attribute<Issue, Integer> purchaseType = Issue.PURCHASE_TYPE;
                            // Only the PURCHASED and PURCHASE_TYPE attributes are passed to
                            // runRequest, naming the two columns changed just above.
                            repository.runRequest(issue2, new Attribute[]{purchased, purchaseType});
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Shows one issue page as HTML in a WebView and rebuilds it whenever the text-size offset
 * preference changes. newInstance puts the page number and issue keys into the arguments.
 * onCreateView then calls loadPageContent, which looks up the article, wraps the markup found for
 * its path in a page using the chosen font size, and loads it against the issue directory. The
 * fragment hears preference changes only between onStart and onStop, and its ScreenInfo is built
 * lazily from the same arguments.
 */
package app.issue.browse

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import app.cache.uri.ScreenInfo
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.reader.slideshow.SlideshowBaseActivity
import app.resources.AppLayouts
import app.resources.ViewIds

class PageDetailFragment : SlideshowBaseActivity.PageFragmentBase(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val issueNumber: String?
        get() = arguments?.getString("issue_number")

    /**
     * Built on first access only. If the fragment has no activity at that moment, the lazy value
     * stays null for good, because lazy caches whatever the block returns.
     */
    private val link = lazy {
        activity?.let {
            val pageName = issueTitle + " n" + issueNumber
            val pageUrl = "/read-rich/" + issueId + "/" + pageNumber
            ScreenInfo("read-rich", pageName, pageUrl, it)
        }
    }

    override fun getLayoutId(): Int = AppLayouts.elisa_fragment_detail_page

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The content is loaded right after the base class inflates the view, so the WebView and
        // progress bar looked up in loadPageContent already exist.
        loadPageContent(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Only the text-size key triggers a reload. The reload reads the offset again and rebuilds
        // the whole HTML page in the current view.
        if (key == "key_pref_textsize_offset") {
            loadPageContent(view)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the listener active only while the
        // fragment is started.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
        super.onStop()

        if (!isDebounced())
            onUserHidden()
    }

    override val screenInfo: Lazy<ScreenInfo?>
        get() = link

    /**
     * Any missing link in the chain (context, article, path, or empty markup) returns silently and
     * leaves the progress bar showing.
     */
    fun loadPageContent(view: View?) {
        // read articleID and get cached pages
        // A missing page_number reads as 0.
        val position = arguments?.getInt("page_number") ?: 0

        context?.let { ctx ->
            IssueManager.getArticleAt(ctx, issueId, position)?.let { article ->
                article.path?.let { path ->
                    val textSizeOffset = Providers.textSizeReader.getTextSizeOffset(ctx)

                    // The value is appended raw into the body below, so it must already be HTML
                    // markup and not a plain path.
                    val imgPath = IssueManager.getImageRelativePath(ctx, path)
                    if (imgPath != null && imgPath.isNotEmpty()) {
                        // Used as the base URL so that relative references inside the markup
                        // resolve against this issue's directory.
                        val baseUrl = IssueManager.getIssueDirectoryUrl(ctx, issueId, position)
                        // The body font is the text size offset plus 16 px. An offset of 4 gives
                        // "font-size: 20px".
                        val html = StringBuilder()
                                .append("<!DOCTYPE html>")
                                .append("<html>")
                                .append("  <head>")
                                .append("    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />")
                                .append("    <link type=\"text/css\" href=\"file:///android_asset/css/style.css\" rel=\"stylesheet\" />")
                                .append("    <style>")
                                .append("       body {")
                                .append("           font-size: " + (textSizeOffset + 16) + "px;")
                                .append("       }")
                                .append("    </style>")
                                .append("  </head>")
                                .append("  <body>")
                                .append(imgPath)
                                .append("    <section>")
                                .append("    </section>")
                                .append("  </body>")
                                .append("</html>")
                                .toString()

                        // The spinner is hidden only after the HTML has been built, right before
                        // it is handed to the WebView.
                        view?.findViewById<ProgressBar>(ViewIds.progress_page)?.visibility = View.GONE
                        view?.findViewById<WebView>(ViewIds.webview_detail)?.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", "")
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Writes the argument keys that loadPageContent and issueNumber read back. Calling the
         * constructor directly leaves them absent, so the page number reads as 0.
         */
        fun newInstance(pageNumber: Int, issueId: String, issueNumber: String): PageDetailFragment {
            return PageDetailFragment().apply {
                arguments = Bundle().also {
                    it.putInt("page_number", pageNumber)
                    it.putString("issue_id", issueId)
                    it.putString("issue_number", issueNumber)
                }
            }
        }
    }
}

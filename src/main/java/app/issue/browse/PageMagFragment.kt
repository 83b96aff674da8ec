/*
 * Shows one magazine page image in a zoomable view. The page comes from a local file when one is
 * available; otherwise, in landscape only, the page is requested for download. onCreateView wires
 * a gesture detector into the view through ImageLoadCallback, so double-tap and single-tap
 * handling start only after an image has loaded. Its ScreenInfo path uses the preview or magazine
 * mode and the one-based page number.
 */
package app.issue.browse

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.uri.ScreenInfo
import app.data.cache.model.IssuePage
import app.data.manager.IssueManager
import app.reader.slideshow.SlideshowBaseActivity
import app.resources.AppLayouts
import app.resources.ViewIds
import com.github.piasy.biv.view.BigImageView
import com.telsanex.elisa.data.network.service.RequestTaskService

class PageMagFragment : SlideshowBaseActivity.PageFragmentBase() {

    private val issueNumber: String?
        get() = arguments?.getString("issue_number")

    /**
     * Stored page numbers start at 0, so this one-based value turns a stored 0 into 1.
     */
    override val pageNumber: Int
        get() = (arguments?.getInt("page_number") ?: 0) + 1

    override val screenInfo: Lazy<ScreenInfo?>
        get() = link

    private val link = lazy {
        activity?.let {
            val pageMode = if (arguments?.getBoolean("mode_preview") == true) "read-preview" else "read-mag"
            val pageName = issueTitle + " n" + issueNumber
            val pageUrl = "/" + pageMode + "/" + issueId + "/" + pageNumber
            ScreenInfo(pageMode, pageName, pageUrl, it)
        }
    }

    /**
     * Set only when an image URL argument exists; it stays false otherwise.
     */
    var imageLoaded = false

    override fun getLayoutId(): Int {
        return AppLayouts.elisa_fragment_mag_page
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        val imageView = v?.findViewById<BigImageView>(ViewIds.iv_page)
        imageView?.ssiv?.setPanEnabled(true)

        val gestureDetector = GestureDetector(context, PageGestureListener(this, imageView))
        imageView?.setImageLoaderCallback(ImageLoadCallback(imageView, gestureDetector))

        val page = pageNumber
        context?.let { ctx ->
            var imageLoaded = false
            arguments?.let { args ->
                val imageUrl = args.getString("image_url")
                if (imageUrl != null) {
                    if (IssueManager.isFileAvailable(imageUrl)) {
                        imageLoaded = true
                        imageView?.showImage(Uri.parse("file://" + imageUrl))
                    } else {
                        // In portrait no request is sent and the image stays empty. In landscape,
                        // pageNumber 3 gives page index (3 - 1) * 2 + 1 = 5.
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                            RequestTaskService.requestPage(ctx, IssuePage(imageUrl, issueId, (page - 1) * 2 + 1, false))
                    }
                    this.imageLoaded = imageLoaded
                }
            }
            // The long-click handler is attached only when a context is present.
            imageView?.setOnLongClickListener(LongClickOpener)
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(pageNumber: Int, imageUrl: String, issueId: String, issueNumber: String, modePreview: Boolean): PageMagFragment {
            return PageMagFragment().apply {
                arguments = Bundle().also {
                    it.putInt("page_number", pageNumber)
                    it.putString("image_url", imageUrl)
                    it.putString("issue_id", issueId)
                    it.putString("issue_number", issueNumber)
                    it.putBoolean("mode_preview", modePreview)
                }
            }
        }
    }
}

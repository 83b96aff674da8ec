package app.reader.tags

import app.elisa.service.PurchaseService

internal class PresenterStatusCallback(private val presenter: TagsPresenterImpl)
    : PurchaseService.Callback<Boolean>
{
    override fun onSuccess(resource: Boolean?)
    {
        // The page has arrived: scrolling may load again, as long as pages come full (more may
        // follow).
        TagsFragment.getScrollListener(presenter.view as TagsFragment).apply { isLoading = false; loadMoreEnabled = resource == true }
    }

    // The page failed: the next scroll may ask for it again.
    override fun onError(details: String?) { TagsFragment.getScrollListener(presenter.view as TagsFragment).isLoading = false }
}

package app.reader.tags

import app.elisa.service.PurchaseService

internal class PresenterStatusCallback(private val presenter: TagsPresenter)
    : PurchaseService.Callback2<Boolean>
{
    override fun onSuccess(resource: Boolean?)
    {
        // The page has arrived: scrolling may load again, as long as pages come full (more may
        // follow).
        (presenter.view as TagsFragment).scrollListener.apply { isLoading = false; loadMoreEnabled = resource == true }
    }

    override fun onError(details: String?) { }
}

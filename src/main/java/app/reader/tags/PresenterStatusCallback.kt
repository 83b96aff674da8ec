package app.reader.tags

import app.elisa.service.PurchaseService

class PresenterStatusCallback(private val presenter: TagsPresenter)
    : PurchaseService.Callback2<Boolean>
{
    override fun onSuccess(resource: Boolean?)
    {
        // Throws NullPointerException when the result is null; the value is not used otherwise.
        resource!!
    }

    override fun onError(details: String?) { }
}

package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeResponseListener

class ConsumeResponseHandler(val owner:PurchaseHistoryConsumer) : ConsumeResponseListener{

    override fun onConsumeResponse(responseCode: Int, purchaseToken: String?){
        // Any code but OK counts as failure; both outcomes are only logged and never retried.
        if (responseCode != BillingClient.BillingResponse.OK)
            Log.e(owner.owner.manager.logTag, "...ko ("+responseCode+" - "+purchaseToken+')')
        else
            Log.e(owner.owner.manager.logTag, "...ok (" + purchaseToken + ')')
    }

}

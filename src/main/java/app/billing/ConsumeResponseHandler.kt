package app.billing

import android.util.Log
import com.android.billingclient.api.ConsumeResponseListener

class ConsumeResponseHandler(val owner:PurchaseHistoryConsumer) : ConsumeResponseListener{

    override fun onConsumeResponse(responseCode: Int, responseMessage: String?){
        // Any non-zero code counts as failure; both outcomes are only logged and never retried.
        if (responseCode!=0)
            Log.e(owner.owner.manager.logTag, "...ko ("+responseCode+" - "+responseMessage+')')
        else
            Log.e(owner.owner.manager.logTag, "...ok (" + responseMessage + ')')
    }

}

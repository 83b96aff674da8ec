/*
 * Declares the Retrofit endpoints of the editions backend, each returning an RxJava Single that
 * emits one parsed response or an error. Every path begins with an {API_PREFIX} segment that
 * callers supply on each call. Several endpoints share one path and differ only by a fixed header,
 * and RightsErrorInterceptor reads or rewrites some of these headers on the way out.
 */
package app.elisa.service

import com.telsanex.elisa.data.network.model.AllRights
import com.telsanex.elisa.data.network.model.Carousel
import com.telsanex.elisa.data.network.model.Dump
import com.telsanex.elisa.data.network.model.DumpData
import com.telsanex.elisa.data.network.model.NetworkCatalog
import com.telsanex.elisa.data.network.model.NetworkLives
import com.telsanex.elisa.data.network.model.NetworkParution
import com.telsanex.elisa.data.network.model.NetworkProduct
import com.telsanex.elisa.data.network.model.PrismashopData
import com.telsanex.elisa.data.network.model.Receipt
import com.telsanex.elisa.data.network.model.Receipts
import com.telsanex.elisa.data.network.model.Status
import com.telsanex.elisa.data.network.model.Ticket
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ElisaApi {
    /**
     * This is the only path whose responses RightsErrorInterceptor checks for the
     * x_elisa_errorcode header.
     */
    @POST("{API_PREFIX}/rights/getAllRights")
    fun postGetAllRights(@Path("API_PREFIX") apiPrefix: String, @Body receipts: Receipts): Single<AllRights>

    @GET("{API_PREFIX}/client/live/{hashParution}")
    fun getLives(@Path("API_PREFIX") apiPrefix: String,
                 @Path("hashParution") hashParution: String): Single<List<NetworkLives>>

    @GET("{API_PREFIX}/apps/productId")
    fun getProducts(@Path("API_PREFIX") apiPrefix: String): Single<List<NetworkProduct>>

    /**
     * The "preview" source header acts as a marker: RightsErrorInterceptor replaces it with the
     * service's source id plus "_preview" before sending.
     */
    @GET("{API_PREFIX}/client/ticket/byHash/{hashParution}")
    @Headers("x-source-id: preview")
    fun getPreviewTicket(@Path("API_PREFIX") apiPrefix: String,
                         @Path("hashParution") hashParution: String): Single<Ticket>

    /**
     * Uses the same path as getPreviewTicket and differs by the x-auth-provider header; its
     * x-source-id is the plain source id added by the interceptor.
     */
    @GET("{API_PREFIX}/client/ticket/byHash/{hashParution}")
    @Headers("x-auth-provider: free")
    fun getFreeTicket(@Path("API_PREFIX") apiPrefix: String,
                      @Path("hashParution") hashParution: String): Single<Ticket>

    /**
     * Shares its path and method with postReceiptTicket; the two differ only in the
     * x-auth-provider header and the body type.
     */
    @POST("{API_PREFIX}/client/ticket/byHash/{hashParution}")
    @Headers("x-auth-provider: prismashop")
    fun postPrismashopTicket(@Path("API_PREFIX") apiPrefix: String,
                             @Path("hashParution") hashParution: String,
                             @Body data: PrismashopData): Single<Ticket>

    @POST("{API_PREFIX}/client/ticket/byHash/{hashParution}")
    @Headers("x-auth-provider: android")
    fun postReceiptTicket(@Path("API_PREFIX") apiPrefix: String,
                          @Path("hashParution") hashParution: String,
                          @Body receipt: Receipt): Single<Ticket>

    @POST("{API_PREFIX}/apps/debug")
    fun postDump(@Path("API_PREFIX") apiPrefix: String, @Body data: DumpData): Single<Dump>

    /**
     * Returns pages of ten. limit=10 is fixed in the path and Retrofit appends the after query,
     * giving parutions?limit=10&after=<index>.
     */
    @GET("{API_PREFIX}/catalogApps/{titreId}/{tagId}/parutions?limit=10")
    fun getParutions(@Path("API_PREFIX") apiPrefix: String,
                     @Path("titreId") titreId: String,
                     @Path("tagId") tagId: String,
                     @Query("after") index: String): Single<List<NetworkParution>>

    @GET("{API_PREFIX}/catalogApps/parution/{id}")
    fun getParution(@Path("API_PREFIX") apiPrefix: String, @Path("id") id: String): Single<NetworkParution>

    @GET("{API_PREFIX}/catalogApps/titres?withParution=10")
    fun getCatalog(@Path("API_PREFIX") apiPrefix: String): Single<NetworkCatalog>

    @GET("{API_PREFIX}/carousel")
    fun getCarousel(@Path("API_PREFIX") apiPrefix: String): Single<Carousel>

    @GET("{API_PREFIX}/client/parution/{token}")
    fun getParutionByToken(@Path("API_PREFIX") apiPrefix: String, @Path("token") token: String): Single<NetworkParution>

    @GET("{API_PREFIX}/status")
    fun getStatus(@Path("API_PREFIX") apiPrefix: String): Single<Status>
}

package tv.zenbetix.contact.data.network

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tv.zenbetix.contact.data.models.APIResult

/**
 * Contact server: the form of an app, and the submission of a filled form (informations is a JSON
 * object of device and app details, author the sender's e-mail).
 */
interface RestInterface {

    @GET("forms/{appId}")
    fun getForm(@Path("appId") appId: String): Call<APIResult>

    @FormUrlEncoded
    @POST("forms/{appId}")
    fun sendForm(@Path("appId") appId: String,
                 @Field("informations") informationsJson: String,
                 @Field("subject") subject: String,
                 @Field("author") author: String,
                 @Field("content") content: String): Call<Any>
}

/*
 * Gson type token that captures List<PageInfo>, so the element type survives erasure.
 */
package app.data.manager

import com.google.gson.reflect.TypeToken
import com.telsanex.elisa.data.network.model.PageInfo

class PageInfoListTypeToken : TypeToken<List<PageInfo>>()

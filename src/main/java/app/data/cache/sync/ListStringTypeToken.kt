/*
 * Gson TypeToken keeping the List<String> type for deserializing JSON lists.
 */
package app.data.cache.sync

internal class ListStringTypeToken : com.google.gson.reflect.TypeToken<List<String>>()

/*
 * Wraps a Gson adapter so that reading accepts either a bare value or an object carrying it under
 * "data", while writing stays unwrapped.
 */
package app.elisa.service

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class NullSafeJsonAdapter<T>(val valueAdapter: TypeAdapter<T>, val jsonAdapter: TypeAdapter<JsonElement>) : TypeAdapter<T>() {
    override fun write(writer: JsonWriter, value: T?) {
        valueAdapter.write(writer, value)
    }

    // Unwraps the "data" member of a JSON object before handing it to the value adapter
    override fun read(reader: JsonReader): T {
        var jsonElement = jsonAdapter.read(reader)
        if (jsonElement is JsonObject) {
            val jsonObject = jsonElement.asJsonObject
            // For example, {"data":{"id":1}} reads as {"id":1}. An object with no data member is
            // read whole, and arrays and primitives pass through untouched.
            if (jsonObject.has("data")) {
                jsonElement = jsonObject.get("data")
            }
        }
        return valueAdapter.fromJsonTree(jsonElement)
    }
}

/*
 * Gson type token describing Receipt, for deserialization calls that take a Type.
 */
package app.data.manager

import com.google.gson.reflect.TypeToken
import com.telsanex.elisa.data.network.model.Receipt

class ReceiptTypeToken : TypeToken<Receipt>()

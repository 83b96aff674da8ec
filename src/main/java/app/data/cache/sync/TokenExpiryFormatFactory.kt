package app.data.cache.sync

import unnamed.DateFormatFactory
import java.text.SimpleDateFormat

/**
 * Formatter of the dates the server sends for token expiry and upload ("yyyy-MM-dd"; a longer
 * date-time text parses by its date): the ISO variant of DateFormatFactory.
 */
internal object TokenExpiryFormatFactory : () -> SimpleDateFormat {
    override fun invoke() = DateFormatFactory.ISO_DATE_FORMAT_FACTORY.invoke() as SimpleDateFormat
}

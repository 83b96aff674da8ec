/*
 * Creates a carousel item from slide image layers and an action string.
 */
package app.data.cache.model

import com.telsanex.elisa.data.network.model.SlideImage
import io.requery.Persistable

interface SlideImageMapper : Persistable {
    companion object {
        fun createSlide(
            image: SlideImage?,
            action: String?
        ): SlideImageMapper {
            val item = CarouselItem()
            // A null image leaves both background and foreground null, and the action is stored as
            // given, null included.
            item.proxy[CarouselItem.backgroundImageProperty] = image?.background
            item.proxy[CarouselItem.foregroundImageProperty] = image?.foreground
            item.proxy[CarouselItem.actionProperty] = action
            return item
        }
    }
}

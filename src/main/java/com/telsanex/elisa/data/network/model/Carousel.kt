package com.telsanex.elisa.data.network.model

/**
 * Home banners; each slide has its images per device kind and the link it opens.
 */
data class Carousel(val slides: List<Slide>) {

    data class Slide(val images: Images, val action: String?)

    data class Images(val mobile: SlideImage?)
}

/*
 * Image references for a slide: background and foreground, each possibly null.
 */
package com.telsanex.elisa.data.network.model

data class SlideImage(val background: String?, val foreground: String?)

/*
 * Catalog answer: its sections as NetworkTitre entries; the list may be null.
 */
package com.telsanex.elisa.data.network.model

data class NetworkCatalog(val titres: List<NetworkTitre>?)

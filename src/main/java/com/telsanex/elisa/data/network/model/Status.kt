package com.telsanex.elisa.data.network.model

/**
 * API status: "current", "maintenance", "obsolete" or "deprecated".
 */
data class Status(val status: String?)

package com.telsanex.elisa.data.network.model

/**
 * Answer to a debug dump: the code under which the server keeps it.
 */
data class Dump(val elisaErrorCode: String?)

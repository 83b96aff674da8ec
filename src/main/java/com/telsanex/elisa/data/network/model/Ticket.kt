package com.telsanex.elisa.data.network.model

/**
 * Reading ticket of an issue: the token to fetch its parution with, valid until expireDate.
 */
data class Ticket(val token: String, val expireDate: String?)

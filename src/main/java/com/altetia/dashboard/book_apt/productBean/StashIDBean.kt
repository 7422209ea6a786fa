/*
 * Wraps one stashId value that Gson maps from a JSON object.
 */
package com.altetia.dashboard.book_apt.productBean

import com.google.gson.annotations.SerializedName

data class StashIDBean(@SerializedName("stashId") val stashId: String)

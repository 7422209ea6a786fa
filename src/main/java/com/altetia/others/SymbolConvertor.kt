/*
 * Gives the default locale's currency symbol, or "$" when the lookup throws.
 */
package com.altetia.others

import java.util.Currency
import java.util.Locale

object SymbolConvertor {
    fun getCurrencySymbol(): String {
        return try { Currency.getInstance(Locale.getDefault()).symbol } catch (e: Exception) { "$" }
    }
}

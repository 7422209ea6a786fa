/*
 * Gson TypeToken subclass that captures List<String> for deserializing JSON string arrays.
 */
package com.altetia.dashboard.testStackCardView

import com.google.gson.reflect.TypeToken

class CardStackAdapterMyType internal constructor() : TypeToken<List<String>>()

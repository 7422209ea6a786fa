/*
 * Holds a url_type string and a nested Production object that carries one server_url.
 */
package com.altetia.ui.splash.bean

data class SplashScerrnRDSBean(
    val production: Production,
    val url_type: String
) {
    data class Production(
        val server_url: String
    )
}

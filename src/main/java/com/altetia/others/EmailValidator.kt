package com.altetia.others

class EmailValidator private constructor() {

    companion object {
        private val instance = EmailValidator()

        @JvmStatic
        fun getInstance(): EmailValidator {
            return instance
        }
    }

    /** The same rule as the other email checks of the app. */
    fun validate(email: String): Boolean {
        return MyUtil.isValidEmail(email)
    }
}

/*
 * Holds a gender name and code; toString yields only the name.
 */
package com.altetia.userAction.signup.beans

data class Gender(var genderName:String, var genderCode: String){
    override fun toString(): String {
        return this.genderName
    }
}

/*
 * Pairs an English month name with its number, kept as a string code.
 */
package com.altetia.userAction.signup.beans

data class MonthData(var monthName:String, var monthCode: String){
    /**
     * Only the name shows wherever an item is rendered through toString.
     */
    override fun toString(): String {
        return this.monthName
    }

    companion object {
        /**
         * Returns a fresh list on each call, January to December, with codes "1" to "12" that have
         * no leading zeros.
         */
        fun fillData(): ArrayList<MonthData> {
            val list: ArrayList<MonthData> = ArrayList()
            list.add(MonthData("January", "1"))
            list.add(MonthData("February", "2"))
            list.add(MonthData("March", "3"))
            list.add(MonthData("April", "4"))
            list.add(MonthData("May", "5"))
            list.add(MonthData("June", "6"))
            list.add(MonthData("July", "7"))
            list.add(MonthData("August", "8"))
            list.add(MonthData("September", "9"))
            list.add(MonthData("October", "10"))
            list.add(MonthData("November", "11"))
            list.add(MonthData("December", "12"))
            return list
        }
    }
}

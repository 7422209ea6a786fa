/*
 * Title-cases space-separated words by uppercasing each word's first character and lowercasing the
 * rest.
 */
package com.altetia.base

object CaseSensitiveHelper {

    fun returnCamelCaseWord(str: String): String {
        var builder: StringBuilder? = StringBuilder()
        var inputArray = str.split(" ")
        // An empty first word yields an empty result, e.g. " hello" splits to ["", "hello"] and
        // returns "".
        if (inputArray[0].isNotEmpty()) {
            var firstLetter = Character.toUpperCase(inputArray[0][0])
            var remLetters = inputArray[0].subSequence(1, inputArray[0].length).toString().lowercase()
            builder!!.append(firstLetter.toString() + remLetters)
            var noOfArrLength = inputArray.size
            for (i in 1 until noOfArrLength) {
                // One space is appended per separator, even for empty words, so "aB  cD" becomes
                // "Ab  Cd".
                builder.append(" ")
                if (inputArray[i].isNotEmpty()) {
                    var allFirstLetter = Character.toUpperCase(inputArray[i][0])
                    var allRemLetters = inputArray[i].subSequence(1, inputArray[i].length).toString().lowercase()
                    builder.append(allFirstLetter.toString() + allRemLetters)
                }
            }
        }
        return builder.toString()
    }
}

/*
 * Holds the two log levels that MyLogs.addLog writes as info and error.
 */
package com.altetia.base

class LogEnums {
    enum class LogType {
        MyInfo, MyError
    }
}

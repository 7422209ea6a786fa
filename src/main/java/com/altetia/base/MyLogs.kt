package com.altetia.base

import io.belvadex.shipbooksdk.Log

/**
 * Writes to the BelvaDex remote log: MyInfo as info, MyError as error.
 */
object MyLogs {

    fun addLog(type: LogEnums.LogType, tag: String, msg: String) {
        when (type) {
            LogEnums.LogType.MyInfo -> Log.i(tag, msg)
            LogEnums.LogType.MyError -> Log.e(tag, msg)
        }
    }
}

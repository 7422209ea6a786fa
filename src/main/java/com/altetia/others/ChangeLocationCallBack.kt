package com.altetia.others

/**
 * Click callback of the location lists: the chosen item and a flag. Both methods do nothing by
 * default.
 */
abstract class ChangeLocationCallBack<in M, in T> {
    open fun onSuccess(m: M, t: T) {}

    open fun onError(error: String?) {}
}

package com.altetia.others

/** Click callback of the promotion lists: the promotion and its id. */
interface PromosCallBack<in M, in R> {
    fun onSuccess(m: M, r: R)
}

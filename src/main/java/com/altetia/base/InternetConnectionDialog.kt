package com.altetia.base

import android.app.Activity
import com.altetia.dialogs.NoInternetDialog

/**
 * The no-internet dialog shown before a call that needs the network. Retry closes it and runs
 * onRetry when one is given.
 */
class InternetConnectionDialog(
    activity: Activity,
    onRetry: (() -> Unit)? = null
) : NoInternetDialog(activity, { onRetry?.invoke() })

package com.altetia.dashboard.edit_profile.deleteAccount

/**
 * File-private, so these keys don't clash with DeleteAccountConfirmation's.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

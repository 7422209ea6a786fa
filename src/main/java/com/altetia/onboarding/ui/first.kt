package com.altetia.onboarding.ui

import androidx.fragment.app.Fragment
import com.altetia.R

/**
 * First onboarding page; its content is all in the layout.
 */
class first : Fragment(R.layout.fragment_first)

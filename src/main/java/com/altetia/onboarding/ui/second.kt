package com.altetia.onboarding.ui

import androidx.fragment.app.Fragment
import com.altetia.R

/**
 * Second and last onboarding page; its content is all in the layout.
 */
class second : Fragment(R.layout.fragment_second)

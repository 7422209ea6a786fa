/*
 * Declares an empty ViewModel that holds no state and adds no behaviour.
 */
package com.altetia.dashboard

import androidx.lifecycle.ViewModel

class MainViewModel: ViewModel() {

}

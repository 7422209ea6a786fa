/*
 * Holds an id and a URL in two LiveData fields. Each setter assigns through value, so callers must
 * be on the main thread. The getters hand observers the same mutable objects.
 */
package com.altetia.dashboard.chat.bean

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InboxViewModel : ViewModel() {

    private val data = MutableLiveData<String>()
    private val sendUrlToUpdateRequest = MutableLiveData<String>()

     fun data(idToPass: String) {
         data.value = idToPass
    }


     fun getData(): MutableLiveData<String> {
         return data
    }

     fun getSendUrlToUpdateRequest(): MutableLiveData<String> {
         return sendUrlToUpdateRequest
    }


     fun sendUrlToUpdateRequest(url: String) {
         sendUrlToUpdateRequest.value = url
    }

}

/*
 * ViewModel whose nullable bitmaps, aws3 string and NewAwsResponse start null and survive
 * configuration changes of whatever owner scopes it.
 */
package com.altetia.base

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.altetia.userAction.S3Bean.NewAwsResponse

class BitMapImageHolder : ViewModel() {

    var bitmapImageBG: Bitmap? = null
    var bitmapImageLOGO: Bitmap? = null
    var bitmapImageBGLogin: Bitmap? = null
    var aws3: String? = null
    var awsResponse: NewAwsResponse? = null
}

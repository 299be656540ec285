/*
 * Pairs a picked image's URI with a name that may be null.
 */
package com.ixrerel.pdfutility.model

import android.net.Uri

data class MultiSelectedImages(
    var uri: Uri,
    var name: String?
)

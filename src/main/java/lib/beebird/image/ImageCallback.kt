/*
 * Receives the picker's status code and, on success, the chosen image's Uri.
 */
package lib.beebird.image

import android.net.Uri

interface ImageCallback {
    fun onSelect(code: Int, uri: Uri?)
}

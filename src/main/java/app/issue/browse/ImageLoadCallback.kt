/*
 * Once the big image finishes loading, touches on its inner view go to the given gesture detector,
 * whose result decides whether each touch is consumed.
 */
package app.issue.browse

import android.view.GestureDetector
import app.cache.uri.NoOpProgressListener
import com.github.piasy.biv.view.BigImageView
import java.io.File

class ImageLoadCallback(val imageView: BigImageView,  val gestureDetector: GestureDetector) : NoOpProgressListener() {

    override fun onSuccess(image: File?) {
        imageView.ssiv?.setOnTouchListener { _, ev ->
            gestureDetector.onTouchEvent(ev)
        }
    }

}

/*
 * Serves image requests for local files that exist without touching the network, and forwards
 * every other request, and every cancel, to a Glide-backed loader built from the given context and
 * OkHttp client.
 */
package app.cache.uri;

import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import android.content.Context;
import android.net.Uri;

import okhttp3.OkHttpClient;

import java.io.File;

/**
 * Image loader that answers existing local files directly and hands all other uris to a delegate
 */

public final class CachingUriLoader implements ImageLoader {

    public GlideImageLoader delegate;

    public CachingUriLoader(final Context context, final OkHttpClient httpClient) {
        this.delegate = GlideImageLoader.with(context, httpClient);
    }


    @Override
    public void loadImage(final int requestId, final Uri uri, final Callback callback) {



        // Any scheme beginning with "file" is checked here; a file that does not exist falls
        // through to the delegate.
        if (uri.getScheme().startsWith("file")) {
            final File file = new File(uri.getPath());

            if (file.exists()) {

                // onCacheHit fires before onSuccess, both with the same file, and the return keeps
                // the delegate from loading it again.
                callback.onCacheHit(ImageInfoExtractor.getImageType(file), file);
                callback.onSuccess(file);
                return;

            }

        }

        delegate.loadImage(requestId, uri, callback);

    }



    @Override
    public void cancel(final int requestId) {

        // Local-file requests complete inside loadImage, so only delegated requests can still be
        // pending.
        delegate.cancel(requestId);

    }


}

package app.cache.uri;

import a.b.k.a.D;

import android.content.Context;
import android.net.Uri;

import g.I;

import java.io.File;

/**
 * Image loader that answers existing local files directly and hands all other uris to a delegate
 */

public final class CachingUriLoader implements c.e.a.a.b.a_2 {

    public c.e.a.a.b.a.b_2 delegate;

    public CachingUriLoader(final Context context, final I httpClient) {
        this.delegate = new c.e.a.a.b.a.b_2(context, httpClient);
    }


    @Override
    public void a(final int requestId, final Uri uri, final a_3 callback) {



        // Only a file-scheme uri naming an existing file is answered here; missing files and every
        // other uri go to delegate.
        if (uri.getScheme().startsWith("file")) {
            final File file = new File(uri.getPath());

            if (file.exists()) {

                // The cache hit is reported before success, and both happen before this method
                // returns.
                callback.onCacheHit(D.a(file), file);
                callback.onSuccess(file);
                return;

            }

        }

        delegate.a(requestId, uri, callback);

    }



    @Override
    public void a(final int requestId) {

        // Cancelling is left entirely to the delegate, because uris answered locally are already
        // finished by the time the load method returns.
        delegate.b(requestId);

    }


}

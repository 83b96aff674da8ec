// Stand-in for BigImageViewer 1.5's com.github.piasy.biv.loader.glide.GlideImageLoader (not served):
// downloads a remote image with the given OkHttpClient into the app's cache folder on a worker
// thread, then reports it to the callback on the main thread (start, progress, cache miss, success,
// finish; fail on an error).
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GlideImageLoader implements ImageLoader {
    private final File mCacheDir;
    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<Call> mCalls = new SparseArray<>();

    protected GlideImageLoader(Context context, OkHttpClient okHttpClient) {
        mCacheDir = new File(context.getCacheDir(), "biv");
        mClient = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    public static GlideImageLoader with(Context context, OkHttpClient okHttpClient) {
        return new GlideImageLoader(context.getApplicationContext(), okHttpClient);
    }

    @Override
    public void loadImage(final int requestId, final Uri uri, final Callback callback) {
        // Each request is downloaded anew on its own thread and reported as a cache miss, never
        // through onCacheHit, even when the cache folder already holds the file; the library's
        // loader fetches through Glide, whose disk cache can answer a repeated uri with a cache
        // hit.
        final Call call = mClient.newCall(new Request.Builder().url(uri.toString()).build());
        synchronized (mCalls) {
            mCalls.put(requestId, call);
        }
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = download(call, uri, callback);
                    final int type = ImageInfoExtractor.getImageType(file);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCacheMiss(type, file);
                            callback.onSuccess(file);
                            callback.onFinish();
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(e);
                        }
                    });
                } finally {
                    synchronized (mCalls) {
                        mCalls.remove(requestId);
                    }
                }
            }
        }, "biv-load-" + requestId).start();
    }

    private File download(Call call, Uri uri, final Callback callback) throws IOException {
        Response response = call.execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + uri);
        }
        mCacheDir.mkdirs();
        File file = new File(mCacheDir, Integer.toHexString(uri.toString().hashCode()));
        long total = body.contentLength();
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    final int progress = (int) (done * 100 / total);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(progress);
                        }
                    });
                }
            }
        }
        return file;
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    @Override
    public void cancel(int requestId) {
        Call call;
        synchronized (mCalls) {
            call = mCalls.get(requestId);
            mCalls.remove(requestId);
        }
        if (call != null) {
            call.cancel();
        }
    }
}

// Stand-in for BigImageViewer 1.5's com.github.piasy.biv.view.BigImageView (not served): a frame
// holding a SubsamplingScaleImageView (the real library) that shows the image file the global
// ImageLoader (BigImageViewer.initialize) answers for a uri, and passes the loader's events on to
// the callback set by setImageLoaderCallback.
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

public class BigImageView extends FrameLayout {
    private final ImageLoader mImageLoader;
    private final SubsamplingScaleImageView mImageView;
    private ImageLoader.Callback mUserCallback;
    private File mCurrentImageFile;

    private final ImageLoader.Callback mInternalCallback = new ImageLoader.Callback() {
        @Override
        public void onCacheHit(int imageType, File image) {
            mCurrentImageFile = image;
            if (mUserCallback != null) mUserCallback.onCacheHit(imageType, image);
        }

        @Override
        public void onCacheMiss(int imageType, File image) {
            mCurrentImageFile = image;
            if (mUserCallback != null) mUserCallback.onCacheMiss(imageType, image);
        }

        @Override
        public void onStart() {
            if (mUserCallback != null) mUserCallback.onStart();
        }

        @Override
        public void onProgress(int progress) {
            if (mUserCallback != null) mUserCallback.onProgress(progress);
        }

        @Override
        public void onFinish() {
            if (mUserCallback != null) mUserCallback.onFinish();
        }

        @Override
        public void onSuccess(File image) {
            mCurrentImageFile = image;
            mImageView.setImage(ImageSource.uri(Uri.fromFile(image)));
            if (mUserCallback != null) mUserCallback.onSuccess(image);
        }

        @Override
        public void onFail(Exception error) {
            if (mUserCallback != null) mUserCallback.onFail(error);
        }
    };

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        // The attribute set reaches only the frame; the library's view also reads its own XML
        // attributes, such as the initial scale type, which this stub ignores.
        super(context, attrs);
        mImageLoader = BigImageViewer.imageLoader();
        mImageView = new SubsamplingScaleImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SubsamplingScaleImageView getSSIV() {
        return mImageView;
    }

    public File getCurrentImageFile() {
        return mCurrentImageFile;
    }

    public void setImageLoaderCallback(ImageLoader.Callback imageLoaderCallback) {
        mUserCallback = imageLoaderCallback;
    }

    public void showImage(Uri uri) {
        mImageLoader.cancel(hashCode());
        mImageLoader.loadImage(hashCode(), uri, mInternalCallback);
    }

    /** The image view takes the touches, so it is the one that reports long presses. */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        mImageView.setOnLongClickListener(listener);
    }
}

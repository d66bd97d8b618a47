/*
 * Serves PictureSelector's image requests through one shared Glide-backed engine: each load first
 * checks isValid on the caller's context and quietly does nothing when it fails, then builds a
 * Glide request bound to that context and puts the result into the given ImageView.
 */
package com.selnerex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loading done with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The nested holder class is loaded, and INSTANCE built, only on the first createGlideEngine
     * call; class initialization makes that single creation thread-safe without any lock.
     */
    private static final class Holder {
        private static final GlideEngine INSTANCE = new GlideEngine();
    }

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return Holder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!isValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!isValid(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!isValid(context)) {
            return;
        }
        // Only half the target size is decoded, and cropping runs before rounding so the 8-pixel
        // corners sit on the cropped picture, not on the original.
        Glide.with(context).asBitmap().load(url).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!isValid(context)) {
            return;
        }
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (isValid(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (isValid(context)) {
            Glide.with(context).resumeRequests();
        }
    }

    /** Glide refuses requests for a finishing or destroyed activity. */
    private static boolean isValid(Context context) {
        // Unwraps wrappers such as a themed context down to the activity; an Application unwraps
        // to its non-activity base, which is not null, so an application context passes.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}

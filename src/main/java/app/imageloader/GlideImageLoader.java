/*
 * Adapts Glide to Matisse's ImageEngine so the picker loads its thumbnails and previews through
 * Glide. Every method builds RequestOptions that center-crop and fix the decoded size, then starts
 * a Glide request bound to the given context that delivers into the ImageView. Thumbnails are
 * square, width by width, and show the unread drawable as a placeholder until loading ends; full
 * images use width by height and have no placeholder.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    /**
     * Always true. The GIF loaders below start the Glide request with asGif(), the thumbnail loader
     * with asBitmap().
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

    @Override
    public void loadThumbnail(Context context, int width, Drawable unReadDrawable, ImageView imageView, Uri path) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(unReadDrawable)
                .override(width, width);
        // asBitmap decodes a single frame, so an animated file appears here as a still thumbnail.
        Glide.with(context).asBitmap().load(path).apply(options).into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int width, Drawable unReadDrawable, ImageView imageView, Uri path) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(unReadDrawable)
                .override(width, width);
        Glide.with(context).asGif().load(path).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri path) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .priority(Priority.HIGH);
        // Without asBitmap or asGif, Glide picks the decoded type itself; HIGH priority ranks this
        // request ahead of normal-priority ones.
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri path) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width, height);
        Glide.with(context).asGif().load(path).apply(options).into(imageView);
    }
}

/*
 * Shares one ImageLoader, built on the first getInstance call, whose image method has Glide load
 * the url into the given ImageView, with the request tied to the passed context.
 */
package com.example.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from a url into an ImageView through Glide.
 */
public class ImageLoader {

    private static ImageLoader sInstance;

    public static ImageLoader getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoader();
        }
        return sInstance;
    }

    public void image(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

package com.evvaren.frulttreez.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: shows each banner path (a URL string) with Glide.
 */
public class MyImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String paths go through resolve to get the app's host. Any other path type goes to Glide
        // unchanged.
        if (path instanceof String) {
            Glide.with(context).load(GlideUtils.resolve((String) path)).into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}

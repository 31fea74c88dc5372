/*
 * Image loading contract with three targets: an ImageView, a Callback that receives the Drawable,
 * or an ImageView with corners rounded by radiusDp.
 */
package com.sylavex.cooperativestorelib.main.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface IImageLoader {

  void loadImage(Context context, ImageView imageView, String url);

  void loadImage(Context context, String url, Callback callback);

  void loadImageRounded(Context context, ImageView imageView, String url, int radiusDp);

  interface Callback {
    void onResourceReady(Drawable drawable);
  }
}

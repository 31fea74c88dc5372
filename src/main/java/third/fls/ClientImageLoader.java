/*
 * Implements the SDK's image-loading interface with Glide. Each request is bound to the
 * application context rather than the caller's context, so the request follows the application's
 * lifecycle instead of a screen's. Each request either fills an ImageView directly or hands the
 * decoded drawable to a callback.
 */
package third.fls;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sylavex.cooperativestorelib.main.interfaces.IImageLoader;

public class ClientImageLoader implements IImageLoader {
    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, final Callback callback) {
        // SimpleTarget receives the drawable without a view; the loaded drawable is not kept
        // anywhere once the callback returns.
        Glide.with(context.getApplicationContext()).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // A null callback is allowed: the image is still fetched, but the result is
                // dropped.
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
            }
        });
    }

    @Override
    public void loadImageRounded(Context context, ImageView imageView, String url, int radiusDp) {
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }
}

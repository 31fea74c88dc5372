/*
 * Serves an 8x8 PNG from a local JDK HttpServer and checks that ClientImageLoader can load it both
 * into an ImageView and into an IImageLoader callback. Both loads complete asynchronously, so the
 * test alternates short sleeps with idling the main looper until each has a drawable, then stops
 * the server whatever the outcome.
 */
package third.fls;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.sylavex.cooperativestorelib.main.interfaces.IImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class ClientImageLoaderTest {

    @Test
    public void loadsIntoAnImageViewAndIntoACallback() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The bytes come from a real Bitmap compressed as PNG, so the loader receives an image it
        // can decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] image = png.toByteArray();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/task.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/task.png";
            Application app = RuntimeEnvironment.getApplication();
            ImageView imageView = new ImageView(app);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
            // A one-element array lets the anonymous callback store its result where the test can
            // read it.
            final Drawable[] loaded = new Drawable[1];
            ClientImageLoader loader = new ClientImageLoader();
            loader.loadImage(app, imageView, url);
            loader.loadImage(app, url, new IImageLoader.Callback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                    loaded[0] = drawable;
                }
            });
            // The loop runs at most 250 rounds of 20 ms, about five seconds, before the assertions
            // decide, and stops early once both drawables are set.
            for (int i = 0; i < 250 && (loaded[0] == null || imageView.getDrawable() == null); i++) {
                Thread.sleep(20);
                // Idling the main looper runs any work the loader has posted there, such as
                // setting a drawable.
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(imageView.getDrawable());
            assertNotNull(loaded[0]);
        } finally {
            // A delay of 0 frees the port at once, and it is done in finally so it also happens
            // when an assertion fails.
            server.stop(0);
        }
    }
}

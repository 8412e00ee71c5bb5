// Stand-in for the image loading library: fetches an image URL on a background thread and shows it in an ImageView.
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;

public class Amir_Glide {
	/** The latest request of each view: a recycled view shows only the image asked for last. */
	private static final Map<ImageView, Object> requests = new WeakHashMap<ImageView, Object>();
	private String url;

	public Amir_Glide Initializer(BA ba) {
		return this;
	}

	public Amir_Glide Default() {
		return this;
	}

	public Amir_Glide Load(Object url) {
		this.url = BA.ObjectToString(url);
		return this;
	}

	/** Downloads and decodes the image, then sets it into the view on the main thread. */
	public void Into(final ImageView view) {
		final Object request = new Object();
		final String link = url;
		requests.put(view, request);
		new Thread(new Runnable() {
			public void run() {
				try {
					// Every call downloads the image again, with no memory or disk cache, unlike
					// Glide, which caches loaded images by default.
					HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
					InputStream in = c.getInputStream();
					final Bitmap bmp = BitmapFactory.decodeStream(in);
					in.close();
					c.disconnect();
					BA.handler.post(new Runnable() {
						public void run() {
							if (requests.get(view) == request)
								view.setImageBitmap(bmp);
						}
					});
				} catch (Exception e) {
					BA.LogInfo("image " + link + ": " + e);
				}
			}
		}).start();
	}
}

// Stand-in for the B4A runtime's VideoView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
	@Override
	protected VideoView createView(Context context) {
		return new VideoView(context);
	}

	/** An empty dir means the file name is a URL. */
	public void LoadVideo(String dir, String fileName) {
		getObject().setVideoURI(Uri.parse(dir.length() == 0 ? fileName : new java.io.File(dir, fileName).toURI().toString()));
	}

	public void Play() {
		getObject().start();
	}

}

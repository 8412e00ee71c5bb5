// Stand-in for the B4A runtime's Canvas type, here only as the holder of its Bitmap wrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes dir/file; a dir that is no folder on disk means the app's assets. */
		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = new File(dir).isDirectory() ? new FileInputStream(new File(dir, fileName))
					: BA.applicationContext.getAssets().open(fileName);
			try {
				setObject(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		}
	}
}

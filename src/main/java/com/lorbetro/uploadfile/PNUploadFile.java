/*
 * Uploads one local file over HTTP as a single multipart part on a background AsyncTask, then
 * reports back through B4A events named after the stored event prefix. Initialize must run before
 * StartUpload, because the task uses the BA and prefix it stores. Success raises _onfileuploaded
 * with the response body, and every failure raises _onerror with a message. Both events go through
 * the main looper and carry the caller's tag as the second argument.
 */
package com.lorbetro.uploadfile;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

@BA.Author("Example Author")
@BA.ShortName("PNUploadFile")
@BA.Version(1.5f)
public class PNUploadFile {
	public static String ABOUT = "نسخه 1.5 \n " + "توسعه دهنده: Example Developer \n @ExampleChannel";
	private BA ba;
	private String _eventName;
	/**
	 * Replaced on each StartUpload, so CancellAll reaches only the most recently started upload.
	 */
	private UploadFileAsync mTask;

	public void Initialize(BA myba, String eventName) {
		ba = myba;
		// A null eventName throws here; the lowercased prefix has "_onfileuploaded" or "_onerror"
		// appended when events are raised.
		this._eventName = eventName.toLowerCase().trim();

	}

	/**
	 * The arguments become task params 0 to 5 in this order: method, enctype, path, URL, field
	 * name, tag. The doInBackground indices depend on this order.
	 */
	public void StartUpload(String mthod, String enctype, String _filepath, String _url, String _filefeild, final Object _tag) {
		String method = "POST";
		String mEnctype = "multipart/form-data";
		// For example "  " or "null" falls back to POST, while "PUT" is used as given; a null
		// argument throws at trim.
		if (!mthod.trim().equals("") && !mthod.equals("null")) {
			method = mthod;
		}

		if (!enctype.trim().equals("") && !enctype.equals("null")) {
			mEnctype = enctype;
		}
		// An AsyncTask instance can execute only once, so each upload gets a fresh one.
		mTask = new UploadFileAsync();
		mTask.execute(method, mEnctype, _filepath, _url, _filefeild, _tag);
	}

	public void CancellAll() {
		if (mTask != null) {
			// Does nothing before the first StartUpload; events that were already posted still
			// fire.
			mTask.cancel(true);
		}
	}

	private class UploadFileAsync extends AsyncTask<Object, Void, String> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(Object... params) {

			try {
				// Concatenation turns a null path into the text "null", which then fails the
				// isFile check below.
				String filepath = "" + params[2];
				File file = new File(filepath);
				if (file.isFile()) {
					try (FileInputStream fis = new FileInputStream(file)) {
						final String res;
						String link = "" + params[3];

						HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(link).openConnection();
						httpUrlConnection.setDoInput(true);// تایید دریافت محتوا
						httpUrlConnection.setDoOutput(true); // تایید ارسال محتوا
						httpUrlConnection.setUseCaches(false);
						httpUrlConnection.setRequestMethod("" + params[0]);
						httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
						httpUrlConnection.setRequestProperty("ENCTYPE", "" + params[1]);
						// This boundary text must match the delimiter lines written before and
						// after the file bytes.
						httpUrlConnection.setRequestProperty("Content-Type", params[1] + ";boundary=" + "*****");
						httpUrlConnection.setRequestProperty("" + params[4], filepath);

						DataOutputStream dos = new DataOutputStream(httpUrlConnection.getOutputStream());

						dos.writeBytes("--" + "*****" + "\r\n");
						// The blank line written next ends the part headers, so the file bytes
						// follow it directly.
						dos.writeBytes("Content-Disposition: form-data; name=\"" + params[4] + "\";" + "filename=\"" + filepath + "\"" + "\r\n");
						dos.writeBytes("\r\n");

						// Chunk size is the reported remaining bytes capped at 1 MiB. For a 2.5
						// MiB file the chunks are 1, 1 and 0.5 MiB; then the size becomes 0, read
						// returns 0 and the loop ends.
						int bytesAvailable = fis.available();
						int maxBufferSize = 1024 * 1024;
						int bufferSize = Math.min(bytesAvailable, maxBufferSize);
						byte[] buffer = new byte[bufferSize];

						// Read file
						int bytesRead = fis.read(buffer, 0, bufferSize);

						while (bytesRead > 0) {
							dos.write(buffer, 0, bufferSize);
							bytesAvailable = fis.available();
							bufferSize = Math.min(bytesAvailable, maxBufferSize);
							bytesRead = fis.read(buffer, 0, bufferSize);
						}

						dos.writeBytes("\r\n");
						dos.writeBytes("--" + "*****" + "--" + "\r\n");

						// This call sends the request. Only exactly 200 counts as success; any
						// other status raises _onerror with the status code and message.
						if (httpUrlConnection.getResponseCode() == 200) { // اگر ارسال با موفقیت صورت گرفته باشد شرط درست می شود
							InputStream is = httpUrlConnection.getInputStream();
							InputStreamReader isr = new InputStreamReader(is, "UTF-8");
							BufferedReader br = new BufferedReader(isr);

							// Lines are joined with "\n" and the last newline is dropped; an empty
							// body gives "".
							String val = null;
							String line;
							while ((line = br.readLine()) != null) {
								val = val == null ? line : val + "\n" + line;
							}

							res = val == null ? "" : val;
							new Handler(ba.applicationContext.getMainLooper()).post(new Runnable() {
								public void run() {
									try {
										ba.raiseEventFromDifferentThread(null, null, 1, _eventName + "_onfileuploaded", false, new Object[] { res, params[5] });
									} catch (Exception e) {
									}
								}
							});
						} else {
							// The text is the code followed by the server's message, such as "404
							// Not Found".
							final String status = httpUrlConnection.getResponseCode() + " " + httpUrlConnection.getResponseMessage();
							new Handler(ba.applicationContext.getMainLooper()).post(new Runnable() {
								public void run() {
									try {
										ba.raiseEventFromDifferentThread(null, null, 1, _eventName + "_onerror", false, new Object[] { status, params[5] });
									} catch (Exception e) {
									}
								}
							});

						}

						// This point is reached only when no exception was thrown;
						// try-with-resources closes fis again, which FileInputStream permits.
						fis.close();
						dos.flush();
						dos.close();
					} catch (final Exception ex) {
						new Handler(ba.applicationContext.getMainLooper()).post(new Runnable() {
							public void run() {
								try {
									ba.raiseEventFromDifferentThread(null, null, 1, _eventName + "_onerror", false, new Object[] { Log.getStackTraceString(ex), params[5] });
								} catch (Exception e) {
								}
							}
						});
						ba.LogError("PNUploadFile - ERROR02: " + Log.getStackTraceString(ex));
						ex.printStackTrace();
					}
				} else {
					// The path is missing, a directory or otherwise not a regular file, so no
					// request is made.
					new Handler(ba.applicationContext.getMainLooper()).post(new Runnable() {
						public void run() {
							try {
								ba.raiseEventFromDifferentThread(null, null, 1, _eventName + "_onerror", false, new Object[] { "مسیر فایل اشتباه است", params[5] });
							} catch (Exception e) {
							}
						}
					});
					ba.LogError("PNUploadFile-ERROR01:  مسیر فایل اشتباه است!");
				}
			} catch (final Exception ex) {
				new Handler(ba.applicationContext.getMainLooper()).post(new Runnable() {
					public void run() {
						try {
							ba.raiseEventFromDifferentThread(null, null, 1, _eventName + "_onerror", false, new Object[] { Log.getStackTraceString(ex), params[5] });
						} catch (Exception e) {
						}
					}
				});
				ba.Log("error: " + Log.getStackTraceString(ex));
				ex.printStackTrace();
			}
			// The result is ignored, since onPostExecute is empty.
			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {

		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

	}
}

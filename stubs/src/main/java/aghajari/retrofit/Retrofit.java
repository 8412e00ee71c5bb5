// Stand-in for the HTTP library: posts form fields with HttpURLConnection and raises <event>_onnext / _onerror.
package aghajari.retrofit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class Retrofit {
	private BA ba;
	private Builder builder;

	public void Initialize(BA ba, Builder builder) {
		this.ba = ba;
		this.builder = builder;
	}

	/**
	 * Posts the fields, UTF-8 form encoded, to baseUrl + path on a background thread. On the main
	 * thread it raises <event>_onnext(Amir_ResponseBody) for a 2xx answer, else
	 * <event>_onerror(message, code), code -1 when no answer came.
	 */
	public void Post(String eventName, final String path, Map<?, ?> fields) {
		final String event = eventName.toLowerCase(BA.cul);
		final String url = builder.baseUrl + path;
		final int connectTimeout = builder.connectTimeout, readTimeout = builder.readTimeout;
		final StringBuilder form = new StringBuilder();
		try {
			for (Map.Entry<?, ?> e : fields.entrySet()) {
				if (form.length() > 0)
					form.append('&');
				form.append(URLEncoder.encode(BA.ObjectToString(e.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(BA.ObjectToString(e.getValue()), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		new Thread(new Runnable() {
			public void run() {
				Object[] result;
				String name;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					c.setConnectTimeout(connectTimeout);
					c.setReadTimeout(readTimeout);
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					byte[] body = form.toString().getBytes("UTF-8");
					c.setFixedLengthStreamingMode(body.length);
					OutputStream out = c.getOutputStream();
					out.write(body);
					out.close();
					int code = c.getResponseCode();
					if (code >= 200 && code < 300) {
						name = "_onnext";
						result = new Object[] { new Amir_ResponseBody(read(c.getInputStream())) };
					} else {
						name = "_onerror";
						result = new Object[] { c.getResponseMessage() == null ? "HTTP " + code : c.getResponseMessage(), code };
					}
					c.disconnect();
				} catch (Exception e) {
					name = "_onerror";
					result = new Object[] { String.valueOf(e), -1 };
				}
				ba.raiseEventFromDifferentThread(Retrofit.this, null, 0, event + name, false, result);
			}
		}, "retrofit " + event).start();
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			b.write(buf, 0, n);
		in.close();
		return b.toString("UTF-8");
	}
}

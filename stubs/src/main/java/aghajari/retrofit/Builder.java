// Stand-in for the HTTP library's Builder: holds the base URL and the timeouts that Retrofit.Post uses.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;

public class Builder {
	String baseUrl = "";
	int connectTimeout, readTimeout;

	public void Initialize(BA ba) {
	}

	public Builder baseUrl(String url) {
		baseUrl = url;
		return this;
	}

	public Builder connectTimeout(long ms) {
		connectTimeout = (int) ms;
		return this;
	}

	/** HttpURLConnection has no write timeout: a small form body is written at once. */
	public Builder writeTimeout(long ms) {
		return this;
	}

	public Builder readTimeout(long ms) {
		readTimeout = (int) ms;
		return this;
	}
}

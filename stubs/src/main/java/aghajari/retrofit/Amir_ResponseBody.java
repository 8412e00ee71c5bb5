// Stand-in for the HTTP library's response body: the text of a 2xx answer, readable many times.
package aghajari.retrofit;

public class Amir_ResponseBody {
	private final String body;

	Amir_ResponseBody(String body) {
		this.body = body;
	}

	public String getString() {
		return body;
	}
}

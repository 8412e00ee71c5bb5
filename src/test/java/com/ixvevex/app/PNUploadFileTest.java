/*
 * Runs the upload component against a local HTTP server on a free port and checks what it sends
 * and which event it raises. setUp starts a server whose /upload.php handler stores the request
 * body in received and answers "saved" with the code held in status. It then initialises the
 * uploader with the "Up" prefix, and the tests expect its results in the static event methods,
 * which append to events. Each test starts an upload, waits until an event lands, then checks the
 * event's kind, answer and tag and the recorded request.
 */
package com.ixvevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import com.lorbetro.uploadfile.PNUploadFile;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PNUploadFileTest {
	/**
	 * Static because the event methods are static; setUp clears it so no event from one test
	 * reaches the next.
	 */
	static final ArrayList<Object[]> events = new ArrayList<Object[]>();
	private HttpServer server;
	/**
	 * Volatile because the server's handler thread writes these fields while the test thread reads
	 * them.
	 */
	private volatile String received = "";
	private volatile int status = 200;
	private PNUploadFile up;

	public static void _up_onfileuploaded(String answer, Object tag) {
		events.add(new Object[] {"uploaded", answer, tag});
	}

	public static void _up_onerror(String message, Object tag) {
		events.add(new Object[] {"error", message, tag});
	}

	@Before
	public void setUp() throws Exception {
		events.clear();
		// Port 0 lets the system choose a free port; url() reads the chosen one back from
		// getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/upload.php", ex -> {
			received = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] body = "saved".getBytes(StandardCharsets.UTF_8);
			// The status is read on every request, so a test can switch it to 500 between two
			// uploads.
			ex.sendResponseHeaders(status, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.ixvevex.app", PNUploadFileTest.class.getName());
		ba.loadHtSubs(PNUploadFileTest.class);
		up = new PNUploadFile();
		up.Initialize(ba, "Up");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload.php";
	}

	private File file() throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.txt");
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write("file body".getBytes(StandardCharsets.UTF_8));
		}
		return f;
	}

	@Test
	public void uploadsTheFileAsMultipartAndRaisesTheAnswer() throws Exception {
		File f = file();
		// Empty method and content-type are passed, yet the checks below expect a multipart body
		// with the file path as filename, the file text, and the "*****" boundary closing it.
		up.StartUpload("", "", f.getPath(), url(), "pic", "t1");
		AppDriver.waitUntil(() -> !events.isEmpty());
		assertEquals("uploaded", events.get(0)[0]);
		assertEquals("saved", events.get(0)[1]);
		assertEquals("t1", events.get(0)[2]);
		assertTrue(received.contains("name=\"pic\";filename=\"" + f.getPath() + "\""));
		assertTrue(received.contains("\r\n\r\nfile body\r\n--*****--"));
	}

	@Test
	public void aWrongPathOrAnAnswerOtherThan200RaisesOneError() throws Exception {
		up.StartUpload("POST", "multipart/form-data", "/no/such/file", url(), "pic", "t2");
		AppDriver.waitUntil(() -> !events.isEmpty());
		// Idles a little longer after the first event so that a second event, had one been raised,
		// would fail the size check.
		AppDriver.idle(200);
		assertEquals(1, events.size());
		assertEquals("error", events.get(0)[0]);
		assertEquals("t2", events.get(0)[2]);
		events.clear();
		// The second case has an existing file but a 500 answer, which must also raise an error
		// that carries the tag.
		status = 500;
		up.StartUpload("", "", file().getPath(), url(), "pic", "t3");
		AppDriver.waitUntil(() -> !events.isEmpty());
		assertEquals("error", events.get(0)[0]);
		assertEquals("t3", events.get(0)[2]);
	}
}

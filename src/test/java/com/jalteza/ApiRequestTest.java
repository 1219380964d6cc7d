/*
 * Checks that a request to a port where nothing is listening reaches the listener as NO_ANSWER,
 * carrying the connection failure as its message.
 */
package com.jalteza;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiListener;
import unnamed.ApiRequest;

public class ApiRequestTest extends ServerCase {

	@Test
	public void nothingAnsweringGivesAKeywordNoScreenHandles() throws Exception {
		int closedPort;
		// Binding port 0 takes a free port from the system; closing the socket right away leaves
		// that port with nothing listening, so the connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		String[] got = new String[2];
		// The array lets the lambda record both values for the checks that follow.
		ApiListener listener = (result, message) -> { got[0] = result; got[1] = message; };
		ApiRequest.get(RuntimeEnvironment.getApplication()).send(listener, "http://localhost:" + closedPort + "/ws/mobile/v5/users", new HashMap<>());
		waitFor(() -> got[0] != null);
		assertEquals(ApiRequest.NO_ANSWER, got[0]);
		// The message is the exception's toString, so it holds the exception class name.
		assertEquals(true, got[1].contains("ConnectException"));
	}
}

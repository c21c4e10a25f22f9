/*
 * Sends one form-encoded POST per call, using a fresh default client, and returns the response
 * body as text. The HTTP status is not checked, so an error reply still returns its body; only I/O
 * failures become IllegalStateException.
 */
package com.wellatix.cft.channel.common.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HTTP calls to the partner.
 */
public class HttpClientUtils {

	/**
	 * Posts params as a UTF-8 form and returns the reply body.
	 */
	public static String sendPostRequest(String url, Map<String, String> params) {
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		// Entries are copied in the map's iteration order, and that order sets the order of the
		// fields in the body.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			form.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(form, StandardCharsets.UTF_8));
		// Both the client and the response are closed when the method ends, so no connection is
		// kept or reused between calls.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			// The body is decoded as UTF-8 only when the response names no charset of its own.
			return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("request to " + url + " failed", e);
		}
	}
}

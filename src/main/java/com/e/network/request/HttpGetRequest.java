/*
 * Performs an HTTP GET for BaseRequest, with or without the shared headers, and returns the body
 * as text. A non-200 status becomes an IOException that BaseRequest may retry. The encoding
 * setting chooses between bzip2 decoding and plain UTF-8.
 */
package com.e.network.request;

import com.app.compress.Bzip2Codec;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpGetRequest extends BaseRequest {

	protected String classTag = BaseRequest.class.getName();
	/**
	 * Holds the response body stream of the latest fetch and is reset at the start of each fetch.
	 */
	protected InputStream responseStream = null;

	public HttpGetRequest(String _url, RequestListener listener) {
		super(_url, listener);
	}

	@Override
	public String fetchBody() throws Exception {
		String responseData = null;
		this.responseStream = null;

		URL url = new URL(getUrl());
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(getConnectTimeout());
        conn.setReadTimeout(getReadTimeout());
		conn.setRequestMethod("GET");
		conn.connect();

		int httpCode = conn.getResponseCode();
		// For statuses of 400 and above, HttpURLConnection throws an IOException here
		// (FileNotFoundException for 404). Only other non-200 codes reach the response-message
		// exception below.
		this.responseStream = conn.getInputStream();

		if(httpCode != HttpURLConnection.HTTP_OK){
			conn.disconnect();
			throw new IOException(conn.getResponseMessage());
		} else {
			// Only the exact value bzip2 turns on decoding. The default value none, and any other
			// value, reads the body as UTF-8.
			if(getEncoding().equals("bzip2")) {
				responseData = Bzip2Codec.decodeToString(IOUtils.toByteArray(this.responseStream));
			} else {
				responseData = IOUtils.toString(this.responseStream, "UTF-8");
			}
		}
		conn.disconnect();

		return responseData;
	}

	@Override
	public String fetchWithHeaders(HashMap<String, String> headers) throws Exception {
		String responseData = null;
		this.responseStream = null;

		URL url = new URL(getUrl());

		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(getConnectTimeout());
        conn.setReadTimeout(getReadTimeout());

		// Each shared header is set before connecting, because request properties cannot be
		// changed once the connection is open.
		for (Map.Entry<String, String> item : headers.entrySet()) {
			conn.setRequestProperty(item.getKey(), item.getValue());
		}
		conn.setRequestMethod("GET");

		conn.connect();

		int httpCode = conn.getResponseCode();
		Logger.getInstance().log(""+conn.getResponseCode());

		this.responseStream = conn.getInputStream();
		
		if( httpCode != HttpURLConnection.HTTP_OK ){
			conn.disconnect();
			throw new IOException(conn.getResponseMessage());
		} else {
			if(getEncoding().equals("bzip2")) {
				responseData = Bzip2Codec.decodeToString(IOUtils.toByteArray(this.responseStream));
			} else {
				responseData = IOUtils.toString(this.responseStream, "UTF-8");
			}
		}
		conn.disconnect();

		return responseData;
	}
}

package com.belnonex.app.connection;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.methods.HttpPut;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;
import cz.msebera.android.httpclient.util.EntityUtils;

public class JSONParser {

	/**
	 * Sends params as a form with the given method ("POST" or "PUT") and returns the answer's JSON
	 * object. A failed connection is thrown as an IllegalStateException.
	 */
	public JSONObject makeHttpRequest(String url, String method,
			List<NameValuePair> params) throws JSONException {
		HttpEntityEnclosingRequestBase request = "PUT".equals(method) ? new HttpPut(url)
				: new HttpPost(url);
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			return new JSONObject(EntityUtils.toString(client.execute(request)
					.getEntity(), "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}

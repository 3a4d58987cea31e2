package app.bridaria;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequester {

	/**
	 * The body of this requester's last request, or null when that request failed.
	 */
	String lastBody = null;

	public HttpRequester() {

	}

	/**
	 * Same as request with no parameters.
	 */
	public String fetch(String url, int method) {
		
		return this.request(url, method, null);
	}

	// method: 2 = POST, 1 = GET
	public String request(String url, int method, List<NameValuePair> params) {
		lastBody = null;
		// A new client is built for every call and shut down when it ends, so no connection is
		// reused between requests or left open.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {

			HttpResponse httpResponse = null;

			if(method == 2) {
				HttpPost httpPost = new HttpPost(url);
				
				if(params != null)
					httpPost.setEntity(new UrlEncodedFormEntity(params));
				
				httpResponse = httpClient.execute(httpPost);
			} else if(method == 1) {
				// A "?" is always added, so the URL passed in must not already carry a query
				// string.
				if(params != null)
					url += "?" + URLEncodedUtils.format(params, "utf-8");
				
				HttpGet httpGet = new HttpGet(url);
				httpResponse = httpClient.execute(httpGet);
			}
			// EntityUtils decodes with the charset the response declares, falling back to
			// ISO-8859-1 when it names none.
			lastBody = EntityUtils.toString(httpResponse.getEntity());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		
		return lastBody;
	}
}

/*
 * Background task that posts one name as the URL-encoded form field "name" to serverUrl and parses
 * the reply into a JSONObject. doInBackground hands its arguments to sendName, which records the
 * HTTP status code, reads the body line by line and keeps the parsed result in resultJson.
 * onPostExecute goes through handleResult to the base implementation. A failed request is logged,
 * a failed read or parse is ignored, and the task returns null in every case.
 */
package app.bridaria;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SendNameTask extends AsyncTask<String, String, Void> {
	Context context;
	JSONObject resultJson;
	int statusCode;
	public static String serverUrl = "http://appstats.example/destiny_gcm/gcm_jsn_insert.php";

	InputStream responseStream;

	public SendNameTask(Context context) {
		this.context = context;
	}

	protected Void sendName(String... args) {

		// Expects at least one argument; only the first one is sent.
		String name = args[0];
		Log.i("Name", name);

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(serverUrl);
		HttpResponse response;
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("name", name));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			response = httpClient.execute(httpPost);
			// Stored in a field; nothing in this class reads it.
			statusCode = response.getStatusLine().getStatusCode();

		} catch (Exception e) {
			Log.e("Fail 1", e.toString());

			// A failed request returns here before any response is read, so statusCode and
			// resultJson keep their earlier values.
			return null;
		}
		try {

			HttpEntity httpEntity = response.getEntity();
			responseStream = httpEntity.getContent();
			// The body is decoded as ISO-8859-1 through an 8-character buffer.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					responseStream, "iso-8859-1"), 8);
			StringBuilder builder = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				// Lines are joined without their line breaks, so the JSON is parsed as one string.
				builder.append(line);
				System.out.println(builder);
			}

			responseStream.close();
			// A body that is not a single JSON object throws here; the exception is swallowed, and
			// resultJson keeps its earlier value.
			resultJson = new JSONObject(builder.toString());

		} catch (Exception e) {

		}
		// Closes the connection, and with it the response stream when reading it failed.
		httpClient.getConnectionManager().shutdown();

		return null;
	}

	protected void handleResult(Void uploadResult) {

		super.onPostExecute(uploadResult);

	}

	@Override
	protected Void doInBackground(String... params) {
		return sendName(params);
	}

	@Override
	protected void onPostExecute(Void params) {
		handleResult(params);
	}
}

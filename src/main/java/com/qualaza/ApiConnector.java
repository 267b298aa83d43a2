package com.qualaza;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Client of the horoscope web service: fetches the posts of one day as a JSONArray.
 */
public class ApiConnector {
	// Address of the horoscope web service; here the stand-in stubs/horoscope-server.js on this machine.
	static String url = "http://localhost:8080/";

	/**
	 * Sends GET url?Date=Date and returns the answer as a JSONArray; when the service can't be
	 * reached or answers no array, the array is empty.
	 */
	public JSONArray GetAllPosts(String Date)
	{
		try
		{
			// Date is URL-encoded, so a space or '&' in it stays inside the Date parameter.
			HttpURLConnection connection = (HttpURLConnection) new URL(url + "?Date=" + URLEncoder.encode(Date, "UTF-8")).openConnection();
			// getInputStream throws IOException on an HTTP error status, so such answers also end
			// as the empty array.
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null)
			{
				body.append(line);
			}
			reader.close();
			return new JSONArray(body.toString());
		}
		catch (IOException | JSONException e)
		{
			e.printStackTrace();
			// Callers always get an array, never null, even when the request or parse fails.
			return new JSONArray();
		}
	}
}

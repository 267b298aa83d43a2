/*
 * Shows one sign's reading for today, fetched over the network as JSON. onCreate reads the sign
 * name and Position code from the intent and builds today's date string. When Wi-Fi or mobile data
 * is connected it starts GetAllPostsTask, which calls ApiConnector off the main thread and passes
 * the resulting array to GetTodayHoroscope on the main thread. That method writes the text stored
 * under the Position key, and the entry's Date, into the views.
 */
package com.qualaza;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayHoroscope extends AppCompatActivity {
	Typeface font_bold ;
	Typeface font;
	JSONArray jsonArray;
	TextView txt,HeaderTxt,Horoscopedate;
	/**
	 * Set from the intent extras in onCreate; Postion is the JSON key read in GetTodayHoroscope.
	 */
	String Horoscopename,Postion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_horoscope);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.argb(255, 0, 154, 204)));
	    getSupportActionBar().setDisplayUseLogoEnabled(true);
	    getSupportActionBar().setDisplayShowHomeEnabled(true);
		AdView mAdView = (AdView) findViewById(R.id.adView5);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest); 
		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		// Time.month is zero-based, hence the +1; the string is day-month-year with no zero
		// padding, so monthDay 7 and month 0 give 7-1 followed by the year.
		String Date=today.monthDay+"-"+(today.month+1)+"-"+today.year;
		txt = (TextView) findViewById(R.id.Details1);
		HeaderTxt=(TextView) findViewById(R.id.HeaderTxt);
		Horoscopedate=(TextView) findViewById(R.id.todaydate);
		
		Bundle extras = getIntent().getExtras();

		// Both extras are expected from HoroscopeNamesActivity; without them the name and the key
		// stay null.
		if (extras != null)
		{
			Postion= extras.getString("Position");
			Horoscopename=extras.getString("Horoscopename");
		}
		HeaderTxt.setText(Horoscopename);
		getSupportActionBar().setTitle(Horoscopename+" " +"Today");
	
		try 
		{
			// Without a connection the detail text is cleared and no request is made.
			if(haveNetworkConnection())
			{
				new GetAllPostsTask(Date).execute(new ApiConnector());    		
			}
			else
				txt.setText("");
		
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Each object in the array overwrites the same two views, so the last object that parses
	 * decides what stays on screen; an entry missing either key is logged and the loop goes on.
	 */
	public void GetTodayHoroscope(JSONArray jsonArray)
	{
		for (int i = 0; i<jsonArray.length(); i++){
			JSONObject json;
			try 
			{

				json = jsonArray.getJSONObject(i);
				txt.setTypeface(font);
				txt.setText(json.getString(Postion));
				Horoscopedate.setText(json.getString("Date"));
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}         
		}
	}

	/**
	 * Carries the date string into the background call; no progress is published.
	 */
	private class GetAllPostsTask extends AsyncTask<ApiConnector, Long, JSONArray>
	{
		String Horoscopedate="";
		
		GetAllPostsTask(String Date)
		{
			this.Horoscopedate=Date;
		}
		@Override
		protected JSONArray doInBackground(ApiConnector... params)
		{
			// Only the first ApiConnector passed to execute is used.
			return params[0].GetAllPosts(Horoscopedate);
		}
		@Override
		protected void onPostExecute(JSONArray result) 
		{
			// Runs on the main thread, so it may update the views.
			GetTodayHoroscope(result);
		}

	}
	
	
	/**
	 * Only connected networks whose type name is WIFI or MOBILE, compared case-insensitively,
	 * count; any other network type is ignored.
	 */
	private boolean haveNetworkConnection() 
	{
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) 
	    {
	    	getMenuInflater().inflate(R.menu.menu_start, menu);

	    	return true;
	    }
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) 
	    {
	    	boolean eventConsumed=true;
	    	switch (item.getItemId()) 
	    	{
	    	case R.id.Rate:

	    		action_Rate();
	    		break;

	    	case R.id.browse:
	       			action_browse();
	    		break;
	         	default:
	    		eventConsumed=super.onOptionsItemSelected(item);
	    		break;
	    	}
	    	return eventConsumed;
	    }
	    /**
	     * Same store-link handling as in DispalyHoroscopeActivity; the toast appears when no app
	     * accepts the market link.
	     */
	    public void action_Rate()
	    {
	    	Uri uri = Uri.parse("market://details?id=" + getPackageName());
	    	Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    	try 
	    	{
	    		startActivity(myAppLinkToMarket);
	    	} 
	    	catch (ActivityNotFoundException e) 
	    	{
	    		Toast.makeText(getApplicationContext(), " unable to find market app" , Toast.LENGTH_LONG).show();
	    	}
	    }
	    
	    /**
	     * Opens the same Play Store search page; a missing handler only produces a toast.
	     */
	    public void action_browse()

		{
			Uri uri = Uri.parse("https://play.google.com/store/search?q=Womaninme&hl=en");
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try 
			{
				startActivity(myAppLinkToMarket);
			} 
			catch (ActivityNotFoundException e) 
			{
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
			} 
		}
	
	
}

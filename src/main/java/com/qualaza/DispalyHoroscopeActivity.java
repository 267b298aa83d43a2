/*
 * Shows the sign name, strengths, weaknesses, likes and dislikes for the date passed in the
 * launching intent, with a banner ad and a menu linking to the Play Store. onCreate sets up the
 * action bar and the ad, reads the Date extra and hands it to isWithinRange. That method binds the
 * five text views, builds month-day bounds and fills the views from the first range that contains
 * the date. The menu handlers open a store listing for this package or a store search, and show a
 * toast when no app can handle the link.
 */
package com.qualaza;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DispalyHoroscopeActivity extends AppCompatActivity {
	/**
	 * Bound in isWithinRange rather than in onCreate, so they are only set after that method has
	 * run.
	 */
	TextView Signname,Strengths,Weaknesses,likes,dislikes ;
	
	InterstitialAd mInterstitialAd ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dispalyhoroscopeactivity);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.argb(255, 0, 154, 204)));
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("My Horoscope");
		
		// The ad view must exist in the dispalyhoroscopeactivity layout; the request is built with
		// no extra options.
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest); 
		
		Intent i = getIntent();
		// The launching intent must carry extras with a java.util.Date under the key date; this
		// lookup and cast happen before the try below.
		Date date =  (Date) i.getExtras().get("date");
		
		// Any exception from the range lookup is only logged, so the screen still opens, showing
		// the layout's own text.
		try {
			
			isWithinRange(date);
		} catch (Exception e) {
		
			e.printStackTrace();
		}
		
	}
	
	// Repeatedly sums the decimal digits of year + month + day until one digit is left
	private int calculateLuck(int year, int month, int day) {
		// Example: 1989 + 9 + 29 = 2027; its digits sum to 11, which still has two digits, so a
		// second pass gives 1 + 1 = 2, the result.
		int totalNumber = year + month + day;
		
		// The sum is turned into text so its digits can be read one character at a time; a
		// negative total would put a minus sign in the string, and parsing that character throws.
		String luck = "" + totalNumber;
		
		while (luck.length() > 1) {
			int temp = 0;
			
			for (int i = 0; i < luck.length(); i++) {
				temp += Integer.parseInt("" + luck.charAt(i));
			}
			
			luck = "" + temp;
		}

		return Integer.parseInt(luck);
	}
	/**
	 * Selects a sign by comparing testDate with hard-coded month-day bounds, each range inclusive
	 * at both ends, and writes that sign's fixed texts into the five views. The first matching
	 * branch wins, and nothing is written when no range matches.
	 */
	public  void isWithinRange(Date testDate) { 

		Signname=(TextView) findViewById(R.id.Signname);
		Strengths=(TextView) findViewById(R.id.Strengths);
		Weaknesses=(TextView) findViewById(R.id.Weaknesses);
		likes=(TextView) findViewById(R.id.likes);
		dislikes=(TextView) findViewById(R.id.dislikes);


		// Start and end (month-day) of each sign's range
		String start1 = "3-21";
		String end1   = "4-19";
		String start2 = "4-20";
		String end2   = "5-20";
		String start3 = "5-21";
		String end3   = "6-20";
		String start4 = "6-21";
		String end4   = "7-22";
		// This start lies inside the previous range, which ends at 7-22; because the Cancer test
		// runs first, dates from 6-23 to 7-22 go to Cancer, and Leo in practice covers 7-23 to
		// 8-22.
		String start5 = "6-23";
		String end5   = "8-22";
		String start6 = "8-23";
		String end6   = "9-22";
		String start7 = "9-23";
		String end7   = "10-23";
		String start8 = "10-24";
		String end8   = "11-21";
		String start9 = "11-22";
		String end9   = "12-21";
		// Capricorn spans the year end, so it is split into a December range and a January range;
		// a single min and max could not wrap from 12-31 to 1-1.
		String start101 = "12-22";
		String end101   = "12-31";
		String start10 = "1-1";
		String end10   = "1-19";
		String start11 = "1-20";
		String end11   = "2-18";
		String start12 = "2-19";
		String end12   = "3-20";
		Date date1_min = null;
		Date date1_max = null;
		Date date2_min = null;
		Date date2_max = null;
		Date date3_min = null;
		Date date3_max = null;
		Date date4_min = null;
		Date date4_max = null;
		Date date5_min = null;
		Date date5_max = null;
		Date date6_min = null;
		Date date6_max = null;
		Date date7_min = null;
		Date date7_max = null;
		Date date8_min = null;
		Date date8_max = null;
		Date date9_min = null;
		Date date9_max = null;
		Date date10_min = null;
		Date date10_max = null;
		Date date101_min = null;
		Date date101_max = null;
		Date date11_min = null;
		Date date11_max = null;
		Date date12_min = null;
		Date date12_max = null;

			// The patterns carry no year, so each bound parses to that month and day in 1970 at
			// midnight in the default time zone. testDate only falls inside a range when it lies
			// in that same year, for example when it was parsed with this same pattern.
			SimpleDateFormat format = new SimpleDateFormat("MM-dd");

			// If any string fails to parse, the later bounds stay null and the first comparison
			// with a null bound throws, which onCreate catches and logs.
			try {
				date1_min = format.parse(start1);
				date1_max = format.parse(end1);
				date2_min = format.parse(start2);
				date2_max = format.parse(end2);
				date3_min = format.parse(start3);
				date3_max = format.parse(end3);
				date4_min = format.parse(start4);
				date4_max = format.parse(end4);
				date5_min = format.parse(start5);
				date5_max = format.parse(end5);
				date6_min = format.parse(start6);
				date6_max = format.parse(end6);
				date7_min = format.parse(start7);
				date7_max = format.parse(end7);
				date8_min = format.parse(start8);
				date8_max = format.parse(end8);
				date9_min = format.parse(start9);
				date9_max = format.parse(end9);
				date10_min = format.parse(start10);
				date10_max = format.parse(end10);
				date101_min = format.parse(start101);
				date101_max = format.parse(end101);
				date11_min = format.parse(start11);
				date11_max = format.parse(end11);
				date12_min = format.parse(start12);
				date12_max = format.parse(end12);

			} catch (ParseException e) {
				e.printStackTrace();
			}
		
		// after and before exclude the endpoints, and && binds tighter than ||, so the two equals
		// tests make each range inclusive: 3-21 matches through equals(date1_min), while 4-05
		// matches through the after/before pair.
		if ( testDate.after(date1_min) && testDate.before(date1_max) ||(testDate.equals(date1_min))||(testDate.equals(date1_max)) ) {
			Signname.setText("Aries");
			Strengths.setText("Courageous, determined, confident, enthusiastic, optimistic, honest, passionate");
			Weaknesses.setText("Impatient, moody, short-tempered, impulsive, aggressive");
			likes.setText("Comfortable clothes, taking on leadership roles, physical challenges, individual sports");
			dislikes.setText("Inactivity, delays, work that does not use one's talents");
			
			
			
		}
		else if(testDate.after(date2_min) && testDate.before(date2_max)|| (testDate.equals(date2_min))||(testDate.equals(date2_max)))  
		{
			Signname.setText("Taurus");
			Strengths.setText("Reliable, patient, practical, devoted, responsible, stable");
			Weaknesses.setText("Stubborn, possessive, uncompromisinge");
			likes.setText("Gardening, cooking, music, romance, high quality clothes, working with hands");
			dislikes.setText("Sudden changes, complications, insecurity of any kind, synthetic fabrics");
		}
		else if(testDate.after(date3_min) && testDate.before(date3_max)||(testDate.equals(date3_min))||(testDate.equals(date3_max)))   
		{

			Signname.setText("Gemini");
			Strengths.setText("Gentle, affectionate, curious, adaptable, ability to learn quickly and exchange ideas");
			Weaknesses.setText("Nervous, inconsistent, indecisive");
			likes.setText("Music, books, magazines, chats with nearly anyone, short trips around the town");
			dislikes.setText("Being alone, being confined, repetition and routine");

		}
		else if(testDate.after(date4_min) && testDate.before(date4_max)|| (testDate.equals(date4_min))||(testDate.equals(date4_max)) )    	   {

			Signname.setText("Cancer");
			Strengths.setText("Tenacious, highly imaginative, loyal, emotional, sympathetic, persuasive");
			Weaknesses.setText("Moody, pessimistic, suspicious, manipulative, insecure");
			likes.setText(" Art, home-based hobbies, relaxing near or in water, helping loved ones, a good meal with friends");
			dislikes.setText("Strangers, any criticism of Mom, revealing of personal lifes");
		}
		else if(testDate.after(date5_min) && testDate.before(date5_max)||(testDate.equals(date5_min))||(testDate.equals(date5_max)))      
		{

			// Reached only for 7-23 to 8-22, since the earlier dates of this range are taken by
			// the Cancer branch.
			Signname.setText("Leo");
			Strengths.setText("Creative, passionate, generous, warm-hearted, cheerful, humorous");
			Weaknesses.setText("Arrogant, stubborn, self-centered, lazy, inflexible");
			likes.setText("Theater, taking holidays, being admired, expensive things, bright colors, fun with friends");
			dislikes.setText("Being ignored, facing difficult reality, not being treated like a king or queen");

		}
		else if(testDate.after(date6_min) && testDate.before(date6_max) ||(testDate.equals(date6_min))||(testDate.equals(date6_max)) )    	 

		{

			Signname.setText("Virgo");
			Strengths.setText("Loyal, analytical, kind, hardworking, practical");
			Weaknesses.setText("Shyness, worry, overly critical of self and others, all work and no play");
			likes.setText("Animals, healthy food, books, nature, cleanliness");
			dislikes.setText(" Rudeness, asking for help, taking center stage");

		}
		else if(testDate.after(date7_min) && testDate.before(date7_max)||(testDate.equals(date7_min))||(testDate.equals(date7_max)))  
			 				   
		{

			Signname.setText("Libra");
			Strengths.setText("Cooperative,diplomatic, gracious, fair-minded, social");
			Weaknesses.setText("Indecisive, avoids confrontations, will carry a grudge, self-pity");
			likes.setText("Harmony, gentleness, sharing with others, the outdoors");
			dislikes.setText("Violence, injustice, loudmouths, conformity");


		}
		else if(testDate.after(date8_min) && testDate.before(date8_max)||(testDate.equals(date8_min))||(testDate.equals(date8_max)))   
		{

			Signname.setText("Scorpio");
			Strengths.setText("Resourceful, brave, passionate, stubborn, a true friend");
			Weaknesses.setText("Distrusting, jealous, secretive, violent");
			likes.setText("Truth, facts, being right, longtime friends, teasing, a grand passion");
			dislikes.setText("Dishonesty, revealing secrets, passive people");
			

		}
		else if(testDate.after(date9_min) && testDate.before(date9_max)||(testDate.equals(date9_min))||(testDate.equals(date9_max)))
		{


			Signname.setText("Sagittarius");
			Strengths.setText("Generous, idealistic, great sense of humor");
			Weaknesses.setText("Promises more than can deliver, very impatient, will say anything no matter how undiplomatic");
			likes.setText(" Freedom, travel, philosophy, being outdoors");
			dislikes.setText("Clingy people, being constrained, off-the-wall theories, details");


		}
		else if(testDate.after(date10_min) && testDate.before(date10_max)||(testDate.equals(date10_min))||(testDate.equals(date10_max)))  
		{


			// The January part of Capricorn, 1-1 to 1-19; the December branch below shows the same
			// texts.
			Signname.setText("Capricorn");
			Strengths.setText("Responsible, disciplined, self-control, good managers");
			Weaknesses.setText(" Know-it-all, unforgiving, condescending, expecting the worst");
			likes.setText("Family, tradition, music, understated status, quality craftsmanship");
			dislikes.setText("Almost everything at some point");

		}
		else if(testDate.after(date101_min) && testDate.before(date101_max) ||(testDate.equals(date101_min))||(testDate.equals(date101_max))  )    	
		

		{

			
			// Same texts as the January Capricorn branch, so a change to one has to be copied to
			// the other.
			Signname.setText("Capricorn");
			Strengths.setText("Responsible, disciplined, self-control, good managers");
			Weaknesses.setText(" Know-it-all, unforgiving, condescending, expecting the worst");
			likes.setText("Family, tradition, music, understated status, quality craftsmanship");
			dislikes.setText("Almost everything at some point");

		}
		else if(testDate.after(date11_min) && testDate.before(date11_max)||(testDate.equals(date11_min))||(testDate.equals(date11_max)))     	 

		{

			Signname.setText("Aquarius");
			Strengths.setText("Progressive, original, independent, humanitarian");
			Weaknesses.setText("Runs from emotional expression, temperamental, uncompromising, aloof");
			likes.setText("Fun with friends, helping others, fighting for causes, intellectual conversation, a good listener");
			dislikes.setText("Limitations, broken promises, being lonely, dull or boring situations, people who disagree with them");

		}
		else if(testDate.after(date12_min) && testDate.before(date12_max)||(testDate.equals(date12_min))||(testDate.equals(date12_max)))      
		{
			
			// Last branch: if testDate lies in no range, including any date outside the parsed
			// year, the views keep whatever text the layout gives them.
			Signname.setText("Pisces");
			Strengths.setText("Compassionate, artistic, intuitive, gentle, wise, musical");
			Weaknesses.setText("Fearful, overly trusting, sad, desire to escape reality, can be a victim or a martyr");
			likes.setText("Being alone, sleeping, music, romance, visual media, swimming, spiritual themes");
			dislikes.setText("Know-it-all, being criticized, the past coming back to haunt, cruelty of any kind");
		}


	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Both this screen and TodayHoroscope inflate menu_start, whose Rate and browse items are
		// handled below.
		getMenuInflater().inflate(R.menu.menu_start, menu);

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Stays true for the two known items; any other item goes to the superclass, whose answer
		// is returned instead.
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
	public void action_Rate()
	{
		// The market scheme asks a store app for this package's own listing; with no such app
		// installed, startActivity throws ActivityNotFoundException and a toast is shown instead.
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
	
	public void action_browse()

	{
		// Opens a Play Store search in whichever app handles the web link; the toast covers
		// devices with no such handler.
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

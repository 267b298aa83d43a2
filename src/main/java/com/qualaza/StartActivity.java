package com.qualaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * The launcher: "My sign" shows the sign of the picked birth date, "Today's horoscope" the sign list.
 */
public class StartActivity extends Activity{
	DatePicker birthdate;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		birthdate=(DatePicker) findViewById(R.id.birthdate);
		findViewById(R.id.mysign).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) 
			{
				// The intent is built before parsing, so a ParseException still opens the screen,
				// only without the "date" extra.
				Intent i=new Intent(getApplicationContext(),DispalyHoroscopeActivity.class);
				// getMonth() counts from 0, so 30 August (month 7) becomes "8-30". With the year
				// dropped, the parsed Date falls in 1970.
				try 
				{
					// Month and day only, parsed as DispalyHoroscopeActivity parses its ranges.
					i.putExtra("date",new SimpleDateFormat("MM-dd").parse((birthdate.getMonth()+1)+"-"+birthdate.getDayOfMonth()));
				} 
				catch (ParseException e) 
				{
					e.printStackTrace();
				}
				startActivity(i);
			}
		});
		findViewById(R.id.today).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) 
			{
				// The list needs no extra.
				startActivity(new Intent(getApplicationContext(),HoroscopeNamesActivity.class));
			}
		});
	}
}

/*
 * Lists horoscope names in a ListView and, on a tap, opens TodayHoroscope with the tapped item's
 * text and a Position code. The switch ties each row index to that code: row 0 maps to 13 and each
 * following row adds one, up to row 11 mapped to 24, so the row order must match what
 * TodayHoroscope expects.
 */
package com.qualaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class HoroscopeNamesActivity extends Activity{
	ListView listview;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.horoscopnameseactivity);
		listview=(ListView) findViewById(R.id.listView2);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,int position, long id) 
				{
				// The cast assumes the list adapter holds strings.
				String itemValue = (String) listview.getItemAtPosition(position);
				
				Intent i=new Intent(getApplicationContext(),TodayHoroscope.class);
				
				i.putExtra("Horoscopename",itemValue);
				// Position is sent as a string because TodayHoroscope reads it with getString and
				// uses it as a JSON key; rows past index 11 get no Position extra.
				switch (position) 
				{
				case 0:
					{	
						i.putExtra("Position","13");
						break;
					}
				case 1:
					{	
						i.putExtra("Position","14");
						break;
					}
				case 2:
					{
						i.putExtra("Position","15");
						break;
					}
				case 3:
					{
						i.putExtra("Position","16");
						break;
					}
				case 4:

					{
						i.putExtra("Position","17");
						break;
					}
				case 5:
					{

						i.putExtra("Position","18");
						break;
					}
				case 6:
					{
						i.putExtra("Position","19");
						break;
					}
				case 7:
					{
						i.putExtra("Position","20");
						break;
					}
				case 8:
					{
						i.putExtra("Position","21");
						break;
					}
				case 9:
					{
						i.putExtra("Position","22");
						break;
					}
				case 10:
					{
						i.putExtra("Position","23");
						break;
					}
				case 11:
					{
						i.putExtra("Position","24");
						break;
					}
				}
				startActivity(i);
			}			
		});
	}
}

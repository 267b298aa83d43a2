/*
 * Opens HoroscopeNamesActivity and checks that its list holds twelve signs, ending with Pisces. It
 * then checks that tapping a row starts TodayHoroscope with that sign's name and a Position
 * string.
 */
package com.qualaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeNamesActivityTest
{
	@Test
	public void listsTheSignsAndOpensTheTappedOne()
	{
		HoroscopeNamesActivity activity = Robolectric.buildActivity(HoroscopeNamesActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView2);
		assertEquals(12, list.getCount());
		assertEquals("Pisces", list.getItemAtPosition(11));

		// Row index 2 is Gemini, and the Position extra expected with it is the string "15", not
		// the row index.
		shadowOf(list).performItemClick(2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TodayHoroscope.class.getName(), next.getComponent().getClassName());
		assertEquals("Gemini", next.getStringExtra("Horoscopename"));
		assertEquals("15", next.getStringExtra("Position"));
	}
}

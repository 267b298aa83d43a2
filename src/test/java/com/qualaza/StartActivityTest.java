/*
 * Taps both StartActivity buttons. The birth-date button's intent is handed straight to
 * DispalyHoroscopeActivity to check the sign it shows, and the second button must start
 * HoroscopeNamesActivity.
 */
package com.qualaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest
{
	@Test
	public void buttonsOpenTheSignOfTheBirthDateAndTheSignList()
	{
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		((DatePicker) activity.findViewById(R.id.birthdate)).updateDate(1990, 7, 30);
		// DatePicker months are zero-based, so month 7 is August. StartActivity adds one and
		// parses "8-30" as MM-dd, and the displayed sign must read Virgo.
		activity.findViewById(R.id.mysign).performClick();
		Intent mySign = shadowOf(activity).getNextStartedActivity();
		assertEquals(DispalyHoroscopeActivity.class.getName(), mySign.getComponent().getClassName());
		DispalyHoroscopeActivity sign = Robolectric.buildActivity(DispalyHoroscopeActivity.class, mySign).setup().get();
		assertEquals("Virgo", ((TextView) sign.findViewById(R.id.Signname)).getText().toString());

		activity.findViewById(R.id.today).performClick();
		assertEquals(HoroscopeNamesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

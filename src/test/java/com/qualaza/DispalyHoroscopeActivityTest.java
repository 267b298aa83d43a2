/*
 * Drives DispalyHoroscopeActivity through Robolectric with a month-and-day Date in its "date"
 * extra, as StartActivity sends it. The tests check the sign name and four trait texts shown for
 * one date, and the sign chosen at year-end and month-boundary dates. They also check the Rate
 * menu item: it opens the store page, or shows a toast when nothing can handle that intent.
 */
package com.qualaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DispalyHoroscopeActivityTest
{
	/**
	 * SimpleDateFormat with no year field gives a Date in 1970, so only month and day differ
	 * between calls. setup() takes the activity through create, start and resume, so its views are
	 * filled before any assert.
	 */
	private DispalyHoroscopeActivity show(String monthDay) throws Exception
	{
		Intent intent = new Intent().putExtra("date", new SimpleDateFormat("MM-dd").parse(monthDay));
		return Robolectric.buildActivity(DispalyHoroscopeActivity.class, intent).setup().get();
	}

	private String text(DispalyHoroscopeActivity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void birthDateShowsItsSignAndTraits() throws Exception
	{
		DispalyHoroscopeActivity activity = show("04-25");
		assertEquals("Taurus", text(activity, R.id.Signname));
		assertEquals("Reliable, patient, practical, devoted, responsible, stable", text(activity, R.id.Strengths));
		assertEquals("Stubborn, possessive, uncompromisinge", text(activity, R.id.Weaknesses));
		assertEquals("Gardening, cooking, music, romance, high quality clothes, working with hands", text(activity, R.id.likes));
		assertEquals("Sudden changes, complications, insecurity of any kind, synthetic fabrics", text(activity, R.id.dislikes));
	}

	@Test
	public void splitAndOverlappingRanges() throws Exception
	{
		// December 25 and January 5 both expect Capricorn, so that sign's span must be matched
		// across the turn of the year.
		assertEquals("Capricorn", text(show("12-25"), R.id.Signname));
		assertEquals("Capricorn", text(show("01-05"), R.id.Signname));
		assertEquals("Cancer", text(show("07-01"), R.id.Signname));
		assertEquals("Leo", text(show("07-30"), R.id.Signname));
	}

	@Test
	public void rateOpensTheStoreOrToastsWithoutOne() throws Exception
	{
		DispalyHoroscopeActivity activity = show("04-25");
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.Rate));
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.qualaza"), market.getData());

		// From here Robolectric makes startActivity throw ActivityNotFoundException for an intent
		// that no registered activity resolves, so the second tap takes the toast branch; the
		// expected text keeps its leading space.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.Rate));
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Runs TodayHoroscope for Leo in two settings: against a local node script that serves a JSON
 * posts file, and against a port where nothing listens or with every network disconnected.
 * networks() gives Robolectric's networks device-style type names. open() builds the activity and
 * waits until its background fetch and the main-thread result have run. ApiConnector.url is a
 * static field, so each test points it at its chosen port before open().
 */
package com.qualaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.format.Time;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TodayHoroscopeTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Robolectric's networks, MOBILE connected and WIFI not, with their type names as on a device.
	private NetworkInfo[] networks()
	{
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : manager.getAllNetworkInfo())
		{
			ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		}
		return manager.getAllNetworkInfo();
	}

	private TodayHoroscope open() throws Exception
	{
		Intent intent = new Intent().putExtra("Horoscopename", "Leo").putExtra("Position", "17");
		TodayHoroscope activity = Robolectric.buildActivity(TodayHoroscope.class, intent).setup().get();
		// GetAllPostsTask runs on AsyncTask's serial executor: what runs after it there sees it done.
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(20, TimeUnit.SECONDS);
		// Runs what the finished task posted to the main looper, so the views hold its result
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private String text(TodayHoroscope activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int freePort() throws Exception
	{
		// Port 0 lets the system pick a free port. The socket closes on return, so the port is
		// unbound again; in the no-service test that leaves nothing listening there.
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	@Test
	public void showsTheDaysTextFromTheService() throws Exception
	{
		Time now = new Time(Time.getCurrentTimezone());
		now.setToNow();
		// Time.month is zero-based, hence the +1. The string is day-month-year with no padding:
		// the seventh of March gives "7-3-" followed by the year.
		String today = now.monthDay + "-" + (now.month + 1) + "-" + now.year;
		File posts = folder.newFile("posts.json");
		// Only the first post carries today's Date, and it also holds key 16. The expected
		// Details1 text therefore requires today's post and the key given by Position 17.
		Files.writeString(posts.toPath(), "[{\"Date\": \"" + today + "\", \"16\": \"Cancer's day\", \"17\": \"A bright day for Leo\"},"
				+ " {\"Date\": \"1-1-2000\", \"17\": \"Another day\"}]");
		int port = freePort();
		Process server = new ProcessBuilder("node", "stubs/horoscope-server.js", posts.getPath(), "" + port).redirectErrorStream(true).start();
		try
		{
			// Blocks until the script writes its first line (stdout and stderr are merged), so the
			// fetch is not sent before the script has produced output.
			new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			ApiConnector.url = "http://localhost:" + port + "/";
			networks();
			TodayHoroscope activity = open();
			assertEquals("A bright day for Leo", text(activity, R.id.Details1));
			assertEquals(today, text(activity, R.id.todaydate));
			assertEquals("Leo", text(activity, R.id.HeaderTxt));
			assertEquals("Leo Today", activity.getSupportActionBar().getTitle());
		}
		finally
		{
			server.destroy();
		}
	}

	@Test
	public void noNetworkOrNoServiceLeavesTheTextEmpty() throws Exception
	{
		ApiConnector.url = "http://localhost:" + freePort() + "/";
		networks();
		TodayHoroscope activity = open();
		assertEquals("", text(activity, R.id.Details1));
		// A failed fetch must leave the activity open, with empty text.
		assertFalse(activity.isFinishing());

		for (NetworkInfo info : networks())
		{
			// Second case: every network reports disconnected, and the text must again stay empty.
			shadowOf(info).setConnectionStatus(false);
		}
		assertEquals("", text(open(), R.id.Details1));
	}
}

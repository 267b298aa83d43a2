/*
 * Checks DataBaseHelper on a fresh Robolectric application. The notification flag must read
 * "false" until UpdateNotificationSet runs and "true" after it. The Horoscopename lookup must give
 * Leo for id 5 and an empty string for id 13.
 */
package com.qualaza;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest
{
	@Test
	public void assetScriptsFillTheDatabase()
	{
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		assertEquals("false", helper.CheckNotification());
		helper.UpdateNotificationSet();
		assertEquals("true", helper.CheckNotification());
		assertEquals("Leo", helper.getData("5", "Horoscopename"));
		assertEquals("", helper.getData("13", "Horoscopename"));
	}
}

/*
 * Tests the static HttpHelper methods: text cleanup in parse, reading the refresh title, mapping
 * the JSON "item" array into TrainInfo objects, and the network check against Robolectric's
 * shadowed ConnectivityManager.
 */
package welveNia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
	/**
	 * These are the keys every item must have, with %s taking the train code. Leaving any of them
	 * out makes getTrainInfoList throw JSONException. Note that endTime maps to arriveTime,
	 * takeTime to usedTime and trainGrade to grade.
	 */
	private static final String REQUIRED = "\"trainCode\":\"%s\",\"startStation\":\"A\","
			+ "\"arriveStation\":\"B\",\"startTime\":\"08:00\",\"endTime\":\"10:30\","
			+ "\"takeTime\":\"02:30\",\"trainGrade\":\"G\",\"mileage\":\"300\"";

	@Test
	public void parseStripsScriptAndTurnsCaretsIntoCommas() {
		// The script tags and the trailing "//" are removed and each "^" becomes ",", so
		// "<script>a^b//</script>" gives "a,b".
		assertEquals("a,b", HttpHelper.parse("<script>a^b//</script>"));
	}

	@Test
	public void getRefreshTimeReadsTitleOrGivesNull() {
		assertEquals("12:00", HttpHelper.getRefreshTime("{\"title\":\"12:00\"}"));
		// Input that is not JSON returns null rather than throwing.
		assertNull(HttpHelper.getRefreshTime("not json"));
	}

	@Test
	public void getTrainInfoListFillsEveryField() throws Exception {
		String first = "{" + String.format(REQUIRED, "G1") + ",\"hard-seat\":\"1\","
				+ "\"soft-seat\":\"2\",\"hard-sleeper\":\"3\",\"soft-sleeper\":\"4\","
				+ "\"one-seat\":\"5\",\"two-seat\":\"6\",\"vag-sleeper\":\"7\",\"none-seat\":\"有\","
				+ "\"hard-seat-prc\":\"11\",\"soft-seat-prc\":\"12\",\"hard-sleeper-prc\":\"13\","
				+ "\"soft-sleeper-prc\":\"14\",\"one-seat-prc\":\"15\",\"two-seat-prc\":\"16\","
				+ "\"vag-sleeper-prc\":\"17\"}";
		// This item has only the required keys plus "none-seat", which checks that every optional
		// count and price defaults to an empty string.
		String second = "{" + String.format(REQUIRED, "K2") + ",\"none-seat\":\"无\"}";
		List<TrainInfo> trains = HttpHelper.getTrainInfoList("{\"title\":\"t\",\"item\":["
				+ first + "," + second + "]}");

		assertEquals(2, trains.size());
		TrainInfo t = trains.get(0);
		assertEquals("G1|A|B|08:00|10:30|02:30|G|300", String.join("|", t.trainCode,
				t.startStation, t.arriveStation, t.startTime, t.arriveTime, t.usedTime, t.grade,
				t.mileage));
		assertEquals("1|2|3|4|5|6|7", String.join("|", t.hardSeatCount, t.softSeatCount,
				t.hardCouchetteCount, t.softCouchetteCount, t.firstClassSeatCount,
				t.secondClassSeatCount, t.premiumCouchetteCount));
		assertEquals("11|12|13|14|15|16|17", String.join("|", t.hardSeatPrice, t.softSeatPrice,
				t.hardSleepPrice, t.softSleepPrice, t.oneSeatPrice, t.secondSeatPrice,
				t.vagSleepPrice));
		assertTrue(t.haveSeat);

		TrainInfo k = trains.get(1);
		assertEquals("K2", k.trainCode);
		assertEquals("", k.hardSeatCount);
		assertEquals("", k.vagSleepPrice);
		assertFalse(k.haveSeat);
	}

	@Test
	public void getTrainInfoListEmptyItemsAndMissingKeys() throws Exception {
		// An "item" value that is an empty string or null both give an empty list.
		assertTrue(HttpHelper.getTrainInfoList("{\"title\":\"t\",\"item\":\"\"}").isEmpty());
		assertTrue(HttpHelper.getTrainInfoList("{\"title\":\"t\",\"item\":null}").isEmpty());
		// A message without "title", or an item with only trainCode, throws JSONException. So
		// "title" is required even when there are no items.
		for (String message : new String[] { "{\"item\":\"\"}",
				"{\"title\":\"t\",\"item\":[{\"trainCode\":\"G1\"}]}" }) {
			assertThrows(JSONException.class, () -> HttpHelper.getTrainInfoList(message));
		}
	}

	@Test
	public void isNetworkAvailableFollowsTheNetworks() {
		Context context = RuntimeEnvironment.getApplication();
		// The default Robolectric environment reports a connected network.
		assertTrue(HttpHelper.isNetworkAvailable(context));

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Once every network from getAllNetworkInfo is marked disconnected, the check must return
		// false.
		for (NetworkInfo info : cm.getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		assertFalse(HttpHelper.isNetworkAvailable(context));
	}
}

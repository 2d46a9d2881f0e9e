/*
 * Static helpers: parse strips script tags and double slashes from a reply string, getRefreshTime
 * and isNullParam read single JSON string fields, getTrainInfoList turns a JSON object's "item"
 * array into TrainInfo objects, using isNullParam for the optional seat and price keys, and
 * isNetworkAvailable checks whether any network connection is up. The private constructor prevents
 * instantiation.
 */
package welveNia.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
	private HttpHelper() {

	}

	/**
	 * Example: "<script>a^b//</script>" becomes "a^b//", then "a^b", then "a,b". Every "//" is
	 * removed, even inside text, and a null argument throws NullPointerException.
	 */
	public static String parse(String postBackMessage) {
		return postBackMessage.replace("<script>", "").replace("</script>",
				"").replace("//", "").replace("^", ",");
	}

	/**
	 * Returns the "title" string, or null when the message is not valid JSON or getString throws
	 * for that key.
	 */
	public static String getRefreshTime(String message) {
		String resultMsg = null;
		try {
			JSONObject jsonObject = new JSONObject(message);
			resultMsg = jsonObject.getString("title");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultMsg;
	}

	/**
	 * Returns the field as a string, or "" whenever getString throws, for example for an absent
	 * key. getTrainInfoList relies on this for seat and price keys, so a missing one leaves ""
	 * instead of aborting the parse.
	 */
	public static String isNullParam(JSONObject jsonObject, String paramName) {
		String strValue = "";
		try {
			strValue = jsonObject.getString(paramName);
		} catch (JSONException e) {

		}
		return strValue;
	}

	// 把JSON字符串转为List<TrainInfo>
	public static List<TrainInfo> getTrainInfoList(String postBackMessage)
			throws JSONException {

		List<TrainInfo> trainArray = new ArrayList<TrainInfo>();

		JSONObject jsonObject = new JSONObject(postBackMessage);
		String itemString = jsonObject.getString("item");// 先判断item的数组是否为空
		Log.i("RemainSearch.itemString", itemString);

		String title = jsonObject.getString("title");
		Log.i("RemainSearch.title", title);

		// Example: {"title":"t","item":""} returns an empty list. Both "item" and "title" must
		// exist, since getString throws JSONException for a missing key.
		if (!itemString.equals("") && !itemString.equals("null")) {
			// 解析车次详情
			JSONArray jsonArray = jsonObject.getJSONArray("item");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject trainObject = (JSONObject) jsonArray.opt(i);

				// These eight keys are mandatory: a missing one throws JSONException out of the
				// method, discarding every train parsed so far.
				String trainCodeValue = trainObject.getString("trainCode");// 列车编码
				String startStationValue = trainObject
						.getString("startStation");// 出发站
				String arriveStationValue = trainObject
						.getString("arriveStation");// 达到站
				String startTime = trainObject.getString("startTime");// 出发时间
				String endTime = trainObject.getString("endTime");// 结束时间
				String takeTime = trainObject.getString("takeTime");// 耗时
				String trainGrade = trainObject.getString("trainGrade");// 火车等级
				String mileage = trainObject.getString("mileage");// 里程

				// 硬座
				String hardSeat = HttpHelper.isNullParam(trainObject,
						"hard-seat");
				// 软座
				String softSeat = HttpHelper.isNullParam(trainObject,
						"soft-seat");
				// 硬卧
				String hardSleeper = HttpHelper.isNullParam(trainObject,
						"hard-sleeper");
				// 软卧
				String softSleeper = HttpHelper.isNullParam(trainObject,
						"soft-sleeper");
				HttpHelper.isNullParam(trainObject,
						"best-seat");// 商务座
				// 一等座
				String oneSeat = HttpHelper.isNullParam(trainObject, "one-seat");

				// 二等座
				String twoSeat = HttpHelper.isNullParam(trainObject, "two-seat");

				// 高级软卧
				String vagSleeper = HttpHelper.isNullParam(trainObject,
						"vag-sleeper");
				String haveSeat = HttpHelper.isNullParam(trainObject,
						"none-seat");// 是否有票

				// 硬座价格
				String hardSeatPrc = HttpHelper.isNullParam(trainObject,
						"hard-seat-prc");
				// 软座价格
				String softSeatPrc = HttpHelper.isNullParam(trainObject,
						"soft-seat-prc");
				// 硬卧价格
				String hardSleeperPrc = HttpHelper.isNullParam(trainObject,
						"hard-sleeper-prc");
				// 软卧价格
				String softSleeperPrc = HttpHelper.isNullParam(trainObject,
						"soft-sleeper-prc");
				HttpHelper.isNullParam(trainObject,
						"best-seat-prc");// 商务座
				// 一等座价格
				String oneSeatPrc = HttpHelper.isNullParam(trainObject,
						"one-seat-prc");
				// 二等座价格
				String twoSeatPrc = HttpHelper.isNullParam(trainObject,
						"two-seat-prc");
				// 高级软卧价格
				String vagSleeperPrc = HttpHelper.isNullParam(trainObject,
						"vag-sleeper-prc");

				Log.i("RemainSearch.trainCodeValue", trainCodeValue);
				Log.i("RemainSearch.startStationValue", startStationValue);
				Log.i("RemainSearch.arriveStationValue", arriveStationValue);

				// 封装到TrainInfo绑定对象，添加到trainArray数组中
				TrainInfo trainInfo = new TrainInfo();
				trainInfo.setTrainCode(trainCodeValue);
				trainInfo.setStartStation(startStationValue);
				trainInfo.setArriveStation(arriveStationValue);
				trainInfo.setStartTime(startTime);
				trainInfo.setArriveTime(endTime);
				trainInfo.setUsedTime(takeTime);
				trainInfo.setHardSeatCount(hardSeat);
				trainInfo.setSoftSeatCount(softSeat);
				trainInfo.setHardCouchetteCount(hardSleeper);
				trainInfo.setSoftCouchetteCount(softSleeper);
				trainInfo.setFirstClassSeatCount(oneSeat);
				trainInfo.setSecondClassSeatCount(twoSeat);
				trainInfo.setPremiumCouchetteCount(vagSleeper);

				// price
				trainInfo.hardSeatPrice = hardSeatPrc;
				trainInfo.softSeatPrice = softSeatPrc;
				trainInfo.hardSleepPrice = hardSleeperPrc;
				trainInfo.softSleepPrice = softSleeperPrc;
				trainInfo.oneSeatPrice = oneSeatPrc;
				trainInfo.secondSeatPrice = twoSeatPrc;
				trainInfo.vagSleepPrice = vagSleeperPrc;
				trainInfo.grade = trainGrade;
				trainInfo.mileage = mileage;

				// Only the exact string "有" sets haveSeat; an absent "none-seat" key gives "" and
				// therefore false.
				if (haveSeat.equals("有")) {
					trainInfo.setHaveSeat(true);
				} else {
					trainInfo.setHaveSeat(false);
				}
				trainArray.add(trainInfo);
			}
		}
		return trainArray;
	}

	/**
	 * Returns true as soon as any entry from getAllNetworkInfo reports connected. With no
	 * ConnectivityManager, no entries, or an exception it returns false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean netState = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			try {
				NetworkInfo[] netinfo = cm.getAllNetworkInfo();
				if (netinfo != null) {
					for (int i = 0; i < netinfo.length; i++) {
						if (netinfo[i].isConnected()) {
							netState = true;
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return netState;
	}
}

/*
 * Maps a null, empty or "0" string to "-" and returns any other unchanged.
 */
package welveNia.common;

public class StringUtil {
	public static String convertTrainInfo(String string) {
		if (string == null || string.equals("") || string.equals("0")) {
			return "-";
		} else {
			return string;
		}
	}
}

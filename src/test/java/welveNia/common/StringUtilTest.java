/*
 * convertTrainInfo turns null, an empty string or exactly "0" into "-" and returns other text such
 * as "00" unchanged.
 */
package welveNia.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {
	@Test
	public void convertTrainInfoShowsDashForEmptyValues() {
		assertEquals("-", StringUtil.convertTrainInfo(null));
		assertEquals("-", StringUtil.convertTrainInfo(""));
		assertEquals("-", StringUtil.convertTrainInfo("0"));
		assertEquals("00", StringUtil.convertTrainInfo("00"));
	}
}

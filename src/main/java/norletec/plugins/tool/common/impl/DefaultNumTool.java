package norletec.plugins.tool.common.impl;

import java.math.BigDecimal;
import java.math.RoundingMode;

import norletec.plugins.tool.common.INumTool;

public class DefaultNumTool implements INumTool {
	// 单例模式使用
	private static DefaultNumTool instance = null;

	private DefaultNumTool() {
	}

	public static synchronized DefaultNumTool newInstance() {
		if (instance == null) {
			instance = new DefaultNumTool();
		}
		return instance;
	}

	@Override
	public double numFormat(double d, int saveLen, RoundingMode mode) {
		// BigDecimal.valueOf takes the decimal text of d, so 2.675 rounded to 2 places with
		// HALF_UP gives 2.68.
		BigDecimal bd = BigDecimal.valueOf(d);
		return bd.setScale(saveLen, mode).doubleValue();
	}

}

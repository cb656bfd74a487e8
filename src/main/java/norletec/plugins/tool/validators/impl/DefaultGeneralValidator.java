/*
 * Adds regex and character-set checks on top of the inherited null checks.
 */
package norletec.plugins.tool.validators.impl;

import java.util.regex.Pattern;

import norletec.plugins.tool.constants.Regulars;
import norletec.plugins.tool.validators.IGeneralValidator;

public class DefaultGeneralValidator extends DefaultNPValidator implements
		IGeneralValidator {

	@Override
	public boolean match(String params, String regular) {
		// Blank or null-text input fails before matching, so isNum("") is false even though the
		// pattern allows empty text.
		return !isNull(params)&&!isNull(regular)?Pattern.compile(regular).matcher(params).matches():false;
	}

	@Override
	public boolean isNum(String params) {
		return match(params,Regulars.IS_NUM);
	}

	@Override
	public boolean isNumAndEn(String params) {
		byte[] bytes = params.getBytes() ;
		for (byte b : bytes) {
			// Only ASCII digits and letters pass, and non-ASCII bytes are negative so they fail,
			// while an empty string returns true.
			if((b<48) ||(b > 57 && b < 65) || (b>90 && b <97) || (b>122)) return false ;
		}
		return true;
	}

}

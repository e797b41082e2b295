// Replacement written for this app: the device's default locale.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
	private Locale locale;

	public void Initialize() {
		locale = Locale.getDefault();
	}

	/** language_COUNTRY, such as zh_CN or en_US. */
	public String getISOCode() {
		return locale.getLanguage() + "_" + locale.getCountry();
	}
}

/*
 * Second picker: same flow, saving to ph_two and numberSearch2.
 */
package com.obvevo.technologies;

public class MainActivity2 extends MainActivity {

	@Override
	String column() {
		return "ph_two";
	}

	@Override
	void keep(String number) {
		SettingsDb.numberSearch2 = number;
	}
}

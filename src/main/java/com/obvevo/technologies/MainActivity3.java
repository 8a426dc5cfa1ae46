/*
 * Third picker: same flow, saving to ph_three and numberSearch3.
 */
package com.obvevo.technologies;

public class MainActivity3 extends MainActivity {

	@Override
	String column() {
		return "ph_three";
	}

	@Override
	void keep(String number) {
		SettingsDb.numberSearch3 = number;
	}
}

/*
 * Picks a contact's phone number and saves it both to a static field through keep() and to the
 * StudentDB message table under column(), then returns to SettingsDb; subclasses override only
 * those two hooks.
 */
package com.obvevo.technologies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;

// Picks number 1; MainActivity2 and 3 override column and keep.
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on a fresh start, so a recreated activity doesn't open a second picker.
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Cursor c = getContentResolver().query(data.getData(), new String[] { Phone.NUMBER }, null, null, null);
			if (c.moveToFirst()) {
				keep(c.getString(0));
				// No WHERE clause: every row of message gets the number.
				openOrCreateDatabase("StudentDB", Context.MODE_PRIVATE, null)
						.execSQL("UPDATE message SET " + column() + "=?", new Object[] { c.getString(0) });
			}
			c.close();
		}
		startActivity(new Intent(this, SettingsDb.class));
		finish();
	}

	String column() {
		return "ph_one";
	}

	void keep(String number) {
		SettingsDb.numberSearch = number;
	}
}

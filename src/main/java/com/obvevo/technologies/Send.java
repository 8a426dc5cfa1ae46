/*
 * Shows a single Send button that texts the stored message to each stored number and toasts how
 * many texts went out. It reads the first row of the message table, taking columns 0 to 2 as
 * numbers and column 3 as the text.
 */
package com.obvevo.technologies;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Send extends Activity {
	public static String check;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button send = new Button(this);
		send.setText("Send");
		send.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				int sent = 0;
				SQLiteDatabase db = openOrCreateDatabase("StudentDB", Context.MODE_PRIVATE, null);
				Cursor c = db.rawQuery("SELECT * FROM message ", null);
				// Nothing is sent when there is no row or the message is blank after trimming; the
				// toast then reports 0.
				if (c.moveToFirst() && c.getString(3).trim().length() > 0) {
					for (int i = 0; i < 3; i++) {
						// Stored numbers carry a leading space; blank ones are skipped.
						String number = c.getString(i).trim();
						if (number.length() > 0) {
							SmsManager.getDefault().sendTextMessage(number, null, c.getString(3), null, null);
							sent++;
						}
					}
				}
				c.close();
				db.close();
				Toast.makeText(Send.this, "Message sent to " + sent + " numbers", Toast.LENGTH_LONG).show();
			}
		});
		setContentView(send);
	}
}

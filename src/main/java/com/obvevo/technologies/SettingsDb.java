/*
 * Lets the user edit up to three phone numbers and a message, stores them in a one-table SQLite
 * database, and copies the loaded values into static fields of SearchSave. onCreate opens the
 * database and fills the fields from the first stored row, or from static defaults when the table
 * is empty. It then starts loading an interstitial ad. The save button writes the field contents
 * and moves on to Send, while the SearchActivity methods each open a MainActivity variant and
 * close this screen. The database handle opened in onCreate is shared with the click handler and
 * closed in onDestroy.
 */
package com.obvevo.technologies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SettingsDb extends Activity implements View.OnClickListener {
	public Button btnAdd2, btnedit;
	EditText editcontact1, editcontact2, editcontact3, editmess;
	/**
	 * These static values are what the fields show when the table has no row, since the
	 * row-loading branch is then skipped.
	 */
	public static String numberSearch = "Enter Number";
	public static String numberSearch2 = " ";
	public static String numberSearch3 = " ";
	public static String number1 = "Enter the number";
	String number2 = " ";
	String number3 = " ";
	String message = "I am in an Emergency at";
	String new1;
	String new2;
	String new3;
	SQLiteDatabase db;
	String msg;
	private InterstitialAd interstitial;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_main);
		editcontact1 = findViewById(R.id.number1);
		editcontact2 = findViewById(R.id.number2);
		editcontact3 = findViewById(R.id.editText1);
		editmess = findViewById(R.id.editText2);
		
		btnAdd2 = findViewById(R.id.button2);

		editcontact1.setText(numberSearch);
		editcontact2.setText(numberSearch2);
		editcontact3.setText(numberSearch3);		
		
		db = openOrCreateDatabase("StudentDB", Context.MODE_PRIVATE, null);
		// The four text columns are read back by index 0 to 3 below, so their order matters.
		db.execSQL("CREATE TABLE IF NOT EXISTS message(ph_one VARCHAR,ph_two VARCHAR,ph_three VARCHAR,message VARCHAR);");
		

		Send.check = "a";
		// Only the first row is read. The save button's UPDATE has no WHERE clause, so every row
		// holds the last saved values and the first row matches them.
		Cursor c = db.rawQuery("SELECT * FROM message ", null);
		if (c.moveToFirst()) {
			// trim is called on each phone column, so a stored NULL would throw; the inserts here
			// always write field text, which is never null.
			new1 = c.getString(0).trim();
			new2 = c.getString(1).trim();
			new3 = c.getString(2).trim();
			msg = c.getString(3);
			// Each field goes through a pair of opposite length checks: an empty stored value
			// falls back to the default string, otherwise the stored value is shown, and
			// SearchSave gets the same choice.
			if(new1.length()<1) {
				editcontact1.setText(" "+number1);
				SearchSave.numberSearch = number1;
			}
			if(new1.length()>=1) {
				// The stored number is shown with a leading space and written back padded; the
				// trim on reading keeps that to a single space.
				editcontact1.setText(" "+new1);
				SearchSave.numberSearch = new1;
			}
			if(new2.length()<1) {
				editcontact2.setText(" "+number2);
				SearchSave.numberSearch2 = number2;
				Log.d("hj", "jhj");
			}
			if(new2.length()>=1) {
				editcontact2.setText(" "+new2);
				SearchSave.numberSearch2 = new2;
			}
			if(new3.length()<1) {
				editcontact3.setText(" "+number3);
				SearchSave.numberSearch3 = new3;
			}
			if(new3.length()>=1) {
				editcontact3.setText(" "+new3);
				SearchSave.numberSearch3 = new3;
			}
			if(msg.length()<1) {
				editmess.setText(message);
				SearchSave.message = message;
			}
			if(msg.length()>=1) {
				editmess.setText(msg);
				SearchSave.message = msg;
			}
			
			
			// Appends a row holding the text now on screen, leading space included, so each
			// opening with an existing row adds one row to the table.
			db.execSQL("INSERT INTO message VALUES(?,?,?,?);",
					new Object[] { editcontact1.getText().toString(), editcontact2.getText().toString(),
							editcontact3.getText().toString(), editmess.getText().toString() });
			

		}
		c.close();
		
		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // onAdLoaded runs when the request completes, so the ad appears as soon as it is ready.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

		btnAdd2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Log.d("before", "After");

				// The INSERT makes sure at least one row exists for the UPDATE to change, and the
				// UPDATE then sets every row to the same values. For example, an empty table gets
				// one row from the insert, which the update rewrites with identical values.
				db.execSQL("INSERT INTO message VALUES(?,?,?,?);",
						new Object[] { editcontact1.getText().toString(), editcontact2.getText().toString(),
								editcontact3.getText().toString(), editmess.getText().toString() });
				db.execSQL("UPDATE message SET ph_one=?,ph_two=?,ph_three=?,message=?",
						new Object[] { editcontact1.getText().toString(), editcontact2.getText().toString(),
								editcontact3.getText().toString(), editmess.getText().toString() });
				
				Log.d("before", "After");
				Toast.makeText(getApplicationContext(), "Record Updated",
						Toast.LENGTH_LONG).show();

				Intent i = new Intent(getApplicationContext(), Send.class);
				startActivity(i);
				finish();

			}
		});
	}

	@Override
	protected void onDestroy() {
		// Closed here rather than earlier because the click handler uses db for as long as the
		// activity lives.
		db.close();
		super.onDestroy();
	}

	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	public void clearText() {

	}

	public void onClick(View v) {

	}

	/**
	 * Takes a View so it can act as a click handler. CLEAR_TOP reuses an existing MainActivity by
	 * removing the activities above it, and finish removes this screen too.
	 */
	public void SearchActivity(View V) {
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();

	}
	public void SearchActivity2(View V) {
		Intent i = new Intent(getApplicationContext(), MainActivity2.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();

	}
	public void SearchActivity3(View V) {
		Intent i = new Intent(getApplicationContext(), MainActivity3.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();

	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back closes the screen without saving; returning true consumes the event so the default
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
            finish();
            return true;
        } 
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    public void displayInterstitial() {
        // Shows the ad only once it is loaded; when called from onAdLoaded this check passes.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

	

}

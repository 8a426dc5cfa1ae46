/*
 * Robolectric tests driving SettingsDb together with the pickers and Send: helpers open the
 * settings screen, fill and save it, run a picker against a fake contact cursor, and press Send
 * after a save. The database and the static number fields carry over between activities within a
 * test, so each check builds on the earlier saves.
 */
package com.obvevo.technologies;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.view.*;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsDbTest {

	static SettingsDb open() {
		return Robolectric.buildActivity(SettingsDb.class).setup().get();
	}

	static String text(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	/**
	 * Fills the first two numbers and the message, saves, and returns the intent the save then
	 * started.
	 */
	static Intent save(SettingsDb s, String msg) {
		((EditText) s.findViewById(R.id.number1)).setText("555");
		((EditText) s.findViewById(R.id.number2)).setText("666");
		((EditText) s.findViewById(R.id.editText2)).setText(msg);
		s.findViewById(R.id.button2).performClick();
		return shadowOf(s).getNextStartedActivity();
	}

	@Test
	public void launcherStartsSettingsWithDefaults() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		assertEquals(SettingsDb.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name);
		SettingsDb s = open();
		assertEquals("Enter Number", text(s, R.id.number1));
	}

	@Test
	public void saveStoresAndReopensWithOneLeadingSpace() {
		SettingsDb s = open();
		assertEquals(Send.class.getName(), save(s, "help").getComponent().getClassName());
		assertEquals("Record Updated", ShadowToast.getTextOfLatestToast());
		assertTrue(s.isFinishing());
		// Two rounds show that saving again unchanged keeps exactly one leading space, " 555",
		// rather than adding another.
		for (int round = 0; round < 2; round++) {
			s = open();
			assertEquals(" 555", text(s, R.id.number1));
			assertEquals("help", text(s, R.id.editText2));
			assertEquals("555", SearchSave.numberSearch);
			s.findViewById(R.id.button2).performClick();
		}
	}

	@Test
	public void backCloses_interstitialShows_showMessageShowsDialog() {
		SettingsDb s = open();
		// One log entry under the InterstitialAd tag means the ad was shown once when the screen
		// opened.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		s.showMessage("Title", "Body");
		assertEquals("Body", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Back is consumed, returning true, and closes the screen.
		assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(s.isFinishing());
	}

	// A null number cancels the pick.
	static SettingsDb pick(int button, Class<? extends MainActivity> cls, String number) {
		SettingsDb s = open();
		s.findViewById(button).performClick();
		// The picker is built from the intent the click started; setup() runs its onCreate, which
		// requests the contact pick.
		MainActivity p = Robolectric.buildActivity(cls, shadowOf(s).getNextStartedActivity()).setup().get();
		RoboCursor contact = new RoboCursor();
		contact.setResults(new Object[][] { { number } });
		// The fake cursor answers the picker's query with one row holding the number.
		shadowOf(p.getContentResolver()).setCursor(contact);
		shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent,
				number == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().setData(Phone.CONTENT_URI));
		// The settings screen reopened from the picker's intent shows what the pick stored.
		return Robolectric.buildActivity(SettingsDb.class, shadowOf(p).getNextStartedActivity()).setup().get();
	}

	@Test
	public void pickersFillTheirNumberBeforeAndAfterASave() {
		// Before any save a picked number shows exactly as picked, with no leading space.
		assertEquals("100", text(pick(R.id.pick1, MainActivity.class, "100"), R.id.number1));
		assertEquals("200", text(pick(R.id.pick2, MainActivity2.class, "200"), R.id.number2));
		// This save keeps 100, 200 and 300; editText1 holds the third number.
		pick(R.id.pick3, MainActivity3.class, "300").findViewById(R.id.button2).performClick();
		// After a save the same kind of pick shows " 400", with the leading space.
		assertEquals(" 400", text(pick(R.id.pick2, MainActivity2.class, "400"), R.id.number2));
		// A cancelled pick changes nothing, so the saved " 100" and " 300" remain.
		SettingsDb s = pick(R.id.pick1, MainActivity.class, null);
		assertEquals(" 100", text(s, R.id.number1));
		assertEquals(" 300", text(s, R.id.editText1));
		// Resets the static fields the picks changed, as static state outlives each test's
		// activities.
		SettingsDb.numberSearch = "Enter Number";
		SettingsDb.numberSearch2 = SettingsDb.numberSearch3 = " ";
	}

	static String sendAfterSaving(String msg) {
		Send send = Robolectric.buildActivity(Send.class, save(open(), msg)).setup().get();
		((ViewGroup) send.findViewById(android.R.id.content)).getChildAt(0).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void sendTextsTheSavedMessageToEachSavedNumber() {
		assertEquals("Message sent to 2 numbers", sendAfterSaving("help"));
		// 666 is the last number texted because the loop runs in column order and the third number
		// is blank.
		assertEquals("666", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		// A message of one space trims to empty, so nothing is sent.
		assertEquals("Message sent to 0 numbers", sendAfterSaving(" "));
	}
}

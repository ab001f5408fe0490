/*
 * Checks the first-start profile flow under Robolectric. Activity_Main finishes at once and starts
 * Activity_Profile. A filled form saved there writes one MST_Profile row and leads back to
 * Activity_Main, which then stays open and starts nothing. The second test checks the error texts
 * on the form's TextInputLayouts and that Clear empties the fields. Both tests rely on starting
 * with no saved profile, and they read the rows through the app's own DBHelper.
 */
package com.evbevia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.evbevia.DBHelper.DBHelper;
import com.evbevia.Design.Activity_Main;
import com.evbevia.Design.Activity_Profile;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the first start asks for the profile once; the form's four fields are required.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void firstStartAsksForTheProfileOnce() {
        Activity_Main first = Robolectric.setupActivity(Activity_Main.class);
        assertTrue(first.isFinishing());
        // getNextStartedActivity takes the intent off the queue, so the later null check on the
        // second main screen sees only what that screen started.
        assertEquals(Activity_Profile.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        Activity_Profile profile = Robolectric.setupActivity(Activity_Profile.class);
        fill(profile, "Asha", "12 MG Road", "9876543210", "asha@example.com");
        profile.findViewById(R.id.profile_btn_save).performClick();
        assertEquals(1, profileRows());
        assertTrue(profile.isFinishing());
        assertEquals(Activity_Main.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // A main screen opened after the save neither finishes nor starts anything, so the saved
        // row is what lets it stay.
        Activity_Main next = Robolectric.setupActivity(Activity_Main.class);
        assertFalse(next.isFinishing());
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void profileRefusesMissingFieldsAndShortMobile() {
        Activity_Profile profile = Robolectric.setupActivity(Activity_Profile.class);
        // The 9-digit mobile and the empty email both get errors, while the filled name gets none.
        fill(profile, "Asha", "12 MG Road", "987654321", "");
        profile.findViewById(R.id.profile_btn_save).performClick();
        assertEquals("Enter Your Mobile No", error(profile, R.id.profile_ly_mobile));
        assertEquals("Enter Your Email", error(profile, R.id.profile_ly_email));
        assertNull(error(profile, R.id.profile_ly_name));
        // An 11-digit mobile is refused too, while the 10-digit number in the first test passed.
        fill(profile, "", "", "98765432100", "asha@example.com");
        profile.findViewById(R.id.profile_btn_save).performClick();
        assertEquals("Enter Your Name", error(profile, R.id.profile_ly_name));
        assertEquals("Enter Your Address", error(profile, R.id.profile_ly_address));
        assertEquals("Enter Your Mobile No", error(profile, R.id.profile_ly_mobile));
        // Neither refused save wrote a row or closed the screen.
        assertEquals(0, profileRows());
        assertFalse(profile.isFinishing());

        profile.findViewById(R.id.profile_btn_clear).performClick();
        assertEquals("", ((EditText) profile.findViewById(R.id.profile_ed_email)).getText().toString());
    }

    static void fill(Activity_Profile profile, String name, String address, String mobile, String email) {
        ((EditText) profile.findViewById(R.id.profile_ed_name)).setText(name);
        ((EditText) profile.findViewById(R.id.profile_ed_address)).setText(address);
        ((EditText) profile.findViewById(R.id.profile_ed_mobile)).setText(mobile);
        ((EditText) profile.findViewById(R.id.profile_ed_email)).setText(email);
    }

    /**
     * getError returns null when a layout shows no error; a non-null error is turned into a String
     * so assertEquals compares text.
     */
    static String error(Activity_Profile profile, int id) {
        CharSequence error = ((TextInputLayout) profile.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Opens a separate readable database on the app's DBHelper, counts the rows, then closes the
     * cursor and the database.
     */
    static int profileRows() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from MST_Profile", null);
        cursor.moveToFirst();
        int rows = cursor.getInt(0);
        cursor.close();
        db.close();
        return rows;
    }
}

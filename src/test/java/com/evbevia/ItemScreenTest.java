/*
 * Robolectric test that opens Activity_Item the way a user would, through the main screen's menu.
 * It takes the intent Activity_Main started and sets up a new activity from it. A save with an
 * empty name only sets an error on the name field and shows no toast. Once a name is typed, the
 * save shows the Record Saved toast.
 */
package com.evbevia;

import android.widget.EditText;

import com.evbevia.DBHelper.DB_Version;
import com.evbevia.Design.Activity_Item;
import com.evbevia.Design.Activity_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11: the Item screen, opened from the main screen's menu, saves only with a name.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemScreenTest {

    @Test
    public void saveNeedsAName() {
        // Without this, Activity_Main would go to the profile form and finish.
        new DB_Version(RuntimeEnvironment.getApplication()).updateVersion();
        Activity_Main main = Robolectric.setupActivity(Activity_Main.class);
        shadowOf(main).clickMenuItem(R.id.menu_item);
        // Robolectric only records the started intent, so the activity is built and set up from it
        // here.
        Activity_Item item = Robolectric.buildActivity(Activity_Item.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText name = item.findViewById(R.id.item_ed_name);

        item.findViewById(R.id.item_btn_save).performClick();
        assertEquals("Enter Item Name", name.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        name.setText("Sugar");
        item.findViewById(R.id.item_btn_save).performClick();
        assertEquals("Record Saved", ShadowToast.getTextOfLatestToast());
    }
}

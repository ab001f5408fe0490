/*
 * Drives the seller screen and the task screens as a user would, through the Ui helpers: dialogs
 * for adding and editing, long-press context menus for Edit and Delete, and confirmation alerts,
 * with each save checked by its toast and the list rows. For tasks, Activity_TaskList starts
 * Activity_TaskList_Area by intent. saveTask follows that intent, saves and expects the area
 * screen to finish. The list is then read again after a pause and resume.
 */
package com.evbevia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evbevia.Design.Activity_New_Seller;
import com.evbevia.Design.Activity_TaskList;
import com.evbevia.Design.Activity_TaskList_Area;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.evbevia.Ui.confirm;
import static com.evbevia.Ui.contextMenu;
import static com.evbevia.Ui.dialog;
import static com.evbevia.Ui.error;
import static com.evbevia.Ui.press;
import static com.evbevia.Ui.text;
import static com.evbevia.Ui.touch;
import static com.evbevia.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7 and 10: the seller list and the task list, each from adding to deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerTaskTest {

    /**
     * Opens the add dialog, types only the name and presses Save. Callers check the outcome
     * through the toast or the list.
     */
    static void addSeller(Activity_New_Seller sellers, String name) {
        sellers.findViewById(R.id.new_seller_btn_add).performClick();
        Dialog dialog = dialog();
        type(dialog, R.id.seller_ed_name, name);
        press(dialog, R.id.seller_btn_save);
    }

    /**
     * Idles the main looper first so the ListView lays out rows after an adapter change.
     * getChildAt counts visible children, which match adapter positions only while the list is
     * scrolled to the top.
     */
    static View row(ListView list, int position) {
        Ui.idle();
        return list.getChildAt(position);
    }

    @Test
    public void sellersFromAddToDelete() {
        Activity_New_Seller sellers = Robolectric.setupActivity(Activity_New_Seller.class);
        ListView list = sellers.findViewById(R.id.new_seller_lst_all_seller);
        addSeller(sellers, "Ramesh");
        assertEquals("Record Inserted Sucessfully", ShadowToast.getTextOfLatestToast());
        addSeller(sellers, "Suresh");
        // The second seller is the second row, so these lists come back in the order they were
        // added.
        assertEquals(2, list.getCount());
        assertEquals("Suresh", text(row(list, 1), R.id.lst_seller_name));

        // Edit opens a dialog already filled with the row's name; only the mobile is changed
        // before saving.
        contextMenu(row(list, 1), "Edit");
        Dialog edit = dialog();
        assertEquals("Suresh", ((EditText) edit.findViewById(R.id.seller_ed_name)).getText().toString());
        type(edit, R.id.seller_ed_mobile, "9876543210");
        press(edit, R.id.seller_btn_save);
        assertEquals("Record Updated Sucessfully", ShadowToast.getTextOfLatestToast());
        assertEquals("9876543210", text(row(list, 1), R.id.lst_seller_mobile));

        // Deleting needs the confirmation alert; after Yes only Ramesh is left, in row 0.
        contextMenu(row(list, 1), "Delete");
        confirm();
        assertEquals(1, list.getCount());
        assertEquals("Ramesh", text(row(list, 0), R.id.lst_seller_name));
    }

    @Test
    public void sellerRefusesNoNameDuplicateAndDeleteInUse() {
        Activity_New_Seller sellers = Robolectric.setupActivity(Activity_New_Seller.class);
        ListView list = sellers.findViewById(R.id.new_seller_lst_all_seller);
        sellers.findViewById(R.id.new_seller_btn_add).performClick();
        Dialog dialog = dialog();
        // With an empty name, Save puts the error on the name field and leaves the dialog open.
        press(dialog, R.id.seller_btn_save);
        assertEquals("Enter Seller Name", error(dialog, R.id.seller_ed_name));
        assertTrue(dialog.isShowing());
        press(dialog, R.id.seller_btn_clear);

        addSeller(sellers, "Ramesh");
        // The second Ramesh is refused with a toast, and the list still holds one row.
        addSeller(sellers, "Ramesh");
        assertEquals("Already Seller Available!!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        addSeller(sellers, "Suresh");
        contextMenu(row(list, 1), "Edit");
        Dialog edit = dialog();
        // Renaming Suresh to an existing name is refused the same way, and the row keeps its old
        // name.
        type(edit, R.id.seller_ed_name, "Ramesh");
        press(edit, R.id.seller_btn_save);
        assertEquals("Already Seller Available!!", ShadowToast.getTextOfLatestToast());
        assertEquals("Suresh", text(row(list, 1), R.id.lst_seller_name));

        // Ui.item ties an item to seller 1. Deleting row 0 is then refused as in use, and both
        // rows stay.
        Ui.item(sellers, "Milk", "30", "Regular", 2.0);
        contextMenu(row(list, 0), "Delete");
        confirm();
        assertEquals("Seller is already in use, you cannot delete seller", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
    }

    /** Follows the intent that the task list sent to Activity_TaskList_Area, and saves there. */
    static void saveTask(Activity_TaskList tasks, String title, String text) {
        // Takes the started intent off the queue and builds the area screen with it, so the extras
        // the list sent (such as strStatus) reach that screen.
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        Activity_TaskList_Area area = Robolectric.buildActivity(Activity_TaskList_Area.class, intent).setup().get();
        ((EditText) area.findViewById(R.id.textarea_title)).setText(title);
        ((EditText) area.findViewById(R.id.textarea_text)).setText(text);
        area.findViewById(R.id.btn_textarea_save).performClick();
        assertTrue(area.isFinishing());
    }

    @Test
    public void tasksFromAddToDelete() {
        // The controller is kept so the test can pause and resume the list, as when coming back
        // from the area screen.
        ActivityController<Activity_TaskList> controller = Robolectric.buildActivity(Activity_TaskList.class).setup();
        Activity_TaskList tasks = controller.get();
        ListView list = tasks.findViewById(R.id.task_list_tv);
        tasks.findViewById(R.id.task_list_btn).performClick();
        saveTask(tasks, "Pay milkman", "Rs 900 for December");
        assertEquals("Record Inserted Sucessfully", ShadowToast.getTextOfLatestToast());
        tasks.findViewById(R.id.task_list_btn).performClick();
        saveTask(tasks, "Order bread", "Two loaves");
        // The count is read only after pause and resume, which is where the list is seen to show
        // the new rows.
        controller.pause().resume();
        assertEquals(2, list.getCount());

        // A plain tap, not a long press, opens the row for update.
        touch(row(list, 0), false);
        // peek leaves the intent queued so saveTask can still take it.
        Intent intent = shadowOf(tasks).peekNextStartedActivity();
        assertEquals("Update", intent.getStringExtra("strStatus"));
        assertEquals("Pay milkman", intent.getStringExtra("strTitle"));
        saveTask(tasks, "Pay milkman", "Rs 950 for December");
        controller.pause().resume();
        assertEquals(2, list.getCount());
        assertEquals("Rs 950 for December", text(row(list, 0), R.id.task_list_detail));

        // Deletes "Order bread", the second row, so "Pay milkman" remains as row 0.
        contextMenu(row(list, 1), "Delete");
        confirm();
        assertEquals("Item Deleted Sucessfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        assertEquals("Pay milkman", text(row(list, 0), R.id.tasklist_tv_name));
    }

    @Test
    public void taskRefusesEmptyTitleOrText() {
        // Starts the area screen as for a new task, with strStatus "Insert" and no other extras.
        Intent intent = new Intent().putExtra("strStatus", "Insert");
        Activity_TaskList_Area area = Robolectric.buildActivity(Activity_TaskList_Area.class, intent).setup().get();
        area.findViewById(R.id.btn_textarea_save).performClick();
        assertEquals("Enter Title", ((EditText) area.findViewById(R.id.textarea_title)).getError().toString());
        assertEquals("Enter Text", ((EditText) area.findViewById(R.id.textarea_text)).getError().toString());
        assertFalse(area.isFinishing());
        // A fresh task list shows zero rows, so the refused save wrote nothing.
        ActivityController<Activity_TaskList> tasks = Robolectric.buildActivity(Activity_TaskList.class).setup();
        assertEquals(0, ((ListView) tasks.get().findViewById(R.id.task_list_tv)).getCount());
    }
}

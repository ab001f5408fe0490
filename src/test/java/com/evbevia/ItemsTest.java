/*
 * Robolectric tests of the main screen's two tabs, driven through the Ui helpers. Each test opens
 * an item dialog, may add a seller from inside it, and saves. It then checks the row, its quantity
 * dialog, the Edit and Delete context menu entries, or the error texts and toasts shown on bad
 * input. Before each test the version is set so Activity_Main shows its tabs. Regular rows sit in
 * a RecyclerView and Occasional rows in a ListView, so each kind has its own row helper.
 */
package com.evbevia;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.DBHelper.DB_Item;
import com.evbevia.DBHelper.DB_Version;
import com.evbevia.Design.Activity_Main;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.widget.ListView;

import java.util.Locale;

import static com.evbevia.Ui.confirm;
import static com.evbevia.Ui.contextMenu;
import static com.evbevia.Ui.dialog;
import static com.evbevia.Ui.error;
import static com.evbevia.Ui.press;
import static com.evbevia.Ui.text;
import static com.evbevia.Ui.touch;
import static com.evbevia.Ui.type;
import static org.junit.Assert.assertEquals;

/**
 * Jobs 4 and 5: the Regular and Occasional tabs, from adding a seller in the item dialog to
 * deleting the item.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    Activity_Main main;

    @Before
    public void mainScreen() {
        // The version keeps Activity_Main from going to the profile form.
        new DB_Version(RuntimeEnvironment.getApplication()).updateVersion();
        main = Robolectric.setupActivity(Activity_Main.class);
    }

    /** Adds a seller from the item dialog's add-seller image; the dialog's spinner then holds it. */
    static void addSeller(Dialog itemDialog, String name) {
        press(itemDialog, R.id.dialog_add_seller);
        Dialog seller = dialog();
        // Only a name is typed, and the mobile field is left empty.
        type(seller, R.id.seller_ed_name, name);
        press(seller, R.id.seller_btn_save);
    }

    View regularRow() {
        RecyclerView list = main.findViewById(R.id.regular_tv_itemName);
        // Only row 0 is read, since each test adds a single item.
        return list.getChildAt(0);
    }

    View occasionalRow() {
        ListView list = main.findViewById(R.id.occasional_tv_itemName);
        return list.getChildAt(0);
    }

    /** The Occasional tab's add dialog. */
    Dialog occasionalDialog() {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        Ui.idle();
        main.findViewById(R.id.occasional_btn_item).performClick();
        return dialog();
    }

    @Test
    public void regularItemFromAddToDelete() {
        // Under the German default locale, the quantities below are still expected with a point.
        Locale.setDefault(Locale.GERMANY);
        main.findViewById(R.id.regular_btn_item).performClick();
        Dialog item = dialog();
        addSeller(item, "Ramesh");
        assertEquals("Record Inserted Sucessfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Spinner) item.findViewById(R.id.dialogue_sp_seller)).getCount());
        type(item, R.id.dialogue_ed_itemname, "Milk");
        type(item, R.id.dialogue_ed_price, "30");
        type(item, R.id.dialogue_ed_qty, "2.5");
        press(item, R.id.dialogue_save);
        // Saving a Regular item also gives it a row for today with the entered quantity 2.5.
        assertEquals("Insert Successfully in today's date", ShadowToast.getTextOfLatestToast());
        assertEquals("Milk", text(regularRow(), R.id.regular_tv_name));
        assertEquals("Ramesh", text(regularRow(), R.id.regular_tv_seller_name));
        assertEquals("₹ 30", text(regularRow(), R.id.regular_item_list_all_item_price));
        assertEquals("2.5", text(regularRow(), R.id.regular_item_list_all_item_quantity));

        touch(regularRow(), false);
        Dialog quantity = dialog();
        assertEquals("2.5", text(quantity.findViewById(R.id.update_daily_dialogue_ed_itemquantity), R.id.update_daily_dialogue_ed_itemquantity));
        type(quantity, R.id.update_daily_dialogue_ed_itemquantity, "3");
        press(quantity, R.id.update_daily_btn_submit);
        // Typing 3 is shown as 3.0.
        assertEquals("3.0", text(regularRow(), R.id.regular_item_list_all_item_quantity));

        contextMenu(regularRow(), "Edit Item");
        Dialog edit = dialog();
        assertEquals("30", text(edit.findViewById(R.id.dialogue_ed_price), R.id.dialogue_ed_price));
        // The edit dialog shows the default quantity 2.5, not today's 3.0.
        assertEquals("2.5", text(edit.findViewById(R.id.dialogue_ed_qty), R.id.dialogue_ed_qty));
        type(edit, R.id.dialogue_ed_price, "32");
        press(edit, R.id.dialogue_save);
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("₹ 32", text(regularRow(), R.id.regular_item_list_all_item_price));
        // Saving a new price leaves today's quantity 3.0 in place.
        assertEquals("3.0", text(regularRow(), R.id.regular_item_list_all_item_quantity));

        contextMenu(regularRow(), "Delete Item");
        confirm();
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.regular_tv_itemName)).getChildCount());
        // Deleting removes both the row on screen and today's Regular entry in the database.
        assertEquals(0, new DB_Item(main).selectOccasionalItem("Regular", main.getStrDate()).size());
    }

    @Test
    public void occasionalItemFromAddToDelete() {
        Dialog item = occasionalDialog();
        // The Occasional dialog hides the quantity field, and a new Occasional item shows 0 for
        // the day.
        assertEquals(View.GONE, item.findViewById(R.id.dialogue_linear_qty).getVisibility());
        addSeller(item, "Ramesh");
        type(item, R.id.dialogue_ed_itemname, "Cake");
        type(item, R.id.dialogue_ed_price, "250");
        press(item, R.id.dialogue_save);
        assertEquals("Occasional Item Inserted Sucessfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Cake", text(occasionalRow(), R.id.occasional_tv_name));
        assertEquals("0", text(occasionalRow(), R.id.occasional_list_all_item_quantity));

        touch(occasionalRow(), false);
        Dialog quantity = dialog();
        // The button reads Insert at first and Update on the next tap, once the day has a
        // quantity.
        assertEquals("Insert", text(quantity.findViewById(R.id.update_daily_btn_submit), R.id.update_daily_btn_submit));
        type(quantity, R.id.update_daily_dialogue_ed_itemquantity, "1");
        press(quantity, R.id.update_daily_btn_submit);
        assertEquals("1.0", text(occasionalRow(), R.id.occasional_list_all_item_quantity));

        touch(occasionalRow(), false);
        quantity = dialog();
        assertEquals("Update", text(quantity.findViewById(R.id.update_daily_btn_submit), R.id.update_daily_btn_submit));
        type(quantity, R.id.update_daily_dialogue_ed_itemquantity, "2");
        press(quantity, R.id.update_daily_btn_submit);
        assertEquals("2.0", text(occasionalRow(), R.id.occasional_list_all_item_quantity));

        contextMenu(occasionalRow(), "Edit  Occasional Item");
        Dialog edit = dialog();
        assertEquals("250", text(edit.findViewById(R.id.dialogue_ed_price), R.id.dialogue_ed_price));
        type(edit, R.id.dialogue_ed_price, "260");
        press(edit, R.id.dialogue_save);
        assertEquals("₹ 260", text(occasionalRow(), R.id.occasional_list_all_item_price));
        // Changing the price keeps the day's quantity at 2.0.
        assertEquals("2.0", text(occasionalRow(), R.id.occasional_list_all_item_quantity));

        contextMenu(occasionalRow(), "Delete Occasional Item");
        confirm();
        assertEquals(0, ((ListView) main.findViewById(R.id.occasional_tv_itemName)).getCount());
    }

    @Test
    public void occasionalQuantityIsKeptPerDay() {
        Dialog item = occasionalDialog();
        addSeller(item, "Ramesh");
        type(item, R.id.dialogue_ed_itemname, "Cake");
        type(item, R.id.dialogue_ed_price, "250");
        press(item, R.id.dialogue_save);

        // After the working day is changed, the first submit inserts 1 and the second replaces it
        // with 2, each shown for that day.
        Ui.pickDate(main.findViewById(R.id.main_tv_date), 2026, 0, 5);
        for (String quantity : new String[]{"1", "2"}) {
            touch(occasionalRow(), false);
            Dialog dialog = dialog();
            type(dialog, R.id.update_daily_dialogue_ed_itemquantity, quantity);
            press(dialog, R.id.update_daily_btn_submit);
            assertEquals(quantity + ".0", text(occasionalRow(), R.id.occasional_list_all_item_quantity));
        }
    }

    @Test
    public void itemDialogsRefuseBadInput() {
        main.findViewById(R.id.regular_btn_item).performClick();
        Dialog item = dialog();
        type(item, R.id.dialogue_ed_price, "0");
        type(item, R.id.dialogue_ed_qty, ".");
        // One save reports every failure at once: an empty name, price 0, quantity ".", and a
        // missing seller, the last as a toast.
        press(item, R.id.dialogue_save);
        assertEquals("Please Enter Item Name", error(item, R.id.dialogue_ed_itemname));
        assertEquals("Item Price Can't Be Set Zero", error(item, R.id.dialogue_ed_price));
        assertEquals("Please Enter Valid Item Quantity", error(item, R.id.dialogue_ed_qty));
        assertEquals("Please Add Any Seller", ShadowToast.getTextOfLatestToast());
        type(item, R.id.dialogue_ed_itemname, "Milk");
        type(item, R.id.dialogue_ed_price, ".");
        type(item, R.id.dialogue_ed_qty, "");
        // A price of "." is reported as missing rather than as zero, and an empty quantity has its
        // own message.
        press(item, R.id.dialogue_save);
        assertEquals("Please Enter Item Price", error(item, R.id.dialogue_ed_price));
        assertEquals("Please Enter Item Quantity", error(item, R.id.dialogue_ed_qty));
        // Neither attempt stored anything.
        assertEquals(0, new DB_Item(main).selectOccasionalItem("Regular", main.getStrDate()).size());

        press(item, R.id.dialog_add_seller);
        Dialog seller = dialog();
        press(seller, R.id.seller_btn_save);
        // A seller without a name is refused on its own field.
        assertEquals("Enter Seller Name", error(seller, R.id.seller_ed_name));
        addSeller(item, "Ramesh");
        addSeller(item, "Ramesh");
        assertEquals("Already Seller Available!!", ShadowToast.getTextOfLatestToast());
        // Adding the same name twice is refused, and the spinner keeps one seller.
        assertEquals(1, ((Spinner) item.findViewById(R.id.dialogue_sp_seller)).getCount());

        type(item, R.id.dialogue_ed_price, "30");
        type(item, R.id.dialogue_ed_qty, "2");
        // With a seller and valid values, this save goes through and creates the Regular row with
        // quantity 2.
        press(item, R.id.dialogue_save);
        touch(regularRow(), false);
        Dialog quantity = dialog();
        type(quantity, R.id.update_daily_dialogue_ed_itemquantity, ".");
        press(quantity, R.id.update_daily_btn_submit);
        assertEquals("Please Enter Valid Item Quantity", error(quantity, R.id.update_daily_dialogue_ed_itemquantity));
        type(quantity, R.id.update_daily_dialogue_ed_itemquantity, "");
        press(quantity, R.id.update_daily_btn_submit);
        // The empty-quantity error is read from the TextInputLayout rather than from the EditText.
        assertEquals("Please Enter Item Quantity", ((TextInputLayout) quantity.findViewById(R.id.update_daily_dialogue_ly_itemquantity)).getError().toString());
        // Both refused submits leave the stored 2.0 unchanged.
        assertEquals("2.0", text(regularRow(), R.id.regular_item_list_all_item_quantity));
    }

    @Test
    public void occasionalDialogRefusesBadInput() {
        Dialog item = occasionalDialog();
        type(item, R.id.dialogue_ed_price, ".");
        press(item, R.id.dialogue_save);
        assertEquals("Please Enter Item Name", error(item, R.id.dialogue_ed_itemname));
        assertEquals("Please Enter Item Price", error(item, R.id.dialogue_ed_price));
        // Without a quantity field, only name, price and seller are checked.
        assertEquals("Please Add Any Seller", ShadowToast.getTextOfLatestToast());
        addSeller(item, "Ramesh");
        type(item, R.id.dialogue_ed_itemname, "Cake");
        type(item, R.id.dialogue_ed_price, "0.00");
        press(item, R.id.dialogue_save);
        // "0.00" is refused as zero too, so the check is on the number, not on the text.
        assertEquals("Item Price Can't Be Set Zero", error(item, R.id.dialogue_ed_price));
        // No Occasional item was added.
        assertEquals(0, ((ListView) main.findViewById(R.id.occasional_tv_itemName)).getCount());
    }
}

package com.evbevia;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.Bean.Bean_Seller;
import com.evbevia.DBHelper.DB_Item;
import com.evbevia.DBHelper.DB_Seller;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on screen, for the tests: type, press, tap or long-press a list row, pick from
 * a context menu or confirm an alert; and the sellers and items a test starts with, saved through
 * the app's own DB helpers.
 */
final class Ui {

    static void seller(Context context, String name, String mobile) {
        Bean_Seller seller = new Bean_Seller();
        seller.setSellerName(name);
        seller.setSellerMobile(mobile);
        new DB_Seller(context).insertDetail(seller);
    }

    /** An item of seller 1; a Regular one also gets today's row with this quantity. */
    static void item(Context context, String name, String price, String type, double quantity) {
        Bean_RegularItem item = new Bean_RegularItem();
        item.setItemName(name);
        item.setItemPrice(price);
        item.setItemType(type);
        item.setSellerID(1);
        new DB_Item(context).insertDetail(item, quantity);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String error(Dialog dialog, int id) {
        CharSequence error = ((TextView) dialog.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** A finger on the row, held for a long press or lifted at once for a tap. */
    static void touch(View row, boolean longPress) {
        ViewGroup list = (ViewGroup) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), longPress ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 100));
    }

    /** Long-presses the row and picks the context menu entry with this title. */
    static void contextMenu(View row, String title) {
        touch(row, true);
        ListView menu = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                menu.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        throw new AssertionError("no context menu entry " + title);
    }

    /** Taps the date field and sets this date in the picker it opens. */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers Yes to the confirmation alert shown last. */
    static void confirm() {
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}

/*
 * Robolectric tests of BillSummaryActivity. The @Before method stores one seller, two items and
 * three daily rows in the current month, then starts the screen. Each test drives the spinner,
 * radio buttons, date pickers and buttons, then checks the row list, the total line, or the PDF
 * written to external storage's Documents folder. Item mode bills the item chosen in the spinner,
 * and seller mode bills all of a seller's items. pdfText reads a page back with iText and checks
 * its fonts, and assertViewerOpened checks the intent that hands the file to a PDF viewer.
 */
package com.evbevia;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.DBHelper.DB_DailyItem;
import com.evbevia.DBHelper.DB_Item;
import com.evbevia.Design.BillSummaryActivity;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static com.evbevia.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8 and 9: bills by item and by seller over this month, on screen and as a PDF.
 * Milk (30, Ramesh) at 2 and 3 on two days, Eggs (6, Ramesh) at 12 on one day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BillSummaryTest {

    BillSummaryActivity bill;
    /**
     * The trailing slash lets a two-digit day be appended to form a yyyy/MM/dd date in this month;
     * for example, month + "01" is the month's first day.
     */
    String month = new SimpleDateFormat("yyyy/MM/").format(new Date());

    @Before
    public void milkAndEggs() throws Exception {
        // FileProvider keeps each authority's roots for the process; every test has its own
        // external storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is static, so get(null) reads it without an instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Ui.seller(context, "Ramesh", "9876543210");
        Ui.item(context, "Milk", "30", "Occasional", 0.0);
        Ui.item(context, "Eggs", "6", "Occasional", 0.0);
        // Milk and Eggs are taken to have item IDs 1 and 2, the order they were added. Milk bills
        // 2 × 30 + 3 × 30 = 150, Eggs bills 12 × 6 = 72, and Ramesh's total is 222.
        new DB_DailyItem(context).insert_Daily_Detail(1, 2.0, month + "01");
        new DB_DailyItem(context).insert_Daily_Detail(1, 3.0, month + "02");
        new DB_DailyItem(context).insert_Daily_Detail(2, 12.0, month + "02");
        bill = Robolectric.setupActivity(BillSummaryActivity.class);
        Ui.idle();
    }

    void selectMilk() {
        ((Spinner) bill.findViewById(R.id.summary_sp_item)).setSelection(1);
        Ui.idle();
    }

    void selectSellerMode() {
        bill.findViewById(R.id.summary_rb_seller).performClick();
        Ui.idle();
    }

    String shown(int id) {
        return ((TextView) bill.findViewById(id)).getText().toString();
    }

    /**
     * Every row check goes through this helper, so Ui.idle always runs before rows are counted or
     * read.
     */
    ListView rows() {
        ListView list = bill.findViewById(R.id.summary_lst_item);
        Ui.idle();
        return list;
    }

    /**
     * Always picks day 1 of month 0 (months are zero-based as in Calendar), which is the first day
     * of the given year.
     */
    void pickDate(int visibleId, int year) {
        Ui.pickDate(bill.findViewById(visibleId), year, 0, 1);
    }

    static String pdfText(File pdf, int page) throws Exception {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        // The names of the page's BaseFonts are joined into one string, so a failed assertion
        // shows every font found.
        PdfDictionary fonts = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.FONT);
        String names = "";
        for (PdfName key : fonts.getKeys()) {
            names += fonts.getAsDict(key).getAsName(PdfName.BASEFONT);
        }
        assertTrue(names, names.contains("DejaVuSans"));
        // Pages are numbered from 1, as iText numbers them.
        String text = PdfTextExtractor.getTextFromPage(reader, page);
        reader.close();
        return text;
    }

    void assertViewerOpened(String name) {
        // Each call takes the next queued started intent, so a second call would not see the same
        // viewer.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("com.evbevia.provider", viewer.getData().getAuthority());
        // The file is shared through the app's FileProvider authority, and its path must end in
        // the Documents folder name plus the file name.
        assertTrue(viewer.getData().getPath().endsWith("/Documents/" + name));
    }

    @Test
    public void itemAndSellerBillsOverThisMonth() {
        // The from date is shown as dd/MM/yyyy. Dropping the first two characters compares month
        // and year with today, and the next line requires day 01, so the default range starts on
        // the month's first day.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()).substring(2), shown(R.id.summary_tv_from_date_visible).substring(2));
        assertTrue(shown(R.id.summary_tv_from_date_visible).startsWith("01/"));
        selectMilk();
        bill.findViewById(R.id.summary_btn_generate_bill).performClick();
        // Two Milk rows are listed. Row 1 is the later day, 3 × 30 = 90.
        assertEquals(2, rows().getCount());
        assertEquals("₹ 90.0", text(rows().getChildAt(1), R.id.daily_lst_total));
        assertEquals("Total Bill : 150.0", shown(R.id.summary_tv_total_bill));
        assertEquals("Ramesh", shown(R.id.summary_tv_seller_name));
        assertEquals("9876543210", shown(R.id.summary_tv_seller_mobile));

        selectSellerMode();
        bill.findViewById(R.id.summary_btn_generate_bill).performClick();
        // Seller mode lists all three of Ramesh's daily rows for a total of 150 + 72 = 222.
        assertEquals(3, rows().getCount());
        assertEquals("Total Bill : 222.0", shown(R.id.summary_tv_total_bill));
        assertEquals("Ramesh", shown(R.id.summary_tv_seller_name));
    }

    /** On a device whose locale writes 7,5 for 7.5, too. */
    @Test
    public void fractionalQuantityIsBilledInFull() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // Granting the permission first lets the PDF button write at once, instead of going
        // through the dialog and request shown in itemPdfAfterThePermissionIsGiven.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Adding 0.25 × 30 = 7.5 on day 03 raises Milk to 150 + 7.5 = 157.5 and the seller to 222
        // + 7.5 = 229.5. The expected texts keep the point under the German default locale set
        // above.
        new DB_DailyItem(bill).insert_Daily_Detail(1, 0.25, month + "03");
        selectMilk();
        bill.findViewById(R.id.summary_btn_generate_bill).performClick();
        assertEquals("₹ 7.5", text(rows().getChildAt(2), R.id.daily_lst_total));
        assertEquals("Total Bill : 157.5", shown(R.id.summary_tv_total_bill));
        bill.findViewById(R.id.summary_btn_generate_pdf).performClick();
        String text = pdfText(new File(Environment.getExternalStorageDirectory(), "Documents/BillSummary.pdf"), 1);
        // The PDF prints amounts with ₨, while the screen uses ₹.
        assertTrue(text, text.contains("₨ 7.5") && text.contains("₨ 157.5"));
        selectSellerMode();
        bill.findViewById(R.id.summary_btn_generate_bill).performClick();
        // Child 3 is the 7.5 row, so seller rows run by day: Milk on 01, Milk and Eggs on 02, then
        // Milk on 03.
        assertEquals("₹ 7.5", text(rows().getChildAt(3), R.id.daily_lst_total));
        assertEquals("Total Bill : 229.5", shown(R.id.summary_tv_total_bill));
        bill.findViewById(R.id.summary_btn_generate_pdf).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/BillSummaryBySeller.pdf");
        assertTrue(pdfText(pdf, 1).contains("₨ 157.5"));
        // Page 1 is Milk's, and page 2, Eggs', carries the seller's grand total.
        assertTrue(pdfText(pdf, 2).contains("₨ 229.5"));
    }

    @Test
    public void switchingModeBillsTheFirstRowShown() {
        // Suresh becomes seller 2, the seller Tea is tied to through setSellerID(2). Tea has no
        // daily rows.
        Ui.seller(bill, "Suresh", "9000000000");
        Bean_RegularItem tea = new Bean_RegularItem();
        tea.setItemName("Tea");
        tea.setItemPrice("5");
        tea.setItemType("Occasional");
        tea.setSellerID(2);
        new DB_Item(bill).insertDetail(tea, 0.0);
        bill.findViewById(R.id.summary_rb_item).performClick();
        ((Spinner) bill.findViewById(R.id.summary_sp_item)).setSelection(2);
        Ui.idle();
        selectSellerMode();
        assertEquals("Ramesh", shown(R.id.summary_tv_seller_name));
        // Seller mode bills the first seller listed, Ramesh, for 222, not Tea's seller.
        assertEquals("Total Bill : 222.0", shown(R.id.summary_tv_total_bill));
        bill.findViewById(R.id.summary_rb_item).performClick();
        // 72 is Eggs alone (12 × 6), the item at the spinner's first position, so switching back
        // bills that item rather than the Tea chosen before.
        assertEquals("Total Bill : 72.0", shown(R.id.summary_tv_total_bill));
    }

    @Test
    public void fromDateAfterToDateIsRefused() {
        // A from date in 2099 lies after the default to date.
        pickDate(R.id.summary_tv_from_date_visible, 2099);
        bill.findViewById(R.id.summary_btn_generate_bill).performClick();
        assertEquals("Please Select Valid Date", ShadowToast.getTextOfLatestToast());
        // The refused range sets no adapter at all, not even an empty one.
        assertNull(rows().getAdapter());
        bill.findViewById(R.id.summary_btn_generate_pdf).performClick();
        // showedToast searches every toast shown, so this shows the PDF button refuses the range
        // with the same message.
        assertTrue(ShadowToast.showedToast("Please Select Valid Date"));
    }

    @Test
    public void itemPdfAfterThePermissionIsGiven() throws Exception {
        selectMilk();
        bill.findViewById(R.id.summary_btn_generate_pdf).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(bill).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer the request, so the test grants the permission and then
        // calls onRequestPermissionsResult itself with request code 111.
        bill.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/BillSummary.pdf");
        String text = pdfText(pdf, 1);
        assertTrue(text, text.contains("Milk"));
        assertTrue(text, text.contains("Ramesh"));
        // month.substring(5, 7) is the MM of yyyy/MM/, so this finds the from date printed as
        // 01/MM.
        assertTrue(text, text.contains("01/" + month.substring(5, 7)));
        assertTrue(text, text.contains("₨ 90.0"));
        assertTrue(text, text.contains("₨ 150.0"));
        assertViewerOpened("BillSummary.pdf");
    }

    @Test
    public void sellerPdfHasAPagePerItemAndTheGrandTotal() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        selectSellerMode();
        bill.findViewById(R.id.summary_btn_generate_pdf).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/BillSummaryBySeller.pdf");
        // Each item gets its own page with its own total.
        assertTrue(pdfText(pdf, 1).contains("Milk"));
        assertTrue(pdfText(pdf, 1).contains("₨ 150.0"));
        String eggs = pdfText(pdf, 2);
        assertTrue(eggs, eggs.contains("Eggs"));
        assertTrue(eggs, eggs.contains("₨ 72.0"));
        assertTrue(eggs, eggs.contains("Grand Total Amount:"));
        assertTrue(eggs, eggs.contains("₨ 222.0"));
        assertViewerOpened("BillSummaryBySeller.pdf");
    }

    @Test
    public void pdfOfAnEmptyRangeIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickDate(R.id.summary_tv_from_date_visible, 2020);
        // Both dates fall in 2020, a range with no rows.
        pickDate(R.id.summary_tv_to_date_visible, 2020);
        selectSellerMode();
        bill.findViewById(R.id.summary_btn_generate_pdf).performClick();
        assertEquals("No Records Found!!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Documents/BillSummaryBySeller.pdf").exists());
        // The refused range writes no file and starts no viewer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bookWithNoItemsBillsNothing() {
        // With both items gone, the spinner has nothing to select.
        new DB_Item(bill).delete_Item("1");
        new DB_Item(bill).delete_Item("2");
        // The screen is started again so it loads its item list without them.
        bill = Robolectric.setupActivity(BillSummaryActivity.class);
        bill.findViewById(R.id.summary_btn_generate_bill).performClick();
        // Generating the bill still runs, giving an empty list and a 0.0 total. Only the PDF is
        // refused.
        assertEquals(0, rows().getCount());
        assertEquals("Total Bill : 0.0", shown(R.id.summary_tv_total_bill));
        bill.findViewById(R.id.summary_btn_generate_pdf).performClick();
        assertEquals("No Records Found!!", ShadowToast.getTextOfLatestToast());
    }
}

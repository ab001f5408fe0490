/*
 * Shows a bill for a date range, either for one item or for every item of one seller, as an
 * on-screen list and total and as a PDF. Choosing item or seller mode reloads the spinner. The
 * spinner's listener copies the chosen row's ItemID, Price, SellerID and ItemName into fields,
 * which generateBill and the PDF builders then read. The hidden date views hold yyyy/MM/dd strings
 * that are used as query bounds, while their visible twins show dd/MM/yyyy. A PDF is written only
 * after the date and record checks pass and write permission is held; it is then opened in an
 * external viewer.
 */
package com.evbevia.Design;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.evbevia.Adapter.AdapterDailyItemList;
import com.evbevia.Adapter.AdapterItemSpinner;
import com.evbevia.Adapter.AdapterSellerSpinner;
import com.evbevia.Bean.BeanDailyItem;
import com.evbevia.Bean.BeanSellerSpinner;
import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.DBHelper.DBHelper;
import com.evbevia.DBHelper.DB_Seller;
import com.evbevia.DBHelper.DB_Summary;
import com.evbevia.R;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BillSummaryActivity extends AppCompatActivity {

    Spinner spItem;
    /**
     * tvFromDate and tvToDate hold zero-padded yyyy/MM/dd text, which is parsed for checks and
     * compared as text in SQL. In that format text order matches date order, because a later year
     * or month always gives a larger string. The *Visible views are only for display and clicks.
     */
    TextView tvFromDate, tvToDate, tvFromDateVisible, tvToDateVisible,TotalBill,tvSellerName,tvSellerMobile,tvSellerTitle,tvMobileTitle,tvTitle;
    // "0" matches no row, so with nothing to choose yet a bill is empty and a PDF finds no records.
    String mode, ItemID = "0", SellerID = "0", Price = "0", ItemName;
    /**
     * Both handles come from a new DBHelper opened inside the PDF builders; dbRead is used only by
     * the seller PDF to keep its item cursor open.
     */
    SQLiteDatabase db, dbRead;
    RadioButton rbItem, rbSeller;
    // Drop down
    ArrayList<Bean_RegularItem> arrayItem;
    /**
     * Stays null until seller mode is first chosen, because only the seller radio button loads it.
     */
    ArrayList<BeanSellerSpinner> arraySeller;

    // Retrieving
    ArrayList<BeanDailyItem> arraySummaryList;
    ListView lstSummary;
    Activity act;
    /**
     * Built once in onCreate; each dialog writes both the hidden and the visible text view of its
     * date.
     */
    DatePickerDialog dpFromDate, dpToDate;
    Button BtnGenerateBill;
    Button BtnGeneratePdf;
    /**
     * ds supplies the item list, the bill rows, the totals, the record counts used before a PDF,
     * and the seller lookup.
     */
    DB_Summary ds;
    SimpleDateFormat sdf;
    SimpleDateFormat sdfVisible;
    /**
     * Holds the last seller looked up by SellerID; a null name on it is treated as "no seller",
     * and "None" is shown.
     */
    BeanSellerSpinner bs;
    DBHelper dbHelper;
    DB_Seller dbc;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_summary);
        setTitle("Bill Summary");

        act = this;
        // Must run before any listener or setText below, because it assigns most of the view
        // fields they use.
        init();

        // firstDay and lastDay bound the current month; getActualMaximum gives 30 for a 30-day
        // month, so the default range ends on its last day.
        Calendar firstDay = Calendar.getInstance();
        firstDay.set(Calendar.DAY_OF_MONTH,1);

        Calendar lastDay = Calendar.getInstance();
        lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DAY_OF_MONTH));


        // The up arrow is shown only when the theme provides an action bar.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ds = new DB_Summary(this);
        dbc =  new DB_Seller(this);
        arrayItem = new ArrayList<>();
        arraySummaryList = new ArrayList<>();
        bs = new BeanSellerSpinner();


        TotalBill = findViewById(R.id.summary_tv_total_bill);
        BtnGenerateBill = findViewById(R.id.summary_btn_generate_bill);
        BtnGeneratePdf = findViewById(R.id.summary_btn_generate_pdf);

        // sdf is also used to parse the dates back in generateBill and GeneratePDF, so both sides
        // must keep the same pattern.
        sdf = new SimpleDateFormat("yyyy/MM/dd");
        sdfVisible = new SimpleDateFormat("dd/MM/yyyy");
        String fromDate = sdf.format(firstDay.getTime());
        String toDate = sdf.format(lastDay.getTime());

        String fromDateVisible = sdfVisible.format(firstDay.getTime());
        String toDateVisible = sdfVisible.format(lastDay.getTime());

        // The dialogs must exist before the click listeners below can show them.
        setFromDateField();
        setToDateField();

        arrayItem = ds.selectSpAllItem();
        spItem.setAdapter(new AdapterItemSpinner(BillSummaryActivity.this, arrayItem));
        // mode is "Item" or "Seller". The spinner listener, bill and PDF code all
        // branch on it, so it must be set before the spinner adapter fires a selection.
        mode="Item";
        // Row 0 is only requested here; the listener copies its values after layout, so until then
        // the IDs keep their "0" defaults.
        spItem.setSelection(0);
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
        tvFromDateVisible.setText(fromDateVisible);
        tvToDateVisible.setText(toDateVisible);

        // Clicks go to the visible views, but the dialog also updates the hidden yyyy/MM/dd view
        // that the queries read.
        tvFromDateVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dpFromDate.show();
            }
        });

        tvToDateVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dpToDate.show();
            }
        });

        rbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the adapter removes the previous mode's rows, so a failed date check
                // leaves an empty list instead of stale data.
                lstSummary.setAdapter(null);
                tvTitle.setText("Item");
                arrayItem = ds.selectSpAllItem();
                spItem.setAdapter(new AdapterItemSpinner(BillSummaryActivity.this, arrayItem));
                mode="Item";
                spItem.setSelection(0);
                // The spinner reports its new first row only after the next layout, so the bill
                // below reads that row from the list.
                if (!arrayItem.isEmpty()) {
                    ItemID = "" + arrayItem.get(0).getItemID();
                    Price = "" + arrayItem.get(0).getItemPrice();
                    SellerID = "" + arrayItem.get(0).getSellerID();
                }
                // These views are hidden here and shown again by generateBill only when its date
                // checks pass.
                tvSellerTitle.setVisibility(View.INVISIBLE);
                tvMobileTitle.setVisibility(View.INVISIBLE);
                TotalBill.setVisibility(View.INVISIBLE);
                tvSellerName.setVisibility(View.INVISIBLE);
                tvSellerMobile.setVisibility(View.INVISIBLE);
                try {
                    generateBill();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        rbSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to seller mode reloads the seller list and then rebuilds the bill for
                // the first seller, read from the list as in Item mode.
                lstSummary.setAdapter(null);
                tvTitle.setText("Seller");
                arraySeller = dbc.selectAllSeller();
                spItem.setAdapter(new AdapterSellerSpinner(BillSummaryActivity.this,arraySeller));
                mode="Seller";
                spItem.setSelection(0);
                // ItemID, Price and ItemName keep their item-mode values; every seller-mode path
                // reads only SellerID.
                if (!arraySeller.isEmpty()) {
                    SellerID = "" + arraySeller.get(0).getSellerID();
                }
                tvSellerTitle.setVisibility(View.INVISIBLE);
                tvMobileTitle.setVisibility(View.INVISIBLE);
                TotalBill.setVisibility(View.INVISIBLE);
                tvSellerName.setVisibility(View.INVISIBLE);
                tvSellerMobile.setVisibility(View.INVISIBLE);
                try {
                    generateBill();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Values are read from hidden TextViews inside the selected row view instead of from the
        // lists, so both spinner row layouts must include these IDs. In item mode, four fields are
        // copied; in seller mode, only SellerID is copied.
        spItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(mode.equalsIgnoreCase("Item")){
                    TextView tvID = view.findViewById(R.id.sp_item_tv_id);
                    TextView tvPrice = view.findViewById(R.id.sp_item_tv_price);
                    TextView tvSellerID = view.findViewById(R.id.sp_item_tv_seller_id);
                    TextView tvItemName = view.findViewById(R.id.sp_item_tv_name);
                    ItemID = tvID.getText().toString();
                    Price = tvPrice.getText().toString();
                    SellerID = tvSellerID.getText().toString();
                    ItemName = tvItemName.getText().toString();
                }
                if(mode.equalsIgnoreCase("Seller")){
                    TextView tvID = view.findViewById(R.id.sp_seller_tv_id);
                    SellerID = tvID.getText().toString();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Rebuilds the bill with the current fields and dates, for example after the user picks
        // new dates.
        BtnGenerateBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    generateBill();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        BtnGeneratePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneratePDF();
            }
        });

    }


    /**
     * Runs the same date checks as generateBill, but catches parse errors instead of throwing
     * them, then asks ds how many records match. Every failed check sets Error and shows its own
     * toast, so several toasts can appear together; only when all checks pass does it reach
     * createPdfWrapper.
     */
    void  GeneratePDF(){
        Date d1 = null;
        Date d2 = null;
        int Error = 0;
        if (tvFromDate.getText().length() > 0) {
            try {
                d1 = sdf.parse(tvFromDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            Error = 1;
            Toast.makeText(getApplicationContext(),"Please Select From Date",Toast.LENGTH_LONG).show();
        }
        if (tvToDate.getText().length() > 0) {
            try {
                d2 = sdf.parse(tvToDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            Error = 1;
            Toast.makeText(getApplicationContext(),"Please Select To Date",Toast.LENGTH_LONG).show();
        }
        // A positive compareTo means the start is after the end; equal dates pass, so a single day
        // is a valid range.
        if (d1.compareTo(d2) > 0){
            Error = 1;
            Toast.makeText(getApplicationContext(),"Please Select Valid Date",Toast.LENGTH_LONG).show();
        }
        // Item mode counts records by ItemID, and seller mode counts them by SellerID; a count of
        // 0 stops PDF creation.
        if(mode.equalsIgnoreCase("Item")){
            if(ds.validateDailyItem(ItemID, tvFromDate.getText().toString(), tvToDate.getText().toString())==0)
            {
                Toast.makeText(getApplicationContext(),"No Records Found!!",Toast.LENGTH_LONG).show();
                Error=1;
            }
        }
        if(mode.equalsIgnoreCase("Seller")){
            if(ds.validateDailySeller(SellerID, tvFromDate.getText().toString(), tvToDate.getText().toString())==0)
            {
                Toast.makeText(getApplicationContext(),"No Records Found!!",Toast.LENGTH_LONG).show();
                Error=1;
            }
        }

        if (Error == 0) {
            try {
                createPdfWrapper();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onRequestPermissionsResult matches this code to resume PDF creation after the permission
     * prompt.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 111;
    /***************** Create PDF START *******************/

    private File pdfFile;
    /**
     * Passed as the font name to every FontFactory.getFont call in both builders.
     */
    public String FontPDF = "assets/myfont.ttf";

    /**
     * Without write permission, this method builds nothing and returns. On API 23 and later, it
     * shows an explanation dialog whose OK button requests the permission when the system would
     * not show a rationale, and otherwise requests the permission directly. The result arrives in
     * onRequestPermissionsResult, which calls this method again. With permission held, the current
     * mode picks the item or the seller builder.
     */
    private void createPdfWrapper() throws FileNotFoundException, DocumentException {
        int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(BillSummaryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    showMessageOKCancel("Please grant permission to access files on your device",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_ASK_PERMISSIONS);
                                    }
                                }
                            });
                    return;
                }
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_ASK_PERMISSIONS);
            }
            return;
        }
        // mode holds one value at a time, so at most one of these two builders runs.
        if (mode.equalsIgnoreCase("Item")) {
            createPdf();
        }if (mode.equalsIgnoreCase("Seller")) {
            createBySellerPdf();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only one permission is requested under this code, so index 0 of grantResults holds its
        // answer.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        createPdfWrapper();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(BillSummaryActivity.this, "WRITE_EXTERNAL Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * OK runs the given listener, and Cancel only dismisses the dialog, so no permission is
     * requested and no PDF is built.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(BillSummaryActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    /**
     * Builds a borderless cell with padding 1; x is an Element.ALIGN_* constant. It is used for
     * the seller table and the total lines.
     */
    public PdfPCell getCell(Phrase c, int x) {

        PdfPCell cell = new PdfPCell(new Phrase(c));
        cell.setPadding(1);
        cell.setHorizontalAlignment(x);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Fills the cell with the document colour and uses white borders; it pairs with fontForHEADER,
     * whose text is white.
     */
    public PdfPCell getCellHeader(Phrase c) {

        BaseColor documentColor = WebColors.getRGBColor("#74254D");
        PdfPCell cell = new PdfPCell(new Phrase(c));
        cell.setPadding(5);
        cell.setBackgroundColor(documentColor);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorderColor(BaseColor.WHITE);
        return cell;
    }
    /**
     * Outlines a table body cell in the same colour as the header fill; x sets the horizontal
     * alignment.
     */
    public PdfPCell getCellBody(Phrase c,int x) {

        BaseColor documentColor = WebColors.getRGBColor("#74254D");
        PdfPCell cell = new PdfPCell(new Phrase(c));
        cell.setPadding(5);
        cell.setHorizontalAlignment(x);
        cell.setBorderColor(documentColor);
        return cell;
    }

    /**
     * Builds the item-mode PDF: it finds the item's seller, writes the title, the seller table and
     * the item name, then one table row per daily record, and the total from ds. The file name is
     * fixed, so each run overwrites the previous BillSummary.pdf. The viewer is opened only after
     * the document is closed.
     */
    private void createPdf() throws FileNotFoundException, DocumentException {

        // Create DBHelper object so we can access all the database related code
        dbHelper = new DBHelper(act);
        db = dbHelper.getReadableDatabase();


        // Documents folder in external storage where the PDF is saved
        File docsFolder = new File(Environment.getExternalStorageDirectory() +
                "/Documents");
        // Check if folder is actually created or not if not then we Create that folder
        if (!docsFolder.exists()) {
            docsFolder.mkdir();
            Log.i("BillSummaryActivity", "Created a new directory for PDF");
        }

        String Name = "";
        String Number = "";

        // In item mode, SellerID was copied from the item's spinner row, so this finds the seller
        // of that item.
        bs = ds.selectByIDSeller(SellerID);
        if(bs.getSellerName()==null){
            Name="None";
            Number="None";
        }else{
            Name = Name + bs.getSellerName();
            Number = Number + bs.getSellerMobile();
        }

        String pdfName = "BillSummary.pdf";
        pdfFile = new File(docsFolder.getAbsolutePath(), pdfName);
        // Opening the stream creates the file or truncates an existing one before anything is
        // written.
        OutputStream output = new FileOutputStream(pdfFile);

        Document document = new Document(PageSize.A4);

        // The writer must be attached before open(), or nothing added to the document reaches the
        // file.
        PdfWriter.getInstance(document, output);
        document.open();

        Font font = new Font(FontFactory.getFont(FontPDF, 32));
        font.setStyle(Font.BOLD);
        // Generate Header Start //
        font.setColor(0x74, 0x25, 0x4d);
        Paragraph p = new Paragraph("Bill Summary", font);
        p.setAlignment(Element.ALIGN_CENTER);
        document.add(p);
        // Generate Header END //
        document.add(new Phrase("\n"));

        /* Style For Label */

        Font fontForLABEL = new Font(FontFactory.getFont(FontPDF, 24));
        fontForLABEL.setStyle(Font.NORMAL);
        fontForLABEL.setColor(0, 0, 0); // Black Color

        Font fontForVALUE = new Font(FontFactory.getFont(FontPDF, 20));
        fontForVALUE.setStyle(Font.BOLD);
        fontForVALUE.setColor(0, 0, 0); // Black Color

        Font fontForHEADER = new Font(FontFactory.getFont(FontPDF, 20));
        fontForHEADER.setStyle(Font.BOLD);
        fontForHEADER.setColor(0xFF, 0xFF, 0xFF);

        // Cells that print the "₨" sign use this embedded Identity-H font, so the glyph is taken
        // from the font file.
        Font fontForBODY = new Font(FontFactory.getFont(FontPDF, "Identity-H", true, 18));
        fontForBODY.setStyle(Font.NORMAL);
        fontForBODY.setColor(0, 0, 0);

        Font fontTOTAL = new Font(FontFactory.getFont(FontPDF, 20));
        fontTOTAL.setStyle(Font.BOLD);
        fontTOTAL.setColor(0x74, 0x25, 0x4d);

        Font fontTOTALValue = new Font(FontFactory.getFont(FontPDF, "Identity-H", true, 16));
        fontTOTALValue.setStyle(Font.BOLD);
        fontTOTALValue.setColor(0, 0, 0);


        /* Table for Seller Name and Mobile Number */
        PdfPTable table1 = new PdfPTable(2);
        table1.setWidthPercentage(100);
        table1.addCell(getCell(new Phrase("Seller Name:", fontForLABEL),
                Element.ALIGN_LEFT));
        table1.addCell(getCell(new Phrase("Mobile Number:", fontForLABEL),
                Element.ALIGN_RIGHT));
        table1.addCell(getCell(new Phrase(Name, fontForVALUE),
                Element.ALIGN_LEFT));
        table1.addCell(getCell(new Phrase(Number, fontForVALUE),
                Element.ALIGN_RIGHT));
        document.add(table1);
        document.add(new Phrase("\n\n"));


            Paragraph ph = new Paragraph();
            ph.setPaddingTop(5);
            ph.add(new Phrase("Item Name: ", fontForLABEL));
            ph.add(new Phrase(ItemName, fontForVALUE));
            document.add(ph);

            document.add(new Phrase("\n"));

            // Three header cells fill the first row; each record then adds its date, quantity and
            // amount cells in that order.
            PdfPTable table = new PdfPTable(3);
            table.setWidthPercentage(100);
            table.addCell(getCellHeader(new Phrase("Due Date", fontForHEADER)));
            table.addCell(getCellHeader(new Phrase("Quantity", fontForHEADER)));
            table.addCell(getCellHeader(new Phrase("Amount", fontForHEADER)));

            // Selects this item's records with a nonzero quantity whose CurrentDate text lies
            // between the two hidden date strings, both ends included.
            String query = "Select DailyUseID,ItemID,Quantity,CurrentDate from Trn_DailyUse" +
                    " where ItemID=" + ItemID +
                    " and CurrentDate >='" + tvFromDate.getText().toString() + "'"
                    + " and CurrentDate <='" + tvToDate.getText().toString() + "'"
                    + " and Quantity !=0";

            Cursor c = db.rawQuery(query,null);

            if (c.moveToFirst()) {
            do {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat simpleDateFormatVisible = new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = null;
                try {
                    date1 = simpleDateFormat.parse(c.getString(c.getColumnIndex("CurrentDate")) + "");
                    table.addCell(getCellBody(new Phrase(simpleDateFormatVisible.format(date1), fontForBODY), Element.ALIGN_LEFT));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The amount is quantity times price, rounded by "#.##". For example, 2.5 × 40 =
                // 100.0 formats as "100", parses back to 100.0, and prints as "₨ 100.0". Locale.US
                // keeps '.' as the separator so that Double.valueOf can parse the text.
                Double amt = c.getDouble(c.getColumnIndex("Quantity")) * Double.parseDouble(Price);
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

                Double TotalItem = Double.valueOf(df.format(amt));
                // The quantity prints as a raw double, so 2 appears as "2.0".
                table.addCell(getCellBody(new Phrase(c.getDouble(c.getColumnIndex("Quantity")) + "", fontForBODY), Element.ALIGN_RIGHT));
                table.addCell(getCellBody(new Phrase("₨ " + TotalItem, fontForBODY), Element.ALIGN_RIGHT));
            } while (c.moveToNext());
        }
            // The cursor and the connection are closed once every row is read; the total below
            // comes from ds instead of from this cursor.
            c.close();
            db.close();
            document.add(table);
            document.add(new Phrase("\n"));
            // The total is computed by ds from the same item, price and range, not summed from the
            // rows above, and is rounded the same way.
            Double TotalItem1 = ds.selectByTotalItem(ItemID,Double.parseDouble(Price),tvFromDate.getText().toString(),tvToDate.getText().toString());
            DecimalFormat df1 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            Double Total= Double.valueOf(df1.format(TotalItem1));

            // Table for Total Amount
            PdfPTable table2 = new PdfPTable(1);
            table2.setWidthPercentage(100);
            table2.addCell(getCell(new Phrase("Total Amount:", fontTOTAL),
                    Element.ALIGN_RIGHT));
            table2.addCell(getCell(new Phrase("₨ " + Total, fontTOTALValue),
                    Element.ALIGN_RIGHT));
            document.add(table2);

            // Closing finishes the file, so the viewer opened next sees a complete PDF.
            document.close();
            previewPdf();
    }

    /**
     * Builds the seller-mode PDF: for each of the seller's items, it starts a page with the title,
     * the seller table and the item name, lists that item's records in the range, and sums them
     * into a per-item total. After the last item, it adds one grand total from ds. If the seller
     * has no items, the file holds only the grand total.
     */
    private void createBySellerPdf() throws FileNotFoundException, DocumentException {

        // Create DBHelper object so we can access all the database related code
        dbHelper = new DBHelper(act);
        db = dbHelper.getReadableDatabase();
        // dbRead keeps the item cursor open for the whole loop, while db is reopened and closed
        // once for each item's record query.
        dbRead = dbHelper.getReadableDatabase();


        // Documents folder in external storage where the PDF is saved
        File docsFolder = new File(Environment.getExternalStorageDirectory() +
                "/Documents");
        // Check if folder is actually created or not if not then we Create that folder
        if (!docsFolder.exists()) {
            docsFolder.mkdir();
            Log.i("BillSummaryActivity", "Created a new directory for PDF");
        }

        String Name = "";
        String Number = "";

        bs = ds.selectByIDSeller(SellerID);
        if(bs.getSellerName()==null){
            Name="None";
            Number="None";
        }else{
            Name = Name + bs.getSellerName();
            Number = Number + bs.getSellerMobile();
        }

        Font font = new Font(FontFactory.getFont(FontPDF, 32));
        font.setStyle(Font.BOLD);
        font.setColor(0x74, 0x25, 0x4d);

        // Style For Label
        Font fontForLABEL = new Font(FontFactory.getFont(FontPDF, 24));
        fontForLABEL.setStyle(Font.NORMAL);
        fontForLABEL.setColor(0, 0, 0); // Set Black Color

        Font fontForVALUE = new Font(FontFactory.getFont(FontPDF, 20));
        fontForVALUE.setStyle(Font.BOLD);
        fontForVALUE.setColor(0, 0, 0); // Set Black Color

        Font fontForHEADER = new Font(FontFactory.getFont(FontPDF, 20));
        fontForHEADER.setStyle(Font.BOLD);
        fontForHEADER.setColor(0xFF, 0xFF, 0xFF);

        Font fontForBODY = new Font(FontFactory.getFont(FontPDF, "Identity-H", true, 18));
        fontForBODY.setStyle(Font.NORMAL);
        fontForBODY.setColor(0, 0, 0);// Set Black color

        Font fontTOTAL = new Font(FontFactory.getFont(FontPDF, 20));
        fontTOTAL.setStyle(Font.BOLD);
        fontTOTAL.setColor(0x74, 0x25, 0x4d);

        Font fontTOTALValue = new Font(FontFactory.getFont(FontPDF, "Identity-H", true, 16));
        fontTOTALValue.setStyle(Font.BOLD);
        fontTOTALValue.setColor(0, 0, 0);

        Font fontGrandTOTAL = new Font(FontFactory.getFont(FontPDF, 24));
        fontGrandTOTAL.setStyle(Font.BOLD);
        fontGrandTOTAL.setColor(0x74, 0x25, 0x4d);

        Font fontGrandTOTALValue = new Font(FontFactory.getFont(FontPDF, "Identity-H", true, 20));
        fontGrandTOTALValue.setStyle(Font.BOLD);
        fontGrandTOTALValue.setColor(0, 0, 0); // Set Black color

        String pdfName = "BillSummaryBySeller.pdf";
        pdfFile = new File(docsFolder.getAbsolutePath(), pdfName);
        OutputStream output = new FileOutputStream(pdfFile);

        Document document = new Document(PageSize.A4);

        PdfWriter.getInstance(document, output);
        document.open();

        // Lists every item of the seller, whatever its dates; an item with no records in range
        // still gets a page with an empty table and a total of 0.
        String query = "Select ItemID,ItemName,Price from MST_Item where SellerID=" + SellerID;
        Cursor cItem = dbRead.rawQuery(query, null);

        if (cItem.moveToFirst()) {
            // One page per item of the seller
            do {
                // Each item starts on a fresh page; for the first item the page is still empty,
                // and iText adds no blank page in that case.
                document.newPage();
                Double TotalItem = 0.0;
                // These locals shadow the fields of the same names, so the spinner's ItemID,
                // ItemName and Price stay unchanged.
                int ItemID = cItem.getInt(cItem.getColumnIndex("ItemID"));
                String ItemName = cItem.getString(cItem.getColumnIndex("ItemName"));
                Double Price = Double.valueOf(cItem.getString(cItem.getColumnIndex("Price")));

                Paragraph p = new Paragraph("Bill Summary", font);
                p.setAlignment(Element.ALIGN_CENTER);
                document.add(p);
                // Generate Header END //
                document.add(new Phrase("\n"));

                // Table for Seller Name and Mobile Number
                PdfPTable table1 = new PdfPTable(2);
                table1.setWidthPercentage(100);
                table1.addCell(getCell(new Phrase("Seller Name:", fontForLABEL),
                        Element.ALIGN_LEFT));
                table1.addCell(getCell(new Phrase("Mobile Number:", fontForLABEL),
                        Element.ALIGN_RIGHT));
                table1.addCell(getCell(new Phrase(Name, fontForVALUE),
                        Element.ALIGN_LEFT));
                table1.addCell(getCell(new Phrase(Number, fontForVALUE),
                        Element.ALIGN_RIGHT));
                document.add(table1);
                document.add(new Phrase("\n\n"));


                Paragraph ph = new Paragraph();
                ph.setPaddingTop(5);
                ph.add(new Phrase("Item Name: ", fontForLABEL));
                ph.add(new Phrase(ItemName, fontForVALUE));
                document.add(ph);

                document.add(new Phrase("\n"));

                PdfPTable table = new PdfPTable(3);
                table.setWidthPercentage(100);
                table.addCell(getCellHeader(new Phrase("Due Date", fontForHEADER)));
                table.addCell(getCellHeader(new Phrase("Quantity", fontForHEADER)));
                table.addCell(getCellHeader(new Phrase("Amount", fontForHEADER)));

                db = dbHelper.getReadableDatabase();
                String query1 = "Select DailyUseID,ItemID,Quantity,CurrentDate from Trn_DailyUse" +
                        " where ItemID=" + ItemID +
                        " and CurrentDate >='" + tvFromDate.getText().toString() + "'"
                        + " and CurrentDate <='" + tvToDate.getText().toString() + "'"
                        + " and Quantity !=0";

                Cursor cItemQty = db.rawQuery(query1, null);

                if (cItemQty.moveToFirst()) {
                    do {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        SimpleDateFormat simpleDateFormatVisible = new SimpleDateFormat("dd/MM/yyyy");
                        Date date1 = null;
                        try {
                            date1 = simpleDateFormat.parse(cItemQty.getString(cItemQty.getColumnIndex("CurrentDate")) + "");
                            table.addCell(getCellBody(new Phrase(simpleDateFormatVisible.format(date1), fontForBODY), Element.ALIGN_LEFT));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Each row is rounded for display, but TotalItem adds the unrounded
                        // products and is rounded once below, so it can differ by a cent from the
                        // sum of the printed amounts.
                        Double amt = cItemQty.getDouble(cItemQty.getColumnIndex("Quantity")) * Price;
                        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                        Double TotalSingleAmount = Double.valueOf(df.format(amt));
                        table.addCell(getCellBody(new Phrase(cItemQty.getDouble(cItemQty.getColumnIndex("Quantity")) + "", fontForBODY), Element.ALIGN_RIGHT));
                        table.addCell(getCellBody(new Phrase("₨ " + TotalSingleAmount, fontForBODY), Element.ALIGN_RIGHT));
                        TotalItem += cItemQty.getDouble(cItemQty.getColumnIndex("Quantity")) * Price;

                    } while (cItemQty.moveToNext());
                }
                cItemQty.close();
                db.close();
                document.add(table);
                document.add(new Phrase("\n"));


                // Table for Total Amount
                PdfPTable table2 = new PdfPTable(1);
                table2.setWidthPercentage(100);
                DecimalFormat df1 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                // Uses the same "#.##" rounding with a US separator as the row amounts.
                Double RealTotalItem = Double.valueOf(df1.format(TotalItem));
                table2.addCell(getCell(new Phrase("Total Amount:", fontTOTAL),
                        Element.ALIGN_RIGHT));
                table2.addCell(getCell(new Phrase("₨ " + RealTotalItem, fontTOTALValue),
                        Element.ALIGN_RIGHT));
                document.add(table2);
            } while (cItem.moveToNext());
        }
        // The item cursor stays open until every item page is written, because each loop pass
        // reads its next row.
        cItem.close();
        document.add(new Phrase("\n"));

        PdfPTable table3 = new PdfPTable(1);
        table3.setWidthPercentage(100);
        table3.addCell(getCell(new Phrase("Grand Total Amount:", fontGrandTOTAL),
                Element.ALIGN_RIGHT));
        // The grand total comes from ds for the whole seller and range, and is printed as
        // returned, without the "#.##" step.
        table3.addCell(getCell(new Phrase("₨ " + ds.selectByTotalSeller(SellerID,tvFromDate.getText().toString(),tvToDate.getText().toString()), fontGrandTOTALValue),
                Element.ALIGN_RIGHT));
        document.add(table3);
        document.close();
        previewPdf();
    }

    // Automatically PDF open
    private void previewPdf() {
        // Opens the file just written in whatever app handles PDFs.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is started from the application context, not from this activity, and such a
        // start requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FileProvider turns the file into a content URI; the authority string must match a
        // provider declared for this package.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", pdfFile);
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the viewer open the content URI without storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Finds the views used across the screen; TotalBill and the two buttons are found separately
     * in onCreate.
     */
    void init() {
        spItem = findViewById(R.id.summary_sp_item);
        tvFromDate = findViewById(R.id.summary_tv_from_date);
        tvToDate = findViewById(R.id.summary_tv_to_date);
        tvFromDateVisible = findViewById(R.id.summary_tv_from_date_visible);
        tvToDateVisible = findViewById(R.id.summary_tv_to_date_visible);
        lstSummary = findViewById(R.id.summary_lst_item);
        tvSellerMobile = findViewById(R.id.summary_tv_seller_mobile);
        tvSellerName = findViewById(R.id.summary_tv_seller_name);
        tvSellerTitle = findViewById(R.id.bill_summary_tv_seller);
        tvMobileTitle = findViewById(R.id.bill_summary_tv_mobile);
        rbSeller = findViewById(R.id.summary_rb_seller);
        rbItem = findViewById(R.id.summary_rb_item);
        tvTitle = findViewById(R.id.summary_tv_item);
    }

    /**
     * The dialog opens on today's date, not on the date shown. The picker's month is 0-based like
     * Calendar's, so it is passed straight to set().
     */
    private void setFromDateField() {
        Calendar calendar = Calendar.getInstance();
        dpFromDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                tvFromDate.setText(sdf.format(newDate.getTime()));
                tvFromDateVisible.setText(sdfVisible.format(newDate.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Mirrors setFromDateField for the end of the range and writes both end-date views.
     */
    private void setToDateField() {
        Calendar calendar = Calendar.getInstance();
        dpToDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                tvToDate.setText(sdf.format(newDate.getTime()));
                tvToDateVisible.setText(sdfVisible.format(newDate.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Checks the date range, then fills the list and the total for the current mode and shows the
     * seller's name and mobile. A parse error is thrown to the caller, and every caller prints it.
     * The seller lookup runs in both modes: in item mode it uses the item's seller, and in seller
     * mode the chosen seller.
     */
    private void generateBill() throws ParseException {
        Date d1 = null;
        Date d2 = null;
        int Error = 0;
        if (tvFromDate.getText().length() > 0) {
            d1 = sdf.parse(tvFromDate.getText().toString());
        } else {
            Error = 1;
            Toast.makeText(getApplicationContext(),"Please Select From Date",Toast.LENGTH_LONG).show();
        }
        if (tvToDate.getText().length() > 0) {
            d2 = sdf.parse(tvToDate.getText().toString());
        } else {
            Error = 1;
            Toast.makeText(getApplicationContext(),"Please Select To Date",Toast.LENGTH_LONG).show();
        }
        // A start after the end blocks the bill; equal dates are allowed and give a one-day bill.
        if (d1.compareTo(d2) > 0){
            Error = 1;
            Toast.makeText(getApplicationContext(),"Please Select Valid Date",Toast.LENGTH_LONG).show();
        }

        if (Error == 0){
            tvSellerTitle.setVisibility(View.VISIBLE);
            tvMobileTitle.setVisibility(View.VISIBLE);
            TotalBill.setVisibility(View.VISIBLE);

            if(mode.equalsIgnoreCase("Item")){
                // The rows are computed from the item ID and the parsed price, and the total is
                // then computed separately from the same arguments.
                arraySummaryList = ds.selectAllDailyItem(ItemID,Double.parseDouble(Price),tvFromDate.getText().toString(),tvToDate.getText().toString());
                lstSummary.setAdapter(new AdapterDailyItemList(act,arraySummaryList,mode));
                Double TotalItem = ds.selectByTotalItem(ItemID,Double.parseDouble(Price),tvFromDate.getText().toString(),tvToDate.getText().toString());
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                // Rounds to at most two decimals; for example, 12.5 prints as "Total Bill : 12.5",
                // and 12.0 as "Total Bill : 12.0".
                TotalItem = Double.valueOf(df.format(TotalItem));
                TotalBill.setText("Total Bill : "+TotalItem);
            }
            if(mode.equalsIgnoreCase("Seller")){
                // Seller rows and total need no price argument, because ds is given only the
                // seller ID and the range.
                arraySummaryList = ds.selectAllDailySeller(SellerID,tvFromDate.getText().toString(),tvToDate.getText().toString());
                lstSummary.setAdapter(new AdapterDailyItemList(act,arraySummaryList,mode));
                Double TotalItem = ds.selectByTotalSeller(SellerID,tvFromDate.getText().toString(),tvToDate.getText().toString());
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                TotalItem = Double.valueOf(df.format(TotalItem));
                TotalBill.setText("Total Bill : "+TotalItem);
            }
            tvSellerName.setVisibility(View.VISIBLE);
            tvSellerMobile.setVisibility(View.VISIBLE);
            // SellerID is set in both modes, so this lookup works for either one; a null name
            // shows "None" in both fields.
            bs = ds.selectByIDSeller(SellerID);
            if(bs.getSellerName()==null){
                tvSellerName.setText("None");
                tvSellerMobile.setText("None");
            }else{
                tvSellerName.setText(bs.getSellerName());
                tvSellerMobile.setText(bs.getSellerMobile());
            }
        }
    }
}

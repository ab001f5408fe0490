/*
 * Shows the tasks from DB_TaskList in a ListView and hands creating and editing to
 * Activity_TaskList_Area through four extras: strID, strText, strTitle and strStatus. The floating
 * button sends "Insert" with empty strings. Tapping a row sends "Update" with the id, detail and
 * title read from that row's views. A long-press stores the row id in deleteTaskListID before the
 * context menu offers Delete, which is confirmed in a dialog. The list is queried again in
 * onResume, so changes made in the editor show when the user returns.
 */
package com.evbevia.Design;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.evbevia.Adapter.Adapter_TaskList;
import com.evbevia.Bean.Bean_TaskList;
import com.evbevia.DBHelper.DB_TaskList;
import com.evbevia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class Activity_TaskList extends AppCompatActivity {

    ArrayList<Bean_TaskList> arrayList;
    ListView lstview;
    DB_TaskList dbTaskList;
    FloatingActionButton btnTaskList;
    /**
     * Set in init and used inside the dialog listener, where "this" would refer to the listener
     * rather than the activity.
     */
    Activity act;
    /**
     * Written by the long-press listener and read when the delete is confirmed, so it always holds
     * the most recently long-pressed row.
     */
    String deleteTaskListID;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity. The break then falls through to the superclass call.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * strStatus is "Insert" or "Update" and tells the editor which one to perform. The other three
     * hold the tapped row's values.
     */
    String strID, strText, strTitle, strStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        setTitle("Task List");
        init();
        dbTaskList = new DB_TaskList(this);
        // The first load. onResume also runs right after onCreate and reloads, so on first start
        // the list is queried twice.
        arrayList = dbTaskList.selectTaskList();
        lstview.setAdapter(new Adapter_TaskList(this,arrayList));
        registerForContextMenu(lstview);
        btnTaskList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Activity_TaskList.this, Activity_TaskList_Area.class);
                strStatus = "Insert";
                // Empty strings for the id, text and title mark a new task, together with the
                // "Insert" status.
                in.putExtra("strID", "");
                in.putExtra("strText", "");
                in.putExtra("strTitle", "");
                in.putExtra("strStatus", strStatus);
                startActivity(in);
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        lstview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Activity_TaskList.this, Activity_TaskList_Area.class);
                // The values come from the row's TextViews, so the editor receives what the
                // adapter displayed.
                strID = ((TextView) view.findViewById(R.id.task_list_id)).getText().toString();
                strText = ((TextView) view.findViewById(R.id.task_list_detail)).getText().toString();
                strTitle = ((TextView) view.findViewById(R.id.tasklist_tv_name)).getText().toString();
                strStatus = "Update";
                intent.putExtra("strID", strID);
                intent.putExtra("strText", strText);
                intent.putExtra("strTitle", strTitle);
                intent.putExtra("strStatus", strStatus);
                startActivity(intent);
            }
        });

        lstview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                deleteTaskListID = ((TextView)view.findViewById(R.id.task_list_id)).getText().toString();

                // Returning false lets the long-press go on to open the context menu registered
                // for the list.
                return false;
            }
        });
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);

        menu.add("Delete");
    }

    public boolean onContextItemSelected(MenuItem item) {
        // The menu holds only "Delete", and the item is matched by its title.
        if (item.getTitle().toString().equalsIgnoreCase("Delete")) {

            AlertDialog.Builder alert = new AlertDialog.Builder(
                    new ContextThemeWrapper(Activity_TaskList.this, android.R.style.Theme_Holo_Light_Dialog));
            alert.setIcon(android.R.drawable.ic_delete).setTitle("Confirm")
                    .setMessage("Are you sure want to delete?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // After the delete, a new DB_TaskList is created from act and the list
                            // is queried again and rebound with a new adapter.
                            dbTaskList.delete_TaskList(deleteTaskListID);
                            dbTaskList = new DB_TaskList(act);
                            arrayList = dbTaskList.selectTaskList();
                            lstview.setAdapter(new Adapter_TaskList(act, arrayList));
                            Toast.makeText(getApplicationContext(), "Item Deleted Sucessfully", Toast.LENGTH_LONG).show();

                        }
                    })
                    .setNegativeButton("No", null).show();


        }
        return super.onOptionsItemSelected(item);
    }

    public void init() {
        act = this;
        lstview = findViewById(R.id.task_list_tv);
        dbTaskList = new DB_TaskList(this);
        btnTaskList = findViewById(R.id.task_list_btn);

    }

    /**
     * Reloading here makes inserts and updates done in Activity_TaskList_Area appear once that
     * screen closes and this one resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dbTaskList = new DB_TaskList(this);
        arrayList = dbTaskList.selectTaskList();
        lstview.setAdapter(new Adapter_TaskList(this,arrayList));
    }

}

/*
 * Screen for writing a new task list entry or editing an existing one, each made of a title and
 * body text. On create it reads four string extras from the launching intent. When the status
 * extra equals "Update" (case ignored), it fills both fields and relabels the save button. Save
 * checks both fields, then either updates the row named by the ID extra or inserts a new one
 * through DB_TaskList, and closes the screen.
 */
package com.evbevia.Design;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evbevia.Bean.Bean_TaskList;
import com.evbevia.DBHelper.DB_TaskList;
import com.evbevia.R;

public class Activity_TaskList_Area extends AppCompatActivity {

    EditText etTitle,etTextArea;
    Button btnSave,btnClear;
    String ID,Status,Title,Text;
    DB_TaskList dbTaskList;
    Bean_TaskList beanTaskList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__task_list__area);

        // Callers must supply strStatus, since it is compared below; strID matters only in update
        // mode, where it must parse as an int.
        ID = getIntent().getStringExtra("strID");
        Status = getIntent().getStringExtra("strStatus");
        Title = getIntent().getStringExtra("strTitle");
        Text = getIntent().getStringExtra("strText");

        // Must run before the update prefill, because it binds the views that prefill writes to.
        init();

        if (Status.equalsIgnoreCase("Update")){
            etTextArea.setText(Text);
            etTitle.setText(Title);
            btnSave.setText("Update");
        }

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Closes the screen without saving; the fields are not emptied.
               finish();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts empty fields; both are checked so both errors show at once, and saving
                // happens only when the count is zero.
                int count = 0;
                beanTaskList = new Bean_TaskList();

                if (etTextArea.getText().length() > 0){
                    beanTaskList.setText(etTextArea.getText().toString());
                }else {
                    etTextArea.setError("Enter Text");
                    count++;
                }
                if (etTitle.getText().length() > 0){
                    beanTaskList.setTitle(etTitle.getText().toString());
                }else {
                    etTitle.setError("Enter Title");
                    count++;
                }

                if (count == 0){
                    if (Status.equalsIgnoreCase("Update")){
                        // For example, strID "7" becomes id 7 for the row to update; a non-numeric
                        // value throws NumberFormatException.
                        beanTaskList.setId(Integer.parseInt(ID));
                        dbTaskList.updateTaskList(beanTaskList);
                        finish();
                    }else {
                        dbTaskList.insertDetail(beanTaskList);
                        Toast.makeText(Activity_TaskList_Area.this,"Record Inserted Sucessfully",Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }
        });
    }
    public void init() {
        etTitle = findViewById(R.id.textarea_title);
        etTextArea = findViewById(R.id.textarea_text);

        btnSave = findViewById(R.id.btn_textarea_save);
        btnClear = findViewById(R.id.btn_textarea_clear);
        dbTaskList = new DB_TaskList(this);
    }
}

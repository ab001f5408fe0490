/*
 * Shows a list of Bean_TaskList entries: getCount reports the list size, and getView fills one row
 * per position with the entry's id, title and text. Rows are inflated from layout_task_list once
 * and then reused. Each row keeps its three TextViews in a ViewHolder stored as the view tag, so
 * later binds skip the findViewById lookups. The adapter holds the caller's list itself, not a
 * copy.
 */
package com.evbevia.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbevia.Bean.Bean_TaskList;
import com.evbevia.R;

import java.util.ArrayList;

public class Adapter_TaskList extends BaseAdapter {

    ArrayList<Bean_TaskList> arrayItem;
    Activity act;

    public Adapter_TaskList(Activity act, ArrayList<Bean_TaskList> arrayItem) {

        this.arrayItem = arrayItem;
        this.act = act;
    }

    @Override
    public int getCount() {
        return arrayItem.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = act.getLayoutInflater();
        ViewHolder viewHolder;
        // A reused row already carries its ViewHolder in the tag, so only a new row needs
        // inflating and lookups.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.layout_task_list, null);

            viewHolder = new ViewHolder();
            viewHolder.txtID = convertView.findViewById(R.id.task_list_id);
            viewHolder.txtTitle = convertView.findViewById(R.id.tasklist_tv_name);
            viewHolder.txtText = convertView.findViewById(R.id.task_list_detail);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Joining with an empty string turns the int id into text. The title below is read through
        // toString, so a null title throws here.
        viewHolder.txtID.setText(""+arrayItem.get(position).getId());
        viewHolder.txtText.setText(""+arrayItem.get(position).getText());
        viewHolder.txtTitle.setText(arrayItem.get(position).getTitle().toString());

        return convertView;
    }
    private class ViewHolder {
        TextView txtID,txtTitle,txtText;
    }


}

/*
 * Supplies Bean_RegularItem entries as spinner or list rows showing each item's id, name, seller
 * id and price. getView inflates sp_layout_item only when no recycled view is passed, keeps its
 * four TextViews in a ViewHolder stored as the view's tag, and refills them from the entry at the
 * given position.
 */
package com.evbevia.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.R;

import java.util.ArrayList;

public class AdapterItemSpinner extends BaseAdapter {
    Activity act;
    ArrayList<Bean_RegularItem> arrayItem;

    /**
     * Caches the row's lookups so reused views skip findViewById.
     */
    private class ViewHolder{
        TextView txtID,txtSellerID,txtName,txtPrice;

    }

    public AdapterItemSpinner(Activity act , ArrayList<Bean_RegularItem> arrayItem) {
        this.act = act;
        this.arrayItem = arrayItem;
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
        ViewHolder viewHolder = null;
        LayoutInflater inflater = act.getLayoutInflater();
        if(convertView == null){
            // Inflated with no parent, leaving attachment to the hosting AdapterView.
            convertView = inflater.inflate(R.layout.sp_layout_item,null);
            viewHolder = new ViewHolder();

            viewHolder.txtID = convertView.findViewById(R.id.sp_item_tv_id);
            viewHolder.txtSellerID = convertView.findViewById(R.id.sp_item_tv_seller_id);
            viewHolder.txtName = convertView.findViewById(R.id.sp_item_tv_name);
            viewHolder.txtPrice = convertView.findViewById(R.id.sp_item_tv_price);
            convertView.setTag(viewHolder);
        }
        else{
            // Relies on every reused view having been made by the branch above, which sets the
            // tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All four fields are rewritten on every call, so no text from a previous item survives
        // reuse.
        viewHolder.txtID.setText(""+arrayItem.get(position).getItemID());
        viewHolder.txtName.setText(""+arrayItem.get(position).getItemName());
        viewHolder.txtSellerID.setText(""+arrayItem.get(position).getSellerID());
        viewHolder.txtPrice.setText(""+arrayItem.get(position).getItemPrice());
        return convertView;
    }
}

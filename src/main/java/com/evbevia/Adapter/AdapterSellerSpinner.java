/*
 * Feeds BeanSellerSpinner entries to a spinner or list, each row showing a seller id and name from
 * the sp_seller layout. getView inflates a row only when no recycled view is given, caches its two
 * TextViews in a ViewHolder tag, and fills them from the entry at the position. getItem returns
 * the bean itself, so a caller can read the selected seller straight from the adapter.
 */
package com.evbevia.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evbevia.Bean.BeanSellerSpinner;
import com.evbevia.R;

import java.util.ArrayList;

public class AdapterSellerSpinner extends BaseAdapter implements Filterable {
    Activity act;
    ArrayList<BeanSellerSpinner> arraySeller;

    private class ViewHolder{
        TextView txtID,txtName;
    }

    /**
     * Keeps the caller's list reference, so getCount follows that list.
     */
    public AdapterSellerSpinner(Activity act,ArrayList<BeanSellerSpinner> arraySeller) {
        this.act = act;
        this.arraySeller = arraySeller;
    }

    @Override
    public int getCount() {
        return arraySeller.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so a spinner's getSelectedItem yields a BeanSellerSpinner the
        // caller can cast.
        return arraySeller.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must use position or getItem rather than the id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = act.getLayoutInflater();
        if(convertView == null){
            // Inflated without a parent; the spinner attaches the row.
            convertView = inflater.inflate(R.layout.sp_seller,null);
            viewHolder = new ViewHolder();
            viewHolder.txtID = convertView.findViewById(R.id.sp_seller_tv_id);
            viewHolder.txtName = convertView.findViewById(R.id.sp_seller_tv_name);
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both views are overwritten each call, so a reused row never shows a previous seller.
        viewHolder.txtID.setText(""+arraySeller.get(position).getSellerID());
        viewHolder.txtName.setText(""+arraySeller.get(position).getSellerName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}

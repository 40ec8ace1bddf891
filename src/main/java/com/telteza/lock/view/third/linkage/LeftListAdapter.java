/*
 * Shows one text row per name. The row for a true flag in selected is drawn on white with the
 * accent text colour, and the others on a transparent background in black. Both arrays are kept by
 * reference, so flags flipped in the caller's array show on the next redraw; the row count comes
 * from names alone.
 */
package com.telteza.lock.view.third.linkage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telteza.lock.R;

/**
 * Section names of the linked lists. The caller owns the selected flags and calls
 * notifyDataSetChanged after changing them; the selected name is highlighted.
 */
public class LeftListAdapter extends BaseAdapter {
    private Context context;
    private String[] names;
    /**
     * Indexed like names and must be at least as long, or getView throws for the last rows.
     */
    private boolean[] selected;

    public LeftListAdapter(Context context, String[] names, boolean[] selected) {
        this.context = context;
        this.names = names;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The left_list_item root must be a TextView, since both a recycled and a freshly inflated
        // view are cast to one.
        TextView nameText = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.left_list_item, parent, false));
        nameText.setText(names[position]);
        boolean isSelected = selected[position];
        nameText.setBackgroundColor(isSelected ? context.getResources().getColor(R.color.white) : Color.TRANSPARENT);
        nameText.setTextColor(context.getResources().getColor(isSelected ? R.color.uniform_btn_bg : R.color.black));
        return nameText;
    }
}

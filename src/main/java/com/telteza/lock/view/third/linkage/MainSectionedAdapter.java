/*
 * Maps one flat position space onto sections, with a header row before each section's commodities,
 * through locate, which every position-based method calls. Nothing is cached, so each call walks
 * the sections again. Header rows are their own view type and disabled, item rows report taps to
 * the listener, and getHeaderView also serves PinnedHeaderListView's pinned copy.
 */
package com.telteza.lock.view.third.linkage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.response.StoreServiceFragmentResponse;
import com.telteza.lock.utils.BaseTypeUtils;
import com.telteza.lock.utils.StringUtils;

import java.util.Locale;

/**
 * Rows of PinnedHeaderListView: for each section a header row with its name, then its
 * commodities. sections and items are index-aligned.
 */
public class MainSectionedAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    private String[] sections;
    private StoreServiceFragmentResponse.Commodity[][] items;
    /**
     * Read at tap time, not at bind time, so a listener set after rows are shown still receives
     * taps; null makes taps do nothing.
     */
    private OnItemClickListener<StoreServiceFragmentResponse.Commodity> listener;

    public MainSectionedAdapter(Context context, String[] sections, StoreServiceFragmentResponse.Commodity[][] items) {
        this.context = context;
        this.sections = sections;
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener<StoreServiceFragmentResponse.Commodity> listener) {
        this.listener = listener;
    }

    /**
     * Item rows only, without the header; items[section] must not be null.
     */
    public int getCountForSection(int section) {
        return items[section].length;
    }

    /**
     * Section of the row at position; a header row belongs to its own section. -1 past the end.
     */
    public int getSectionForPosition(int position) {
        return locate(position)[0];
    }

    public boolean isSectionHeader(int position) {
        return locate(position)[1] < 0;
    }

    /**
     * {section, index in section}; the index is -1 for the section's header row.
     */
    private int[] locate(int position) {
        // Subtracts each section's rows plus its header until the remainder fits. With sizes {2,
        // 3}, position 4 leaves 1 after section 0, which is item 0 of section 1. Position 3 leaves
        // 0, which is section 1's header. Position 7 runs out of sections and gives {-1, -1}.
        for (int section = 0; section < items.length; section++) {
            if (position <= getCountForSection(section)) {
                return new int[]{section, position - 1};
            }
            position -= getCountForSection(section) + 1;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getCount() {
        // One header plus its items per section, so sizes {2, 3} give 7 rows.
        int count = 0;
        for (int section = 0; section < items.length; section++) {
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? sections[at[0]] : items[at[0]][at[1]];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep recycling apart: header views come back only for header rows and item
        // views only for item rows, which the casts in getView and getHeaderView depend on.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers take no clicks or selection.
        return !isSectionHeader(position);
    }

    /**
     * The header row of a section, also drawn pinned at the top by PinnedHeaderListView.
     */
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        TextView header = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.section_header_item, parent, false));
        header.setText(sections[section]);
        return header;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        if (at[1] < 0) {
            return getHeaderView(at[0], convertView, parent);
        }
        // The reused item view is rebound entirely below (texts, image and click listener), so
        // nothing from the previous commodity stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.section_commodity_item, parent, false);
        // Numbers are formatted with Locale.CHINA whatever the device locale; the sales line is
        // the formatted sale count, two spaces, then the good rate from formatPercent.
        StoreServiceFragmentResponse.Commodity commodity = items[at[0]][at[1]];
        ((TextView) view.findViewById(R.id.section_commodity_title)).setText(commodity.getItemTitle());
        ((TextView) view.findViewById(R.id.section_commodity_sale)).setText(String.format(Locale.CHINA,
                StringUtils.getString(R.string.sell_count_format), commodity.getSale())
                + "  " + BaseTypeUtils.formatPercent(commodity.getItemGoodRate(), 0));
        ((TextView) view.findViewById(R.id.section_commodity_price)).setText(String.format(Locale.CHINA,
                StringUtils.getString(R.string.price_format), commodity.getItemMinPrice(), commodity.getItemMaxPrice()));
        // Glide is given the application context, so the load is tied to the app's lifecycle
        // rather than the activity's.
        Glide.with(App.appContext).load(commodity.getPic()).apply(App.requestOptions)
                .into((ImageView) view.findViewById(R.id.section_commodity_pic));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(commodity);
            }
        });
        return view;
    }
}

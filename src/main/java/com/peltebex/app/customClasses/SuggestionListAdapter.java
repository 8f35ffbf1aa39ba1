/*
 * Shows a list of category suggestions, each entry a "/"-separated string, as rows of text in a
 * list view. Each row displays the part read at index 1 of its entry and keeps both id and name in
 * the text view's tag. A tap hands them to the hosting context through the suggetionListView
 * callback.
 */
package com.peltebex.app.customClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltebex.app.R;
import com.peltebex.app.utils.CommonMethods;

import java.util.ArrayList;

public class SuggestionListAdapter extends BaseAdapter {
    ArrayList<String> suggestionList = new ArrayList<String>();
    Context context;
    /**
     * Static, so each new adapter replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater = null;
    suggetionListView mlistener;

    public SuggestionListAdapter(Context context,
                                 ArrayList<String> List) {
        this.suggestionList = List;
        this.context = context;
        // The context must implement suggetionListView, or this cast throws ClassCastException
        // when the adapter is built.
        mlistener = (suggetionListView) context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public interface suggetionListView {
        void ontextClick(String category_id, String category_name);
    }

    public class Holder {
        TextView tv;
    }

    @Override
    public int getCount() {
        return suggestionList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the suggestion string; read entries from suggestionList
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        final View rowView;
        rowView = inflater.inflate(R.layout.suggetionlist_view, null);

        holder.tv = (TextView) rowView.findViewById(R.id.suggetion_text);

        String cat_name = CommonMethods.getInstance().getMeNthParamInString(suggestionList.get(position), "/", 1);
        String cat_id = CommonMethods.getInstance().getMeNthParamInString(suggestionList.get(position), "/", 2);
        // The tag stores the id first, so reading parts 1 and 2 of it in the click handler yields
        // id then name, the reverse of their order in the list entry.
        holder.tv.setTag(cat_id + "/" + cat_name);
        holder.tv.setText(cat_name);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String category_id = CommonMethods.getInstance().getMeNthParamInString(holder.tv.getTag().toString(), "/", 1);
                String category_name = CommonMethods.getInstance().getMeNthParamInString(holder.tv.getTag().toString(), "/", 2);
                mlistener.ontextClick(category_id, category_name);
            }
        });

        return rowView;
    }
}

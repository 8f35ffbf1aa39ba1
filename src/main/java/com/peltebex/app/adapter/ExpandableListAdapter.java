/*
 * Feeds an ExpandableListView with slider-menu categories. Groups come from the header list, and
 * each group's children come from the map entry whose key equals that header's getName(). getChild
 * and getChildrenCount both go through that name lookup, so every header name must be a key in the
 * map. getGroupView styles a header from its own fields and from the expanded state the list
 * passes in. Rows whose is-active value is not "1" are still counted and returned, only with empty
 * text, so positions stay aligned with the data.
 */
package com.peltebex.app.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltebex.app.API.sliderMenuApi.SliderCategoryModel;
import com.peltebex.app.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<SliderCategoryModel> _listDataHeader; // header items
    // child items keyed by header name
    private HashMap<String, List<SliderCategoryModel>> _listDataChild;
    public ExpandableListAdapter()
    {

    }
    private Boolean IsExpandable =false ;
    /**
     * Both lists are held by reference; a null child map leaves _listDataChild unset, and every
     * child lookup below reads that field.
     */
    public ExpandableListAdapter(Context context, List<SliderCategoryModel> listDataHeader,
                                 HashMap<String, List<SliderCategoryModel>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        if(listChildData != null)
            this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The group's header name selects the child list, then childPosititon indexes into it; two
        // headers with the same name get the same children.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getName())
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; with hasStableIds false the list does not rely on them across
        // data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {


        final SliderCategoryModel childText = (SliderCategoryModel) getChild(groupPosition, childPosition);


        // Recycled rows are reused; their text is set or cleared below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the row's root layout params are not taken from the
            // list.
            convertView = infalInflater.inflate(R.layout.list_item, null);

        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        // Text is set only for an active child. A row for an inactive child is cleared.
        // A null is-active value throws here.
        if(childText.getChild_is_active().equalsIgnoreCase("1"))
        {
            txtListChild.setText(childText.getChild_name());

        }
        else
        {
            txtListChild.setText("");
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Inactive children are counted too; they show as blank rows rather than being left out.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getName())
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        final LinearLayout mLabelParent = (LinearLayout) convertView.findViewById(R.id.headerlabel_parent);
        final TextView mLabel = (TextView) convertView.findViewById(R.id.headerlabel);
        final LinearLayout mGroupParent = (LinearLayout) convertView.findViewById(R.id.parent_grouptitle);
        final LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.parent_listGroup);
        final ImageView mGroup_Icon = (ImageView) convertView.findViewById(R.id.group_icon);
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);





        final SliderCategoryModel obj = _listDataHeader.get(groupPosition);
        // Only active headers are styled. For an inactive header the title is cleared, the label
        // and icon are hidden and the collapsed look is restored.
        if(obj.getIs_active().equalsIgnoreCase("1"))
        {  lblListHeader.setText(obj.getName());

            mLabelParent.setVisibility(View.VISIBLE);

            // Only level "1" headers show the extra label, filled from the header's
            // getChild_name(); other levels hide the label container made visible just above.
            if(obj.getLevel().equalsIgnoreCase("1") ){
                mLabel.setText(obj.getChild_name());
            }
            else
            {
                mLabelParent.setVisibility(View.GONE);
            }




            // The icon shows only for parent headers and starts as the plus sign; the
            // expanded-state block below may swap it.
            if (!obj.getIsParent())
            {
                mGroup_Icon.setVisibility(View.GONE);
            } else{
                mGroup_Icon.setVisibility(View.VISIBLE);
                mGroup_Icon.setBackground(_context.getResources().getDrawable(R.drawable.ic_plus));

            }



            if(obj != null)
            {
                if(isExpanded){
                    // The minus icon and highlighted style need a non-empty list from the header's
                    // own getListChild(), not the map used for counting. With an empty or null
                    // one, the plus icon from above stays and the text style is left as the view
                    // already had it.
                    if(obj.getListChild() != null && obj.getListChild().size() > 0)
                    {
                        mGroup_Icon.setBackground(_context.getResources().getDrawable(R.drawable.ic_minus));
                        lblListHeader.setTypeface(null, Typeface.BOLD);
                        lblListHeader.setTextColor(_context.getResources().getColor(R.color.white));
                        mGroupParent.setBackgroundColor(_context.getResources().getColor(R.color.colorPrimary));
                    }

                }else{
                    // Collapsed headers get the plus icon and the default look; on non-parent
                    // headers the icon is set but stays GONE.
                    mGroup_Icon.setBackground(_context.getResources().getDrawable(R.drawable.ic_plus));

                    lblListHeader.setTypeface(null, Typeface.NORMAL);
                    lblListHeader.setTextColor(_context.getResources().getColor(R.color.app_textcolor));
                    mGroupParent.setBackgroundColor(_context.getResources().getColor(R.color.white));
                }}


        }
        else
        {
            // Every style an active header may set is reset here, because a recycled view may come
            // from an expanded active header.
            lblListHeader.setText("");
            mLabelParent.setVisibility(View.GONE);
            mGroup_Icon.setVisibility(View.GONE);
            lblListHeader.setTypeface(null, Typeface.NORMAL);
            lblListHeader.setTextColor(_context.getResources().getColor(R.color.app_textcolor));
            mGroupParent.setBackgroundColor(_context.getResources().getColor(R.color.white));
        }



        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All children report as selectable, including blank inactive rows.
        return true;
    }
}

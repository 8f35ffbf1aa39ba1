/*
 * Holds one category node as plain strings: id, parent id, name, active flag, position and level.
 * It also has a second group of the same six fields prefixed child_, an optional list of child
 * nodes, and Boolean flags for expandability and parent role. Two static fields, a header list and
 * a map from string keys to node lists, are shared by every instance; nothing in this class fills
 * them. Values are stored exactly as given, with no parsing or checks.
 */
package com.peltebex.app.API.sliderMenuApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SliderCategoryModel {

    private String category_id,parent_id,name,is_active,position,level;
    /**
     * Static, so every instance and every caller share one list; nothing here assigns it, so it
     * stays null until outside code sets it.
     */
    public  static List<SliderCategoryModel> listDataHeader;
    private List<SliderCategoryModel> listChild;

    /**
     * A separate group of six strings with their own getters and setters; setting them leaves the
     * unprefixed fields above unchanged.
     */
    private  String child_category_id,child_parent_id,child_name,child_is_active,child_position,child_level;

    /**
     * Boxed Boolean values are null until set, so unboxing either into a boolean before its setter
     * has run throws NullPointerException.
     */
    private Boolean IsExPandable,IsParent;

    /**
     * Static and shared like listDataHeader; it starts null and is not created anywhere in this
     * class.
     */
    public static HashMap<String,List<SliderCategoryModel>> listHashMap=null;


    /**
     * Returns the held list itself, not a copy, so changes made through it show in this model; it
     * stays null until setListChild receives a non-null list.
     */
    public List<SliderCategoryModel> getListChild() {
        return listChild;
    }

    /**
     * Replaces any previous child list with a new list holding the given elements, so later
     * changes to the argument list do not show here. A null list leaves the current one as it is.
     */
    public void setListChild(List<SliderCategoryModel> listChild) {
        if(listChild!=null){
            this.listChild=new ArrayList<>();
            this.listChild.addAll(listChild);
        }
    }

    public Boolean getIsExPandable() {
        return IsExPandable;
    }

    public void setIsExPandable(Boolean isExPandable) {
        IsExPandable = isExPandable;
    }

    public Boolean getIsParent() {
        return IsParent;
    }

    public void setIsParent(Boolean isParent) {
        IsParent = isParent;
    }

    public String getChild_category_id() {
        return child_category_id;
    }

    public void setChild_category_id(String child_category_id) {
        this.child_category_id = child_category_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getChild_is_active() {
        return child_is_active;
    }

    public void setChild_is_active(String child_is_active) {
        this.child_is_active = child_is_active;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getChild_level() {
        return child_level;
    }

    public void setChild_level(String child_level) {
        this.child_level = child_level;
    }

    public String getChild_parent_id() {
        return child_parent_id;
    }

    public void setChild_parent_id(String child_parent_id) {
        this.child_parent_id = child_parent_id;
    }

    public String getChild_position() {
        return child_position;
    }

    public void setChild_position(String child_position) {
        this.child_position = child_position;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}

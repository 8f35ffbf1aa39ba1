/*
 * Holds one banner's image name and url, whether it links somewhere, and the link's type and
 * value, and lets it travel inside a Parcel between Android components. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order, and CREATOR calls that
 * constructor to rebuild each object.
 */
package com.peltebex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerModel implements Parcelable {

    private String bannerimagename;
    private String bannerimageurl;
    private boolean haslink;
    private String linktype;
    private String linkval;

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }

    public boolean isHaslink() {
        return haslink;
    }

    public void setHaslink(boolean haslink) {
        this.haslink = haslink;
    }

    public String getLinkval() {
        return linkval;
    }

    public void setLinkval(String linkval) {
        this.linkval = linkval;
    }

    /**
     * Sets all five fields at once; there is no no-argument constructor, so CREATOR relies on the
     * Parcel one.
     */
    public BannerModel(String name, String url, boolean haslink, String linktype, String linkval) {
        this.bannerimagename = name;
        this.bannerimageurl = url;
        this.haslink = haslink;
        this.linktype = linktype;
        this.linkval = linkval;
    }

    /**
     * Reads the name, url, haslink, linktype and linkval in the order they were written.
     */
    public BannerModel(Parcel in) {
        this.bannerimagename = in.readString();
        this.bannerimageurl = in.readString();
        this.haslink = in.readByte() != 0;
        this.linktype = in.readString();
        this.linkval = in.readString();
    }

    public String getBannerimagename() {
        return bannerimagename;
    }

    public void setBannerimagename(String bannerimagename) {
        this.bannerimagename = bannerimagename;
    }

    public String getBannerimageurl() {
        return bannerimageurl;
    }

    public void setBannerimageurl(String bannerimageurl) {
        this.bannerimageurl = bannerimageurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; adding or reordering a
     * field on one side only shifts every later read. haslink goes out as a byte, 1 for true and 0
     * for false, since the reader treats any nonzero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerimagename);
        dest.writeString(bannerimageurl);
        dest.writeByte((byte) (haslink ? 1 : 0));
        dest.writeString(linktype);
        dest.writeString(linkval);
    }

    /**
     * Declared with the raw Creator type, so its results are not typed as BannerModel at compile
     * time.
     */
    public static final Creator CREATOR = new Creator() {
        public BannerModel createFromParcel(Parcel p) {
            return new BannerModel(p);   //using parcelable constructor
        }

        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };
}

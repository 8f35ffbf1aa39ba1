/*
 * Carries one order's id, number, detail text, placement and delivery dates, image reference and a
 * delivered flag, and moves it between Android components as a Parcel. writeToParcel sends the six
 * strings and then the int. creator rebuilds an object by filling the empty constructor's fields
 * in that same order, and CREATOR points to the same creator so the framework can find it.
 */
package com.peltebex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrdersDetailModel implements Parcelable{
	private String Id;
	private String OrderNumber;
	private String OrderDetail;
	private String OrderMadeDate;
	private String OrderDeliveryDate;
	private String OrderImage;
	/**
	 * Stored as an int rather than a boolean; this class puts no limit on its values, so callers
	 * decide what counts as delivered.
	 */
	private int IsDelivered;
	
	/**
	 * Leaves every field null or 0; createFromParcel uses it and then assigns the fields directly.
	 */
	public OrdersDetailModel()
	{
		
	}
	
	
	public OrdersDetailModel(String id, String ordernumber, String orderdetail, String ordermadedate, String orderdeliverydate, String orderimage, int isdelivered)
	{
		this.Id=id;
		this.OrderNumber=ordernumber;
		this.OrderDetail=orderdetail;
		this.OrderMadeDate=ordermadedate;
		this.OrderDeliveryDate=orderdeliverydate;
		this.OrderImage=orderimage;
		this.IsDelivered=isdelivered;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here must match createFromParcel line for line; a new field has to be written and
	 * read at the same position, or every value after it is misread.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Id);
		dest.writeString(OrderNumber);
		dest.writeString(OrderDetail);
		dest.writeString(OrderMadeDate);
		dest.writeString(OrderDeliveryDate);
		dest.writeString(OrderImage);
		dest.writeInt(IsDelivered);
	}

	/**
	 * Parcelable lookup expects a field named CREATOR; this one is lowercase, so it is also
	 * exposed below under that name.
	 */
	public static final Creator<OrdersDetailModel> creator = new Creator<OrdersDetailModel>() {

		@Override
		public OrdersDetailModel createFromParcel(Parcel source) {
			OrdersDetailModel parcableorder = new OrdersDetailModel(); 
			parcableorder.Id = source.readString();
			parcableorder.OrderNumber = source.readString();
			parcableorder.OrderDetail = source.readString();
			parcableorder.OrderMadeDate = source.readString();
			parcableorder.OrderDeliveryDate = source.readString();
			parcableorder.OrderImage = source.readString();
			parcableorder.IsDelivered = source.readInt();
		    return parcableorder;
		}

		@Override
		public OrdersDetailModel[] newArray(int size) {
			return new OrdersDetailModel[size];
		}

	};

	/**
	 * Refers to the same Creator instance as creator, so both names produce identical results.
	 */
	public static final Creator<OrdersDetailModel> CREATOR = creator;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public int getIsDelivered() {
		return IsDelivered;
	}

	public void setIsDelivered(int isDelivered) {
		this.IsDelivered = isDelivered;
	}

	public String getOrderDeliveryDate() {
		return OrderDeliveryDate;
	}

	public void setOrderDeliveryDate(String orderDeliveryDate) {
		this.OrderDeliveryDate = orderDeliveryDate;
	}

	public String getOrderDetail() {
		return OrderDetail;
	}

	public void setOrderDetail(String orderDetail) {
		this.OrderDetail = orderDetail;
	}

	public String getOrderImage() {
		return OrderImage;
	}

	public void setOrderImage(String orderImage) {
		this.OrderImage = orderImage;
	}

	public String getOrderMadeDate() {
		return OrderMadeDate;
	}

	public void setOrderMadeDate(String orderMadeDate) {
		this.OrderMadeDate = orderMadeDate;
	}

	public String getOrderNumber() {
		return OrderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.OrderNumber = orderNumber;
	}
}

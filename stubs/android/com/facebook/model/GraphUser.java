// Stand-in for the Facebook Android SDK 3.x GraphUser.
package com.facebook.model;

public interface GraphUser extends GraphObject {
    /**
     * The SDK's GraphUser also has getId, getFirstName and more.
     */
    String getName();
}

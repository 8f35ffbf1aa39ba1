// Stand-in for Google Play services' Google+ Person (the signed-in account's profile).
package com.google.android.gms.plus.model.people;

public interface Person {

    interface Image {
        String getUrl();
    }

    String getDisplayName();

    Image getImage();

    String getId();
}

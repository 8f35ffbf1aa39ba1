// Stand-in for Google Play services' Api descriptor (used only as a token passed to GoogleApiClient.Builder.addApi).
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }

    public Api() {
    }
}

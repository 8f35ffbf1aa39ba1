// Stand-in for Google Play services' OAuth Scope (a named token passed to GoogleApiClient.Builder.addScope).
package com.google.android.gms.common.api;

public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}

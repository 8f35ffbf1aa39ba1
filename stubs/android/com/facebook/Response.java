// Stand-in for the Facebook Android SDK 3.x Graph API Response.
package com.facebook;

import com.facebook.model.GraphObject;

/**
 * Has no getError, unlike the SDK's Response.
 */
public class Response {

    private final GraphObject graphObject;

    Response(GraphObject graphObject) {
        this.graphObject = graphObject;
    }

    public GraphObject getGraphObject() {
        return graphObject;
    }

    @Override
    public String toString() {
        return "{Response: graphObject: " + (graphObject != null ? graphObject.getInnerJSONObject() : null) + "}";
    }
}

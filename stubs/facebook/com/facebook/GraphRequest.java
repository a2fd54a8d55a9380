/** Stand-in for the Facebook SDK (not served here): Graph "me" request answered from the access token, without network. */
package com.facebook;

import android.os.Bundle;
import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() { return parameters; }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    /**
     * Answers at once with the fields asked in "fields" (default id,name): id is the token's user
     * id and name comes from the login setting (see LoginManager).
     */
    public void executeAsync() {
        String fields = parameters == null ? null : parameters.getString("fields");
        if (fields == null || fields.isEmpty()) fields = "id,name";
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String f = field.trim();
                if (f.equals("id")) me.put("id", accessToken.getUserId());
                else if (f.equals("name")) me.put("name", com.facebook.login.LoginManager.standInUserName());
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        callback.onCompleted(me, new GraphResponse(me));
    }
}

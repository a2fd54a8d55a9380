/**
 * Stand-in for the Facebook SDK's login (not served here): a login "returns" at once, as an
 * activity result, with the token configured for the app instead of asking a server.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * The token comes from the app manifest's meta-data com.facebook.sdk.StandInToken, else from the
 * system property facebook.standin.token; with neither the login is cancelled. The user's name
 * for Graph "me" requests comes the same way from com.facebook.sdk.StandInUserName /
 * facebook.standin.name.
 */
public final class LoginManager {

    /** Request code under which login results travel. */
    public static final int LOGIN_REQUEST_CODE = 0xface;

    static final String TOKEN_META_DATA = "com.facebook.sdk.StandInToken";
    static final String TOKEN_PROPERTY = "facebook.standin.token";
    static final String NAME_META_DATA = "com.facebook.sdk.StandInUserName";
    static final String NAME_PROPERTY = "facebook.standin.name";
    private static final String EXTRA_TOKEN = "com.facebook.standin.TOKEN";
    private static final String EXTRA_PERMISSIONS = "com.facebook.standin.PERMISSIONS";

    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile String userName = "";

    private final List<CallbackManager.Impl> registered = new ArrayList<>();
    private volatile AccessToken current;

    private LoginManager() {}

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManager.Impl)) {
            throw new IllegalArgumentException("Unexpected CallbackManager, please use the provided Factory.");
        }
        CallbackManager.Impl impl = (CallbackManager.Impl) callbackManager;
        impl.register(LOGIN_REQUEST_CODE, (resultCode, data) -> deliver(resultCode, data, callback));
        synchronized (registered) {
            if (!registered.contains(impl)) registered.add(impl);
        }
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        if (!(callbackManager instanceof CallbackManager.Impl)) return;
        ((CallbackManager.Impl) callbackManager).unregister(LOGIN_REQUEST_CODE);
        synchronized (registered) {
            registered.remove(callbackManager);
        }
    }

    /** The result comes back through the fragment's onActivityResult, which hands it to the callback manager. */
    @SuppressWarnings("deprecation")
    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        Intent data = loginResult(fragment.requireContext(), permissions);
        fragment.onActivityResult(LOGIN_REQUEST_CODE, data != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }

    /** The result goes to the callback managers that have a login callback registered. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent data = loginResult(activity, permissions);
        List<CallbackManager.Impl> targets;
        synchronized (registered) {
            targets = new ArrayList<>(registered);
        }
        for (CallbackManager.Impl target : targets) {
            target.onActivityResult(LOGIN_REQUEST_CODE, data != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        }
    }

    public void logOut() {
        current = null;
    }

    /** Name answered by Graph "me" requests: the setting read at the last login. */
    public static String standInUserName() {
        return userName;
    }

    private Intent loginResult(Context context, Collection<String> permissions) {
        String token = setting(context, TOKEN_META_DATA, TOKEN_PROPERTY);
        String name = setting(context, NAME_META_DATA, NAME_PROPERTY);
        userName = name == null ? "" : name;
        if (token == null || token.isEmpty()) return null;
        return new Intent()
                .putExtra(EXTRA_TOKEN, token)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    }

    private boolean deliver(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onCancel();
            return true;
        }
        List<String> permissions = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
        AccessToken accessToken = new AccessToken(token, userIdFor(token),
                new HashSet<>(permissions == null ? new ArrayList<>() : permissions));
        current = accessToken;
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }

    /** A numeric user id that stays the same for the same token. */
    private static String userIdFor(String token) {
        return Long.toString(100_000_000_000_000L + (token.hashCode() & 0x7fffffffL));
    }

    private static String setting(Context context, String metaDataKey, String property) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(metaDataKey) != null) {
                return String.valueOf(metaData.get(metaDataKey));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // fall back to the system property
        }
        return System.getProperty(property);
    }
}

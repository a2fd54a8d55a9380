/** Stand-in for Firebase Dynamic Links (not served here): builds links locally and shortens them in memory. */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String SUFFIX_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Short link text to the long link it was made from. */
    private final Map<String, Uri> shortened = new ConcurrentHashMap<>();

    private FirebaseDynamicLinks() {}

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /**
     * Reads the link carried by the intent's data: a short link made here resolves to its long
     * link's "link" parameter, a long link gives its own. Succeeds with null when there is none.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        Uri longLink = shortened.get(data.toString());
        Uri source = longLink != null ? longLink : data;
        String link = source.isHierarchical() ? source.getQueryParameter("link") : null;
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }

    /** The short link is the domain prefix plus a suffix derived from the long link. */
    Task<ShortDynamicLink> shorten(String domainUriPrefix, Uri longLink) {
        if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("No domain URI prefix set for the short link"));
        }
        Uri shortLink = Uri.parse(trimSlash(domainUriPrefix) + "/" + suffix(longLink.toString()));
        shortened.put(shortLink.toString(), longLink);
        return Tasks.forResult(new ShortDynamicLink(shortLink));
    }

    static String trimSlash(String prefix) {
        return prefix.endsWith("/") ? prefix.substring(0, prefix.length() - 1) : prefix;
    }

    private static String suffix(String longLink) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < 17; i++) out.append(SUFFIX_CHARS.charAt((digest[i] & 0xff) % SUFFIX_CHARS.length()));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

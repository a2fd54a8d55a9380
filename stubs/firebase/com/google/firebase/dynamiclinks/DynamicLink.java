/** Stand-in for Firebase Dynamic Links (not served here): a link and its builder. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;

public final class DynamicLink {

    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    /** The long link. */
    public Uri getUri() {
        return uri;
    }

    /** Setters return nothing so that Kotlin can also assign them as properties. */
    public static final class Builder {
        private final FirebaseDynamicLinks owner;
        private Uri link;
        private String domainUriPrefix;
        private Uri longLink;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder(FirebaseDynamicLinks owner) {
            this.owner = owner;
        }

        public Uri getLink() { return link; }
        public void setLink(Uri link) { this.link = link; }

        public String getDomainUriPrefix() { return domainUriPrefix; }
        public void setDomainUriPrefix(String domainUriPrefix) { this.domainUriPrefix = domainUriPrefix; }

        /** A long link to shorten as it is, instead of one built from the other fields. */
        public Uri getLongLink() { return longLink; }
        public void setLongLink(Uri longLink) { this.longLink = longLink; }

        public void setAndroidParameters(AndroidParameters parameters) { androidParameters = parameters; }
        public void setIosParameters(IosParameters parameters) { iosParameters = parameters; }
        public void setSocialMetaTagParameters(SocialMetaTagParameters parameters) { socialMetaTagParameters = parameters; }

        /** domainUriPrefix/?link=...&apn=...&amv=...&ibi=...&isi=...&imv=...&st=...&sd=...&si=... */
        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || link == null) {
                throw new IllegalStateException("A dynamic link needs a link and a domain URI prefix");
            }
            Uri.Builder b = Uri.parse(FirebaseDynamicLinks.trimSlash(domainUriPrefix) + "/").buildUpon();
            b.appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                // A parameters builder made without a package name leaves apn out of this link,
                // whereas the public no-argument AndroidParameters.Builder fills in the calling
                // app's package name.
                put(b, "apn", androidParameters.packageName);
                if (androidParameters.minimumVersion != 0) put(b, "amv", String.valueOf(androidParameters.minimumVersion));
            }
            if (iosParameters != null) {
                put(b, "ibi", iosParameters.bundleId);
                put(b, "isi", iosParameters.appStoreId);
                put(b, "imv", iosParameters.minimumVersion);
            }
            if (socialMetaTagParameters != null) {
                put(b, "st", socialMetaTagParameters.title);
                put(b, "sd", socialMetaTagParameters.description);
                if (socialMetaTagParameters.imageUrl != null) put(b, "si", socialMetaTagParameters.imageUrl.toString());
            }
            return new DynamicLink(b.build());
        }

        /** Shortens longLink when set, else the link built from the other fields; completes at once. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri source;
            try {
                source = longLink != null ? longLink : buildDynamicLink().getUri();
            } catch (IllegalStateException e) {
                return com.google.android.gms.tasks.Tasks.forException(e);
            }
            String prefix = domainUriPrefix;
            if (prefix == null && longLink != null) {
                prefix = longLink.getScheme() + "://" + longLink.getAuthority();
            }
            return owner.shorten(prefix, source);
        }

        private static void put(Uri.Builder b, String key, String value) {
            if (value != null && !value.isEmpty()) b.appendQueryParameter(key, value);
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final int minimumVersion;

        AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private int minimumVersion;

            /** Without a package name the link opens the app that made it. */
            public Builder() { this(null); }
            public Builder(String packageName) { this.packageName = packageName; }

            public int getMinimumVersion() { return minimumVersion; }
            public void setMinimumVersion(int minimumVersion) { this.minimumVersion = minimumVersion; }

            public AndroidParameters build() { return new AndroidParameters(packageName, minimumVersion); }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;
        final String minimumVersion;

        IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(String bundleId) { this.bundleId = bundleId; }

            public String getAppStoreId() { return appStoreId; }
            public void setAppStoreId(String appStoreId) { this.appStoreId = appStoreId; }

            public String getMinimumVersion() { return minimumVersion; }
            public void setMinimumVersion(String minimumVersion) { this.minimumVersion = minimumVersion; }

            public IosParameters build() { return new IosParameters(bundleId, appStoreId, minimumVersion); }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }

            public String getDescription() { return description; }
            public void setDescription(String description) { this.description = description; }

            public Uri getImageUrl() { return imageUrl; }
            public void setImageUrl(Uri imageUrl) { this.imageUrl = imageUrl; }

            public SocialMetaTagParameters build() { return new SocialMetaTagParameters(title, description, imageUrl); }
        }
    }
}

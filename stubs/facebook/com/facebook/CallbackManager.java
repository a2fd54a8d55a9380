/** Stand-in for the Facebook SDK (not served here): routes activity results to registered callbacks. */
package com.facebook;

import android.content.Intent;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface CallbackManager {

    /** Hands a result to the callback registered for requestCode; false when none is. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** Result handler registered under a request code. */
    interface ResultHandler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    final class Impl implements CallbackManager {
        private final Map<Integer, ResultHandler> handlers = new ConcurrentHashMap<>();

        public void register(int requestCode, ResultHandler handler) {
            handlers.put(requestCode, handler);
        }

        public void unregister(int requestCode) {
            handlers.remove(requestCode);
        }

        public boolean isRegistered(int requestCode) {
            return handlers.containsKey(requestCode);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            ResultHandler handler = handlers.get(requestCode);
            return handler != null && handler.onActivityResult(resultCode, data);
        }
    }
}

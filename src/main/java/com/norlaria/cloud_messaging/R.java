package com.norlaria.cloud_messaging;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_norlaria_notification = 2131231300;
    }

    public static final class string {
        private string() {
        }

        public static int default_notification_channel_id = 2131951802;
        public static int default_notification_channel_text = 2131951803;
        public static int notification_default_mensaje = 2131952087;
        public static int notification_default_title = 2131952088;
    }
}

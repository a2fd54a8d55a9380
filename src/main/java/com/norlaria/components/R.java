package com.norlaria.components;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int selector_chip_background = 2131100376;
        public static int selector_chip_text_color = 2131100377;
    }

    public static final class drawable {
        private drawable() {}

        public static int background_chip_outlined = 2131230914;
        public static int ic_download_certified = 2131231216;
    }

    public static final class id {
        private id() {}

        public static int chip_group = 2131362060;
        public static int radio_group = 2131362756;
    }

    public static final class layout {
        private layout() {}

        public static int component_chip_group = 2131558484;
        public static int component_radio_group = 2131558485;
    }

    public static final class style {
        private style() {}

        public static int Chip_TextAppearance = 2132017433;
        public static int RadioGroup_TextAppearance = 2132017527;
    }
}

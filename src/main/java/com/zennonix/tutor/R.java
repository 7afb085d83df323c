package com.zennonix.tutor;

/**
 * Minimal resource stub.
 * Only includes resources used by our Java code.
 */
public final class R {
    private R() {}

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;
        private mipmap() {}
    }

    public static final class drawable {
        public static int splash_logo = 0x7f04000f;
        public static int splash_bg = 0x7f04000d;
        public static int splash_icon12 = 0x7f04000e;
        private drawable() {}
    }

    public static final class color {
        public static int bg = 0x7f020000;
        private color() {}
    }

    public static final class string {
        public static int asset_statements = 0x7f090001;
        private string() {}
    }

    public static final class style {
        public static int SplashTheme = 0x7f0a0001;
        public static int AppTheme = 0x7f0a0000;
        private style() {}
    }
}

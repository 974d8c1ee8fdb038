package com.telvitia.creativelocker.plugin.slider.clover;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int slider_bottom=0x7f020000;
        public static final int slider_left=0x7f020001;
        public static final int slider_right=0x7f020002;
        public static final int slider_top=0x7f020003;
    }
    public static final class id {
        public static final int iv_bottom=0x7f040003;
        public static final int iv_left=0x7f040000;
        public static final int iv_right=0x7f040002;
        public static final int iv_top=0x7f040001;
    }
    public static final class layout {
        public static final int slider_clover=0x7f030000;
    }
}

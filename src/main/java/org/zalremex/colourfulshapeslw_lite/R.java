package org.zalremex.colourfulshapeslw_lite;

public final class R {
    public static final class array {
        public static final int figurafondo_names=0x7f040002;
        public static final int figurafondo_prefix=0x7f040003;
        public static final int fondo_names=0x7f040000;
        public static final int fondo_prefix=0x7f040001;
        public static final int touchparticles_names=0x7f040006;
        public static final int touchparticles_prefix=0x7f040007;
        public static final int vel_bolas_names=0x7f040004;
        public static final int vel_bolas_prefix=0x7f040005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icono=0x7f020000;
    }
    public static final class string {
        public static final int about_category=0x7f050018;
        public static final int about_summary=0x7f05001a;
        public static final int about_title=0x7f050019;
        public static final int app_name=0x7f050000;
        public static final int figurafondo2_summary=0x7f050012;
        public static final int figurafondo2_title=0x7f050013;
        public static final int figurafondo_summary=0x7f05000b;
        public static final int figurafondo_title=0x7f05000c;
        public static final int fondo_bolas_category=0x7f05000a;
        public static final int fondo_category=0x7f050007;
        public static final int fondo_summary=0x7f050008;
        public static final int fondo_title=0x7f050009;
        public static final int getfull_summary=0x7f050005;
        public static final int getfull_title=0x7f050006;
        public static final int lwstudio_category=0x7f050003;
        public static final int menu_settings=0x7f050002;
        public static final int morelw=0x7f050004;
        public static final int rotfondo2_summary=0x7f050014;
        public static final int rotfondo2_title=0x7f050015;
        public static final int rotfondo_summary=0x7f05000f;
        public static final int rotfondo_title=0x7f050010;
        public static final int touchparticles_category=0x7f050011;
        public static final int touchparticles_summary=0x7f050016;
        public static final int touchparticles_title=0x7f050017;
        public static final int vel_bolas_summary=0x7f05000d;
        public static final int vel_bolas_title=0x7f05000e;
        public static final int wallpaper_description=0x7f050001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class xml {
        public static final int wallpaper=0x7f030000;
        public static final int wallpaper_settings=0x7f030001;
    }
}

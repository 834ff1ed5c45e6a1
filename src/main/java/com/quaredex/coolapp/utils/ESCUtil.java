package com.quaredex.coolapp.utils;

/**
 * ESC/POS commands for the receipt printer.
 */
public class ESCUtil {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    /**
     * ESC 2: the printer's default line spacing.
     */
    public static final byte[] LINE_SPACING_DEFAULT = new byte[]{ESC, 0x32};

    /**
     * ESC @: clears the printer's settings; the start of every receipt.
     */
    public static byte[] init_printer() {
        return new byte[]{ESC, 0x40};
    }

    /**
     * ESC a 1
     */
    public static byte[] alignCenter() {
        return new byte[]{ESC, 0x61, 1};
    }

    /**
     * ESC a 0
     */
    public static byte[] alignLeft() {
        return new byte[]{ESC, 0x61, 0};
    }

    /**
     * GS ! n: double width and height when big, else normal size.
     */
    public static byte[] fontSize(boolean big) {
        return new byte[]{GS, 0x21, (byte) (big ? 0x11 : 0x00)};
    }

    /**
     * ESC E n
     */
    public static byte[] bold(boolean on) {
        return new byte[]{ESC, 0x45, (byte) (on ? 1 : 0)};
    }

    /**
     * ESC - n
     */
    public static byte[] underline(boolean on) {
        return new byte[]{ESC, 0x2D, (byte) (on ? 1 : 0)};
    }

    /**
     * ESC d n: prints what is buffered and feeds n lines.
     */
    public static byte[] feedLines(int n) {
        return new byte[]{ESC, 0x64, (byte) n};
    }
}

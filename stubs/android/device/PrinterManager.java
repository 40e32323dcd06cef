/*
 * Stand-in for the Urovo PDA SDK's PrinterManager (the built-in thermal printer): there is no
 * printer here. open() reports ready (0); each page set up and drawn is kept, and printPage()
 * adds it to the pages printed so far, which getPrintedPages() returns.
 */
package android.device;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PrinterManager {

    /** One printed page: its size and what was drawn on it, in order. */
    public static class Page {
        public final int width;
        public final int height;
        public final List<String> texts = new ArrayList<>();
        public final List<Bitmap> bitmaps = new ArrayList<>();

        Page(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final int ERROR_NOT_OPEN = -256;
    private static final List<Page> PRINTED = new ArrayList<>();

    private Page mPage;

    public int open() {
        return 0;
    }

    public int close() {
        mPage = null;
        return 0;
    }

    public int setupPage(int width, int height) {
        mPage = new Page(width, height);
        return 0;
    }

    public int drawTextEx(String data, int x, int y, int width, int height, String fontname, int fontsize,
                          int rotate, int style, int format) {
        return addText(data);
    }

    public int drawText(String data, int x, int y, String fontname, int fontsize, boolean bold, boolean italic,
                        int rotate) {
        return addText(data);
    }

    public int drawBitmap(Bitmap bmp, int xDest, int yDest) {
        if (mPage == null) {
            return ERROR_NOT_OPEN;
        }
        mPage.bitmaps.add(bmp);
        return 0;
    }

    public int printPage(int rotate) {
        if (mPage == null) {
            return ERROR_NOT_OPEN;
        }
        synchronized (PRINTED) {
            PRINTED.add(mPage);
        }
        mPage = null;
        return 0;
    }

    private int addText(String data) {
        if (mPage == null) {
            return ERROR_NOT_OPEN;
        }
        mPage.texts.add(data);
        return 0;
    }

    /** The pages printed by any PrinterManager so far, oldest first. */
    public static List<Page> getPrintedPages() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    public static void clearPrintedPages() {
        synchronized (PRINTED) {
            PRINTED.clear();
        }
    }
}

package com.PeldaTro.Bullet.photoeditor;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared between the screens: the lists ApplicationManager fills at start, the photos and
 * images handed from one screen to the next, and the flags they set for each other.
 */
public class Const {
    /**
     * Filled by ApplicationManager at start. list holds the sticker category names the editor
     * shows.
     */
    public static String[] bglist, list;
    public static int[] mBenzNumlist, mBenzstickerlist, mBenzstNumlist;
    public static List<String> selectedItems;
    /** The collage's photos, in the order they were checked. */
    public static ArrayList<Bitmap> bitmapArray = new ArrayList<>();
    public static Object dr;
    /**
     * old_bitmap is the gallery photo MainActivity hands to the editors.
     */
    public static Bitmap background_view, stickerbmp, bmp_view, old_bitmap;
    public static int ownbackground, frameval, nav, bglock, stickval, sti, onlineimg;
}

package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

/**
 *
 * A simple class for loading a typeface and cache it.
 */
public class TypefaceCache {

    /**
     *  A hashtable for all the typefaces loaded.
     */
    private static final Hashtable<String, Typeface> typefaces = new Hashtable<>();


    /**
     * Gets or loads a Typeface from the assets.
     * @param context The context to be used
     * @param assetPath The path to the asset
     * @return THe typeface at the path.
     */
    public static Typeface getTypeface(Context context, String assetPath) {
       // Locking across both the check and the put stops two threads from loading the same asset
       // twice.
       synchronized (typefaces) {
           if (!typefaces.containsKey(assetPath)) {
               try {
                   Typeface t = Typeface.createFromAsset(context.getAssets(), assetPath);
                   typefaces.put(assetPath, t);
               } catch (Exception e) {
                   Log.e("TypeFaces", "Typeface not loaded.");
                   return null;
               }
           }
           return typefaces.get(assetPath);
       }
    }

}

/*
 * Declares an abstract Fragment type whose subclasses each supply a title string.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.support.v4.app.Fragment;

public abstract class TitledFragment extends Fragment {
    public abstract String getTitle();
}

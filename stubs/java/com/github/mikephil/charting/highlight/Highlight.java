// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting), which no registry serves: the tapped entry's index.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}

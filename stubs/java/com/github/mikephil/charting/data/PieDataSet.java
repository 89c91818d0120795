// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), which no registry serves: the slices and their colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> values;
    private int[] colors = new int[0];

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public List<PieEntry> getValues() {
        return values;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}

/* Stand-in for MPAndroidChart's axis base (see LineChart): keeps the settings the app makes. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * Stores null as given here; MPAndroidChart's falls back to its default axis formatter.
     */
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}

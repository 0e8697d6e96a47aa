/* Stand-in for MPAndroidChart's ValueFormatter (see LineChart): turns an axis value into a label. */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

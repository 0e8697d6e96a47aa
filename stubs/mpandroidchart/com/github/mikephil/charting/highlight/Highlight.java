/* Stand-in for MPAndroidChart's Highlight (see LineChart): names a picked point; the app reads none of it. */
package com.github.mikephil.charting.highlight;

public class Highlight {
}

/*
 * Shows a chart marker for the highlighted entry, reading its x value as epoch milliseconds shown
 * as day and time and its y value as plain text. The marker is placed centred above the touched
 * point.
 */
package cz.lanvobex.vermicompost.ui.view

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

import cz.lanvobex.vermicompost.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomMarkerView(
    context: Context,
    layoutResource: Int,
): MarkerView(context, layoutResource) {

    private val yValue = findViewById<TextView>(R.id.markerValueTextView)
    private val xValue = findViewById<TextView>(R.id.markerTimeTextView)
    /**
     * Uses the device locale and prints day, month, hours and minutes but no year.
     */
    private val sdf = SimpleDateFormat("dd.MM HH:mm", Locale.getDefault())

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            xValue.text = "Čas: ${sdf.format(Date(e.x.toLong()))}"
            yValue.text = "Hodnota: ${e.y}"
        }
        // The texts are set before the base call so that it measures and lays out the marker with
        // the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Example: a marker 200 wide and 80 high gets the offset (-100, -80), which centres it
        // horizontally on the point and puts its bottom edge on it.
        return MPPointF(-(width /2).toFloat(), -height.toFloat())
    }

}

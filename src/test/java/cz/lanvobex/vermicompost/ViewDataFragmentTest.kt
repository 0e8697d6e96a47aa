/*
 * Checks the data screen against readings served by DataServer. Each test registers and logs in
 * one ID, launches straight onto that screen, picks a span in the time-step spinner and loads. The
 * chart's single data set, the last-reading and lid texts, and the queries the server got are then
 * compared with what the rows must give.
 */
package cz.lanvobex.vermicompost

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight
import cz.lanvobex.vermicompost.ui.view.CustomMarkerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ViewDataFragmentTest : AppTest() {
    private val id = "ABCDEFGHIJ"
    /**
     * Row times use this pattern in the JVM's default time zone, the zone the server's now is read
     * in as well.
     */
    private val datetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    private fun ago(minutes: Long) = datetime.format(Date(System.currentTimeMillis() - minutes * 60_000))

    /** A reading row of the stand-in's data file: the lid, temperature, humidity and M1..M6. */
    private fun row(time: String, cover: Int, t: Int, h: Int, m: Int) =
        "$id;$time;$cover;$t;$h;$m;${m + 1};${m + 2};${m + 3};${m + 4};${m + 5}"

    /**
     * The lone id row registers the device, and the stored login makes start() open the data
     * screen.
     */
    private fun dataScreen(vararg rows: String): MainActivity {
        startServer(id, *rows)
        storeLogin(id, true)
        return start()
    }

    private fun MainActivity.select(spinner: Int, item: String) {
        val view = view<Spinner>(spinner)
        // Picks by item text, throwing NoSuchElementException if none matches; idle lets the
        // selection listener run.
        view.setSelection((0 until view.count).first { view.getItemAtPosition(it) == item })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.load(timeStep: String) {
        select(R.id.dataLoadingTimeStepSpinner, timeStep)
        view<Button>(R.id.dataLoadingLoadDataButton).performClick()
    }

    private val MainActivity.chart get() = view<LineChart>(R.id.viewDataLineChart)
    /**
     * single fails unless the chart holds exactly one data set.
     */
    private val MainActivity.shown get() = chart.data.dataSets.single()
    private fun MainActivity.text(view: Int) = view<TextView>(view).text.toString()

    @Test
    fun lastHoursShowSelectedSensorLastReadingAndOpenLid() {
        val older = ago(150)
        val newer = ago(30)
        // Readings 300, 150 and 30 minutes old: the first lies outside the last 3 hours, so 20 and
        // 22 plot, and the newest, with lid 1, sets the time and lid texts.
        val activity = dataScreen(row(ago(300), 0, 10, 40, 30), row(older, 0, 20, 50, 30), row(newer, 1, 22, 55, 40))
        activity.load("Poslední 3 hodiny")
        waitUntil { activity.chart.data != null }
        assertEquals("op=getData&id=$id&time=3", queries.single())
        assertEquals("Teplota [°C]", activity.shown.label)
        assertEquals(listOf(20f, 22f), activity.shown.entries.map { it.y })
        assertEquals("Poslední data: $newer", activity.text(R.id.lastDataTimeTV))
        val lid = activity.view<TextView>(R.id.sensorSelectCoverTextView)
        assertEquals("Viko je otevřené!!", lid.text)
        assertEquals(Color.RED, (lid.background as ColorDrawable).color)
    }

    @Test
    fun spanWithoutReadingsShowsToastAndEmptiesChart() {
        // One reading 120 minutes old: inside the 3-hour span, outside the 1-hour one.
        val activity = dataScreen(row(ago(120), 0, 20, 50, 30))
        activity.load("Poslední 3 hodiny")
        waitUntil { activity.chart.data != null }
        activity.load("Poslední hodina")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Pro daný rozsah nejsou data!!!" }
        assertEquals("op=getData&id=$id&time=1", queries.last())
        assertNull(activity.chart.data)
    }

    @Test
    fun customSpanIsPickedAndFetched() {
        // Fixed times on one day, so the picked span 08:00 to 10:00 keeps only the 08:30 and 09:30
        // readings, 19 and 21.
        val activity = dataScreen(
            row("2026-12-10 07:30:00", 0, 18, 50, 30),
            row("2026-12-10 08:30:00", 0, 19, 50, 30),
            row("2026-12-10 09:30:00", 1, 21, 50, 30),
            row("2026-12-10 10:30:00", 0, 23, 50, 30),
        )
        assertEquals(View.GONE, activity.view<TextView>(R.id.fromDateTextView).visibility)
        activity.select(R.id.dataLoadingTimeStepSpinner, "Vlastní výběr")
        assertEquals(View.VISIBLE, activity.view<TextView>(R.id.fromDateTextView).visibility)
        for ((dateView, timeView, hour) in listOf(Triple(R.id.fromDateTextView, R.id.fromTimeTextView, 8), Triple(R.id.toDateTextView, R.id.toTimeTextView, 10))) {
            activity.view<TextView>(dateView).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 10) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.view<TextView>(timeView).performClick()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, 0) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("10.12 08:00", activity.text(R.id.fromDateTextView) + " " + activity.text(R.id.fromTimeTextView))
        assertEquals("10.12 10:00", activity.text(R.id.toDateTextView) + " " + activity.text(R.id.toTimeTextView))
        activity.view<Button>(R.id.dataLoadingLoadDataButton).performClick()
        waitUntil { activity.chart.data != null }
        // The query arrives URL-encoded; decoding restores the space between date and time.
        val query = URLDecoder.decode(queries.single(), "UTF-8")
        // Seconds are left open, as the pickers set only hours and minutes.
        assertTrue(query, Regex("op=getFromToData&id=$id&from=2026-12-10 08:00:\\d\\d&to=2026-12-10 10:00:\\d\\d").matches(query))
        assertEquals(listOf(19f, 21f), activity.shown.entries.map { it.y })
        assertEquals("Poslední data: 2026-12-10 09:30:00", activity.text(R.id.lastDataTimeTV))
    }

    @Test
    fun sensorChoiceRedrawsLoadedDataWithoutRequest() {
        // The newer reading has lid 0, which gives the closed text on green.
        val activity = dataScreen(row(ago(90), 1, 20, 50, 30), row(ago(45), 0, 21, 55, 35))
        activity.load("Poslední 3 hodiny")
        waitUntil { activity.chart.data != null }
        activity.select(R.id.sensorSelectSensorSpinner, "Vlhkost HDC")
        assertEquals("Vlhkost [%]" to listOf(50f, 55f), activity.shown.label to activity.shown.entries.map { it.y })
        activity.select(R.id.sensorSelectSensorSpinner, "Vlhkost M6")
        // M6 is m + 5: 30 + 5 = 35 and 35 + 5 = 40.
        assertEquals("Vlhkost [%]" to listOf(35f, 40f), activity.shown.label to activity.shown.entries.map { it.y })
        // Changing the sensor redraws from the loaded data; only the first load queried the
        // server.
        assertEquals(1, queries.size)
        val lid = activity.view<TextView>(R.id.sensorSelectCoverTextView)
        assertEquals("Viko je zavřené", lid.text)
        assertEquals(Color.GREEN, (lid.background as ColorDrawable).color)
    }

    @Test
    fun axisAndMarkerShowTimeAndValueOfPickedPoint() {
        // A time whose epoch millis a Float holds exactly, so the chart's x is that very time.
        val time = Date(System.currentTimeMillis() / 16_384_000 * 16_384_000)
        val activity = dataScreen(row(datetime.format(time), 0, 21, 50, 30))
        activity.load("Poslední den")
        waitUntil { activity.chart.data != null }
        val point = activity.shown.entries.single()
        assertEquals(SimpleDateFormat("HH:mm", Locale.getDefault()).format(time), activity.chart.xAxis.valueFormatter.getFormattedValue(point.x))
        val marker = activity.chart.marker as CustomMarkerView
        marker.refreshContent(point, Highlight())
        assertEquals("Čas: " + SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(time), marker.findViewById<TextView>(R.id.markerTimeTextView).text)
        // The value is printed as a float, so 21 reads 21.0.
        assertEquals("Hodnota: 21.0", marker.findViewById<TextView>(R.id.markerValueTextView).text)
    }
}

/*
 * Shows the readings of one vermicompost unit on a line chart and lets the user choose both the
 * time window and the sensor. The Load button calls the view model with either a number of hours
 * or a custom from/to range, which is built from four Calendars that the picker dialogs fill. The
 * view model's vermicompostData LiveData and the sensor spinner both send the current JSONObject
 * to controlDataForChartAndPlot. That method checks the key and the value's shape, then hands off
 * to showDataInChart, which parses the data with Gson, updates the cover label and builds chart
 * entries. Finally plotChart configures and redraws the chart. Every binding access depends on the
 * binding being set between onCreateView and onDestroyView.
 */
package cz.lanvobex.vermicompost.ui.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.Gson

import cz.lanvobex.vermicompost.MainActivity
import cz.lanvobex.vermicompost.R
import cz.lanvobex.vermicompost.data.SensorData
import cz.lanvobex.vermicompost.databinding.FragmentViewDataBinding
import cz.lanvobex.vermicompost.ui.viewmodel.CommunicationViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps only view-related state; the fetched data itself lives in the view model's
 * vermicompostData and is read back from there.
 */
class ViewDataFragment : Fragment() {

    private var _binding: FragmentViewDataBinding? = null
    /**
     * The `!!` throws if binding is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView by casting the host activity, so this fragment only works inside
     * MainActivity; any other host throws ClassCastException there.
     */
    private lateinit var communicationViewModel: CommunicationViewModel

    /**
     * Date and time are picked into separate Calendars. combineDateAndTime takes Y/M/D from the
     * date one and H/M from the time one. All four start at the current moment.
     */
    private val fromDate = Calendar.getInstance()
    private val fromTime = Calendar.getInstance()
    private val toDate = Calendar.getInstance()
    private val toTime = Calendar.getInstance()

    /**
     * Day and month only, with no year, so labels for the same day in different years look
     * identical.
     */
    private val dateFormat = SimpleDateFormat("dd.MM", Locale.getDefault())
    /**
     * 24-hour clock, matching the `true` is24HourView flag passed to both TimePickerDialogs.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentViewDataBinding.inflate(inflater, container, false)

        communicationViewModel = (activity as MainActivity).viewModel
        binding.viewDataVermicompostIdTextView.text = "Vermikompost - ${communicationViewModel.vermicompostID}"

        //-------------------------------
        // Výchozí zobrazení dat
        //-------------------------------
        fromToDateTimeVisible(false)
        // All four Calendars start at the current moment, so both the "from" and "to" labels first
        // show now, and the range stays empty until the user picks.
        binding.toTimeTextView.text = timeFormat.format(toTime.time)
        binding.toDateTextView.text = dateFormat.format(toDate.time)
        binding.fromTimeTextView.text = timeFormat.format(fromTime.time)
        binding.fromDateTextView.text = dateFormat.format(fromDate.time)
       //-------------------------------

        //Časovací spinner
        val timeSteps = resources.getStringArray(R.array.time_steps)
        // The entries of R.array.time_steps must match the literal strings in
        // getHoursFromTimeStepSpinnerString and the "Vlastní výběr" checks exactly, or they map to
        // -1 or never reveal the range fields.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, timeSteps)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.dataLoadingTimeStepSpinner.adapter = adapter

        //Spinner pro výběr senzoru
        val sensors = resources.getStringArray(R.array.sensors)
        // The entries of R.array.sensors must match the labels in getKeyForJsonSensorSpinner; any
        // other label becomes "error" and ends in a toast.
        val sensorAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, sensors)
        sensorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sensorSelectSensorSpinner.adapter = sensorAdapter

        val sensorDataObservable = communicationViewModel.vermicompostData
        // Each new JSON is plotted for whatever sensor is selected at that moment, so one fetch
        // serves every sensor; switching sensors later only re-plots and does not request again.
        sensorDataObservable.observe(viewLifecycleOwner) { jsonObject ->


            val selectedKey = getKeyForJsonSensorSpinner(binding.sensorSelectSensorSpinner.selectedItem.toString())
            controlDataForChartAndPlot(jsonObject, selectedKey)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.dataLoadingLoadDataButton.setOnClickListener {

            val timeSelectedItem = binding.dataLoadingTimeStepSpinner.selectedItem.toString()
            // For the custom entry this yields -1, but that value is only used in the non-custom
            // branch.
            val selectedHours = getHoursFromTimeStepSpinnerString(timeSelectedItem)

            // selectedItem is typed Any, and == here calls equals against the String, which
            // matches because the adapter holds the string array items.
            val isCustom = binding.dataLoadingTimeStepSpinner.selectedItem == "Vlastní výběr"

            if (!isCustom) {
                // Sends the unit ID with the hour count, e.g. "Posledních 12 hodin" sends 12.
                communicationViewModel.getDataFromServer(communicationViewModel.vermicompostID, selectedHours)
            } else {
                // The date part comes from the date Calendar and the clock part from the time
                // Calendar, so a later date pick never resets an earlier time pick, and the
                // reverse.
                val fromDateTime = combineDateAndTime(fromDate, fromTime)
                val toDateTime = combineDateAndTime(toDate, toTime)

                // Example: 8:05 on the chosen day is sent as "… 08:05:00".
                val formattedFromDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(fromDateTime.time)

                val formattedToDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(toDateTime.time)

                // Both strings go out exactly as formatted; the order of from and to is not
                // compared here.
                communicationViewModel.getFromToDataFromServer(communicationViewModel.vermicompostID, formattedFromDate,  formattedToDate)

            }
        }

        // Spinner also reports its initial selection after layout, which re-applies visibility for
        // the first item on top of the hidden state set in onCreateView.
        binding.dataLoadingTimeStepSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long,) {

                val selectedItem = parent?.getItemAtPosition(position).toString()


                if (selectedItem == "Vlastní výběr") {
                    fromToDateTimeVisible(true)
                } else {
                    fromToDateTimeVisible(false)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.fromTimeTextView.setOnClickListener {

            // The dialog opens at the currently stored "from" time. Its callback changes only hour
            // and minute, leaving the date in fromDate untouched.
            TimePickerDialog(context,

                { _, hourOfDay, minute -> fromTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    fromTime.set(Calendar.MINUTE, minute)
                    binding.fromTimeTextView.text = timeFormat.format(fromTime.time)

                },
                fromTime.get(Calendar.HOUR_OF_DAY), fromTime.get(Calendar.MINUTE), true).show()
        }


        binding.fromDateTextView.setOnClickListener {

            // DatePickerDialog uses zero-based months just as Calendar.MONTH does, so month is
            // passed and stored without any offset.
            DatePickerDialog(requireContext(),
                { _, year, month, dayOfMonth ->
                    fromDate.set(Calendar.YEAR, year)
                    fromDate.set(Calendar.MONTH, month)
                    fromDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    binding.fromDateTextView.text = dateFormat.format(fromDate.time)

                },
                fromDate.get(Calendar.YEAR), fromDate.get(Calendar.MONTH), fromDate.get(Calendar.DAY_OF_MONTH)).show()

        }

        // Same pattern as the "from" time, but it writes only toTime and its label.
        binding.toTimeTextView.setOnClickListener {
            // Show TimePicker dialog to select "To" time
            TimePickerDialog(context,
                { _, hourOfDay, minute ->
                    toTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    toTime.set(Calendar.MINUTE, minute)
                    binding.toTimeTextView.text = timeFormat.format(toTime.time)
                }, toTime.get(Calendar.HOUR_OF_DAY), toTime.get(Calendar.MINUTE), true).show()
        }

        // Same pattern as the "from" date, but it writes only toDate and its label.
        binding.toDateTextView.setOnClickListener {
            // Show DatePicker dialog to select "To" date
            DatePickerDialog(requireContext(),
                { _, year, month, dayOfMonth ->
                    toDate.set(Calendar.YEAR, year)
                    toDate.set(Calendar.MONTH, month)
                    toDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    binding.toDateTextView.text = dateFormat.format(toDate.time)
                }, toDate.get(Calendar.YEAR), toDate.get(Calendar.MONTH), toDate.get(Calendar.DAY_OF_MONTH)).show()
        }

        binding.sensorSelectSensorSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{

            // Re-plots the last received JSON for the newly chosen sensor. Before the first
            // response the LiveData value is null, so nothing happens.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long,) {
                val selectedItem = parent?.getItemAtPosition(position).toString()
                val sensorToShow = getKeyForJsonSensorSpinner(selectedItem)
                communicationViewModel.vermicompostData.value?.let { controlDataForChartAndPlot(it, sensorToShow) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    /**
     * Shows or hides all six range views together, so the labels and the pickers never appear on
     * their own.
     */
    private fun fromToDateTimeVisible(visible: Boolean){
        if (visible) {
            binding.fromTimeDateTextView.visibility = View.VISIBLE
            binding.fromDateTextView.visibility = View.VISIBLE
            binding.fromTimeTextView.visibility = View.VISIBLE
            binding.toTimeDateTextView.visibility = View.VISIBLE
            binding.toDateTextView.visibility = View.VISIBLE
            binding.toTimeTextView.visibility = View.VISIBLE
        } else {
            binding.fromTimeDateTextView.visibility = View.GONE
            binding.fromDateTextView.visibility = View.GONE
            binding.fromTimeTextView.visibility = View.GONE
            binding.toTimeDateTextView.visibility = View.GONE
            binding.toDateTextView.visibility = View.GONE
            binding.toTimeTextView.visibility = View.GONE
        }
    }


    /**
     * Maps a time-step label to hours, e.g. "Poslední den" gives 24. Any unlisted label, including
     * "Vlastní výběr", gives -1.
     */
    private fun getHoursFromTimeStepSpinnerString(which: String): Int{

        return when(which){
            "Poslední 3 hodiny" -> 3
            "Poslední hodina" -> 1
            "Posledních 6 hodin" -> 6
            "Posledních 12 hodin" -> 12
            "Poslední den" -> 24
            else -> -1
        }

    }

    /**
     * Translates a spinner label into the JSON key showDataInChart switches on; an unknown label
     * gives "error".
     */
    private fun getKeyForJsonSensorSpinner(selectedSensor: String): String{

        return when (selectedSensor){
            "Teplota HDC" -> "hdc_t"
            "Vlhkost M1" -> "m1"
            "Vlhkost M2" -> "m2"
            "Vlhkost M3" -> "m3"
            "Vlhkost M4" -> "m4"
            "Vlhkost M5" -> "m5"
            "Vlhkost M6" -> "m6"
            "Vlhkost HDC" -> "hdc_v"
            else -> "error"
        }
    }

    /**
     * Chooses between an "empty range" message, a plot, and a "missing sensor" message, based on
     * the key and the type of its value.
     */
    private fun controlDataForChartAndPlot(jsonObject: JSONObject, key: String){

        // Both HDC keys are stored under the common "hdc" entry
        var whichkey = key

        // Example: "hdc_v" is looked up as "hdc", but the original "hdc_v" is still passed on so
        // showDataInChart can pick h instead of t.
        if(key == "hdc_t" || key == "hdc_v"){
            whichkey = "hdc"
        }

        // A key absent from the JSON, such as "error", ends in the "sensor neexistuje" toast.
        if (jsonObject.has(whichkey)){

            val value = jsonObject.get(whichkey)

            // An object instead of an array means no data for the range
            if (value is JSONObject){
                    // Clearing before invalidate removes the previous sensor's line, so stale data
                    // is not left on screen.
                    binding.viewDataLineChart.clear()
                    binding.viewDataLineChart.invalidate()
                    Toast.makeText(context, "Pro daný rozsah nejsou data!!!", Toast.LENGTH_SHORT).show()
            } else if (value is JSONArray){
                    // Passes the whole object, not just the array, because showDataInChart also
                    // reads "cover" from it.
                    showDataInChart(jsonObject, key)
            }

        }else{

            Toast.makeText(context,"Chyba - sensor neexistuje", Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Expects key in the form given by getKeyForJsonSensorSpinner: m1 to m6, hdc_t or hdc_v.
     */
    private fun showDataInChart(jsonObject: JSONObject, key: String){

        // Parse the JSON into SensorData object using GSON
        val sensorData = Gson().fromJson(jsonObject.toString(), SensorData::class.java)
        // Check "cover" data
        if (jsonObject.has("cover")) {
            // Update the UI based on the "cover" value
            if (sensorData.cover.first().cover == 1){
                binding.sensorSelectCoverTextView.setBackgroundColor(Color.RED)
                binding.sensorSelectCoverTextView.text = "Viko je otevřené!!"
                binding.sensorSelectCoverTextView.setTextColor(Color.BLACK)
            } else {
                binding.sensorSelectCoverTextView.setBackgroundColor(Color.GREEN)
                binding.sensorSelectCoverTextView.text = "Viko je zavřené"
                binding.sensorSelectCoverTextView.setTextColor(Color.BLACK)
            }
        }


        //Display data in the chart
        when (key) {
            "m1", "m2", "m3", "m4", "m5", "m6" -> {
                // Moisture data
                if (jsonObject.has(key)) {
                    // The outer branch already limits key to m1 to m6, so the else arm here only
                    // exists to make the when exhaustive.
                    val selectedMoisture = when (key) {
                        "m1" -> sensorData.m1
                        "m2" -> sensorData.m2
                        "m3" -> sensorData.m3
                        "m4" -> sensorData.m4
                        "m5" -> sensorData.m5
                        "m6" -> sensorData.m6
                        else -> sensorData.m1
                    }

                    // Prepare chart data
                    val chartData = ArrayList<Entry>()
                    // Each entry gets its x from the datetime string, parsed in the default time
                    // zone to epoch milliseconds; a string that parses to null becomes 0f.
                    selectedMoisture.forEach { sensor ->
                        // Convert datetime to Float (epoch millis)
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val xVal = sdf.parse(sensor.datetime)?.time?.toFloat() ?: 0f
                        // The y value is the reading's m field converted to Float.
                        chartData.add(Entry(xVal, sensor.m.toFloat()))
                    }

                    // Shows the datetime string of the list's last element exactly as received.
                    binding.lastDataTimeTV.text = "Poslední data: ${selectedMoisture.last().datetime}"

                    plotChart(chartData, "Vlhkost [%]")
                }else{
                    Toast.makeText(context,"Nejsou udaje z - $key", Toast.LENGTH_SHORT).show()
                }
            }

            "hdc_t" -> {
                // Temperature data
                if (jsonObject.has("hdc")) {
                    // Prepare chart data
                    val chartData = ArrayList<Entry>()
                    // Same conversion as the moisture branch, with the t field as y.
                    sensorData.hdc.forEach { sensor ->
                        // Convert datetime to Float (epoch millis)
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val xVal = sdf.parse(sensor.datetime)?.time?.toFloat() ?: 0f
                        chartData.add(Entry(xVal, sensor.t.toFloat()))
                    }

                    binding.lastDataTimeTV.text = "Poslední data: ${sensorData.hdc.last().datetime}"
                    plotChart(chartData, "Teplota [°C]")
                }
            }

            "hdc_v" -> {
                // Humidity data
                if (jsonObject.has("hdc")) {
                    // Prepare chart data
                    val chartData = ArrayList<Entry>()
                    // Same list as the temperature branch, but plotting the h field instead of t.
                    sensorData.hdc.forEach { sensor ->
                        // Convert datetime to Float (epoch millis)
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val xVal = sdf.parse(sensor.datetime)?.time?.toFloat() ?: 0f
                        chartData.add(Entry(xVal, sensor.h.toFloat()))
                    }

                    binding.lastDataTimeTV.text = "Poslední data: ${sensorData.hdc.last().datetime}"
                    plotChart(chartData, "Vlhkost [%]")
                }
            }
            else ->{
                // Reached for key "error" or any other key outside the listed ones.
                Toast.makeText(context,"Chyba klíče sensoru", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Restyles the chart on every call and then replaces its data, so each plot shows exactly one
     * data set.
     */
    private fun plotChart(data: ArrayList<Entry>, dataSetLabel: String){



        // Nastavení pozadí grafu
        binding.viewDataLineChart.setBackgroundColor(Color.WHITE) // Bílé pozadí

        // Nastavení popisku grafu
        val description = Description()
        description.text = "" // Chcete-li zobrazit popis, můžete nastavit text sem
        description.textSize = 16f
        description.textColor = Color.BLACK
        description.textAlign = Paint.Align.CENTER

        // Umístění popisu
        description.setPosition(binding.viewDataLineChart.width / 2f, 50f) // Střed horní části grafu
        binding.viewDataLineChart.description = description

        // Nastavení os
        val xAxis = binding.viewDataLineChart.xAxis
        xAxis.setDrawGridLines(true) // Zapnutí mřížky
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawLabels(true)
        // x values are epoch milliseconds, so this formatter turns them into clock times for the
        // axis labels.
        xAxis.valueFormatter = DateValueFormatter()

        val leftYAxis = binding.viewDataLineChart.axisLeft
        leftYAxis.setDrawGridLines(true) // Přidání mřížky
        leftYAxis.setDrawLabels(true) // ZOBRAZENÍ ČÍSEL
        leftYAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

        val rightYAxis = binding.viewDataLineChart.axisRight
        rightYAxis.setDrawLabels(false)
        rightYAxis.setDrawGridLines(false) // Skrytí mřížky na pravé straně




        val dataSet = LineDataSet(data, dataSetLabel)
        dataSet.color = Color.BLUE
        // Transparent value text hides the number next to each point; the marker shows values
        // instead.
        dataSet.valueTextColor = Color.TRANSPARENT


        // Vytvoření LineData objektu
        val lineData = LineData(dataSet)

        // Nastavení dat do grafu
        binding.viewDataLineChart.data = lineData
        // MarkerView pro informace o datech
        val mv = context?.let { CustomMarkerView(it, R.layout.marker_view_data) }
        binding.viewDataLineChart.marker = mv
        // Obnovení grafu pro zobrazení
        binding.viewDataLineChart.invalidate() // refreshne graf


    }

    /**
     * Treats the axis value as epoch milliseconds and prints HH:mm in the default zone. Because
     * the date is dropped, a range spanning several days repeats the same times on the axis.
     */
    class DateValueFormatter : ValueFormatter() {
        private val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        override fun getFormattedValue(value: Float): String {
            return sdf.format(Date(value.toLong()))
        }
    }

    /**
     * combined starts as "now", so its MILLISECOND stays the current one; the request format drops
     * it. SECOND is 0, because the pickers only set hour and minute.
     */
    private fun combineDateAndTime(date: Calendar, time: Calendar): Calendar {
        val combined = Calendar.getInstance()
        combined.set(Calendar.YEAR, date.get(Calendar.YEAR))
        combined.set(Calendar.MONTH, date.get(Calendar.MONTH))
        combined.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH))
        combined.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
        combined.set(Calendar.MINUTE, time.get(Calendar.MINUTE))
        combined.set(Calendar.SECOND, 0)
        return combined
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference here, after which any binding access throws.
        _binding = null
    }



}

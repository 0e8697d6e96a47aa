/*
 * Groups one received data set: a list of Cover values, a list of HdcSensor records and six
 * separate MoistureSensor lists, m1 through m6.
 */
package cz.lanvobex.vermicompost.data

data class SensorData(
    val cover :  List<Cover>,
    val hdc : List<HdcSensor>,
    val m1 : List<MoistureSensor>,
    val m2 : List<MoistureSensor>,
    val m3 : List<MoistureSensor>,
    val m4 : List<MoistureSensor>,
    val m5 : List<MoistureSensor>,
    val m6 : List<MoistureSensor>,
)

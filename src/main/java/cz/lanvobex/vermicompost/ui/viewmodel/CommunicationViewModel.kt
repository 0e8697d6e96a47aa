/*
 * Fetches vermicompost readings and the device registration status from the data server with
 * Volley GET requests, and holds them in LiveData that the UI observes. Each fetch builds a URL
 * from SERVER_ADDRESS with URL-encoded parameters and queues the request on VolleySingleton. Its
 * listener then writes the reply into a LiveData field. Both data fetches write to
 * vermicompostData, so whichever reply arrives last replaces the other.
 */
package cz.lanvobex.vermicompost.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import cz.lanvobex.vermicompost.server_communication.VolleySingleton

import org.json.JSONException
import org.json.JSONObject

import java.net.URLEncoder

// Base address of the vermicompost data server; the system property vermicompost.server replaces it
internal val SERVER_ADDRESS = System.getProperty("vermicompost.server", "https://www.compost-host.example/vermicompost")

class CommunicationViewModel : ViewModel() {
	private val _vermicompostData = MutableLiveData<JSONObject>()
	private val _loginMessage = MutableLiveData<String>()
	
	val vermicompostData: LiveData<JSONObject>
		get() = _vermicompostData
	
	val loginMessage: LiveData<String>
		get() = _loginMessage
	
	// Starts empty and changes only through setVermicompostId; the fetch methods take their id as
	// an argument instead of reading this field.
	private var vermicomposterId = ""
	
	var loginState = false
		private set
	
	fun setVermicompostId(id: String) {
		vermicomposterId = id
	}
	
	val vermicompostID: String
		get() = vermicomposterId
	
	fun setDefaultLoginMessage() {
		// Resets the message so that observers see a value different from both a server message
		// and "Error".
		_loginMessage.value = "Default"
	}
	
	fun changeLoginState(state: Boolean) {
		this.loginState = state
	}
	
	fun getDataFromServer(id: String, time: Int) {
		val jsonObjectRequest = JsonObjectRequest(Request.Method.GET,
			"$SERVER_ADDRESS/?op=getData&id=${URLEncoder.encode(id, "UTF-8")}&time=$time",
			null,
			Response.Listener { response ->
				try {
					_vermicompostData.value = response
				} catch (e: JSONException) {
					e.printStackTrace()
				}
			},
			Response.ErrorListener { error ->
				error.printStackTrace()
			})
		// If getInstance() returns null, the request is never sent and no LiveData changes.
		VolleySingleton.getInstance()?.addToRequestQueue(jsonObjectRequest)
	}
	
	fun getFromToDataFromServer(id: String, from: String, to: String) {
		val jsonObjectRequest = JsonObjectRequest(Request.Method.GET,
			"$SERVER_ADDRESS/?op=getFromToData&id=${URLEncoder.encode(id, "UTF-8")}&from=${URLEncoder.encode(from, "UTF-8")}&to=${URLEncoder.encode(to, "UTF-8")}",
			null,
			Response.Listener { response ->
				try {
					_vermicompostData.value = response
				} catch (e: JSONException) {
					e.printStackTrace()
				}
			},
			Response.ErrorListener { error ->
				error.printStackTrace()
			})
		VolleySingleton.getInstance()?.addToRequestQueue(jsonObjectRequest)
	}
	
	fun getDeviceRegistered(id: String)
	{
		val jsonObjectRequest = JsonObjectRequest(Request.Method.GET,
			"$SERVER_ADDRESS/?op=deviceRegistered&id=${URLEncoder.encode(id, "UTF-8")}",
			null,
			Response.Listener { response ->
				try {
					// getString throws JSONException when the reply has no "message" key, and
					// loginMessage then keeps its earlier value.
					_loginMessage.value = response.getString("message")
				} catch (e: JSONException) {
					e.printStackTrace()
				}
			},
			Response.ErrorListener { error ->
				error.printStackTrace()
				// A network or HTTP failure reaches observers as the string "Error".
				_loginMessage.value = "Error"
			})
		VolleySingleton.getInstance()?.addToRequestQueue(jsonObjectRequest)
	}
}

package cz.lanvobex.vermicompost.server_communication

import android.app.Application

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleySingleton : Application() {

    override fun onCreate() {
        super.onCreate()
        // Inicializacia
        instance = this
    }

    // Fronta se vytvori az pri prvnim pouziti
    private var requestQueue: RequestQueue? = null
        get() {
            // Created lazily because applicationContext is only ready after onCreate; later calls
            // reuse it.
            if (field == null) field = Volley.newRequestQueue(applicationContext)
            return field
        }

    fun <T> addToRequestQueue(request: Request<T>) {
        // Nastavenie TAG pre nastroje na manazovanie comm
        request.tag = TAG
        requestQueue?.add(request)
    }

    companion object {
        private val TAG = VolleySingleton::class.java.simpleName

        private var instance : VolleySingleton? = null

        /**
         * Returns null before onCreate has run; callers must handle that.
         */
        @Synchronized
        fun getInstance(): VolleySingleton? {
            // Zaruci rovnakost v celej app
            return instance
        }
    }
}

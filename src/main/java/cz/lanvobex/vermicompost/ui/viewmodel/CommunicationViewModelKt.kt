@file:JvmName("CommunicationViewModelKt")

package cz.lanvobex.vermicompost.ui.viewmodel

// Base address of the vermicompost data server; the system property vermicompost.server replaces it
internal val SERVER_ADDRESS = System.getProperty("vermicompost.server", "https://www.compost-host.example/vermicompost")

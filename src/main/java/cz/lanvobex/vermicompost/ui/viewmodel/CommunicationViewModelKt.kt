@file:JvmName("CommunicationViewModelKt")

package cz.lanvobex.vermicompost.ui.viewmodel

// Base address of the vermicompost data server
internal const val SERVER_ADDRESS = "https://www.compost-host.example/vermicompost"

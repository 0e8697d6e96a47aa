/*
 * Lets the user enter a device ID, asks the shared CommunicationViewModel whether that ID is
 * registered, and reacts to the answer posted to loginMessage. The view model is taken from the
 * hosting MainActivity, so the fragment and the activity work on one instance. A click with a
 * 10-character ID sends the request and stores the ID. The observer then either records the login,
 * resets the message, saves the ID and state to preferences and moves to the data screen, or shows
 * a toast. The binding exists only between onCreateView and onDestroyView.
 */
package cz.lanvobex.vermicompost.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import cz.lanvobex.vermicompost.MainActivity
import cz.lanvobex.vermicompost.R
import cz.lanvobex.vermicompost.databinding.FragmentLoginBinding
import cz.lanvobex.vermicompost.ui.viewmodel.CommunicationViewModel

import kotlinx.coroutines.launch

class LoginFragment : Fragment() {

    private var _binding: FragmentLoginBinding? = null

    lateinit var communicationViewModel: CommunicationViewModel

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        communicationViewModel = (activity as MainActivity).viewModel


        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // new one is added each time the view is created.
        communicationViewModel.loginMessage.observe(
            viewLifecycleOwner, Observer {
                // Only the strings "True", "False" and "Error" act; any other value, such as the
                // default, is ignored.
                if (it == "True") {
                    communicationViewModel.changeLoginState(true)
                    // Without the reset, LiveData would hand the stale "True" to the next
                    // observer, and the navigation would repeat when this screen is shown again.
                    communicationViewModel.setDefaultLoginMessage()

                    // Saving runs in a coroutine, so the navigation below does not wait for it to
                    // finish.
                    lifecycleScope.launch {
                        (activity as MainActivity).saveUserToPreferencesStore(communicationViewModel.vermicompostID,communicationViewModel.loginState)
                    }
                    findNavController().navigate(R.id.action_loginFragment_to_viewDataFragment)
                } else if (it == "False") {
                    Toast.makeText(
                        context, "ID neregistrováno!", Toast.LENGTH_LONG).show()
                } else if (it == "Error") {
                    Toast.makeText(context, "Chyba spojení se serverem!", Toast.LENGTH_LONG).show()
                }
            }
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefills the field with the ID the view model currently holds.
        binding.loginGetIdEditText.setText(communicationViewModel.vermicompostID)

        binding.loginSignUpButton.setOnClickListener(){
            var loginID : String = binding.loginGetIdEditText.text.toString()
            // Only exactly 10 characters pass. For example, a 9-character ID shows a toast and
            // sends no request.
            if (loginID.length == 10) {
                // The answer comes back through loginMessage and is handled by the observer set up
                // in onCreateView.
                communicationViewModel.getDeviceRegistered(loginID)
                communicationViewModel.setVermicompostId(loginID)
            } else {
                Toast.makeText(
                    context, "ID musí mít 10 znaků! ", Toast.LENGTH_LONG).show()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any use of binding after this point
        // throws.
        _binding = null
    }
}

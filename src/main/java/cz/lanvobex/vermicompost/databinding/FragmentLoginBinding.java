/*
 * Wraps the login screen layout in typed, non-null references: the root constraint layout, an edit
 * field, a button and three text views. Both inflate overloads end in bind, which looks up each
 * child by id and hands the results to the private constructor. An instance therefore exists only
 * when every listed view was found; otherwise bind throws instead of returning.
 */
package cz.lanvobex.vermicompost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lanvobex.vermicompost.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Same object as loginConstraintLayout, because bind passes the one root view into both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loginConstraintLayout;

  @NonNull
  public final EditText loginGetIdEditText;

  @NonNull
  public final Button loginSignUpButton;

  @NonNull
  public final TextView loginSubTitleTextView;

  @NonNull
  public final TextView loginTitleTextView;

  @NonNull
  public final TextView loginVermicomposterIdTextView;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginConstraintLayout, @NonNull EditText loginGetIdEditText,
      @NonNull Button loginSignUpButton, @NonNull TextView loginSubTitleTextView,
      @NonNull TextView loginTitleTextView, @NonNull TextView loginVermicomposterIdTextView) {
    this.rootView = rootView;
    this.loginConstraintLayout = loginConstraintLayout;
    this.loginGetIdEditText = loginGetIdEditText;
    this.loginSignUpButton = loginSignUpButton;
    this.loginSubTitleTextView = loginSubTitleTextView;
    this.loginTitleTextView = loginTitleTextView;
    this.loginVermicomposterIdTextView = loginVermicomposterIdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // a non-null parent only supplies layout parameters, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast, not looked up, and this cast runs before any lookup, so a root of
      // another type fails with ClassCastException before any missing child is reported.
      ConstraintLayout loginConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.loginGetIdEditText;
      // Lookups run in this fixed order, so when several views are missing, the exception names
      // the first one in this sequence.
      EditText loginGetIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginGetIdEditText == null) {
        break missingId;
      }

      id = R.id.loginSignUpButton;
      Button loginSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSignUpButton == null) {
        break missingId;
      }

      id = R.id.loginSubTitleTextView;
      TextView loginSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.loginTitleTextView;
      TextView loginTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTextView == null) {
        break missingId;
      }

      id = R.id.loginVermicomposterIdTextView;
      TextView loginVermicomposterIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginVermicomposterIdTextView == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, loginConstraintLayout,
          loginGetIdEditText, loginSignUpButton, loginSubTitleTextView, loginTitleTextView,
          loginVermicomposterIdTextView);
    }
    // Reached only through a break, with id still holding the first id whose lookup returned null;
    // its resource name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

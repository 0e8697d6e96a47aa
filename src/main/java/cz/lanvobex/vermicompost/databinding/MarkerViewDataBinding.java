/*
 * Binds a layout whose root is a LinearLayoutCompat holding two text views. inflate loads the
 * layout, optionally adds it to a parent, and passes it to bind. bind looks up both text views by
 * id and returns a binding only if both exist; otherwise it throws NullPointerException naming the
 * missing id.
 */
package cz.lanvobex.vermicompost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lanvobex.vermicompost.R;

public final class MarkerViewDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView markerTimeTextView;

  @NonNull
  public final TextView markerValueTextView;

  private MarkerViewDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView markerTimeTextView, @NonNull TextView markerValueTextView) {
    this.rootView = rootView;
    this.markerTimeTextView = markerTimeTextView;
    this.markerValueTextView = markerValueTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so this returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.marker_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerViewDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.markerTimeTextView;
      // The time view is checked first, so if both views are missing, the exception names this id.
      TextView markerTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (markerTimeTextView == null) {
        break missingId;
      }

      id = R.id.markerValueTextView;
      TextView markerValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (markerValueTextView == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only here, after both lookups, so a wrong root type
      // surfaces as ClassCastException only when both children exist.
      return new MarkerViewDataBinding((LinearLayoutCompat) rootView, markerTimeTextView,
          markerValueTextView);
    }
    // id still holds the id whose lookup returned null; its resource name fills the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

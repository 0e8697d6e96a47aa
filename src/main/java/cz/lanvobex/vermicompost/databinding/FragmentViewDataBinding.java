/*
 * Binds the data viewing layout to typed fields: the root constraint layout, two nested constraint
 * layouts, a LineChart, two spinners, a button and eleven text views. Callers get an instance from
 * either inflate overload or from bind on an already inflated view, and all three paths end in
 * bind. bind resolves every child by id and either returns a complete binding or throws. The
 * fields are final and set once in the private constructor, so a binding never changes which views
 * it points to.
 */
package cz.lanvobex.vermicompost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import cz.lanvobex.vermicompost.R;

public final class FragmentViewDataBinding implements ViewBinding {
  /**
   * Same object as viewDataConstraintLayout, because bind passes the cast root view into both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dataLoadingLoadDataButton;

  @NonNull
  public final Spinner dataLoadingTimeStepSpinner;

  @NonNull
  public final TextView dataLoadingTimeStepTitleTextView;

  @NonNull
  public final TextView fromDateTextView;

  @NonNull
  public final TextView fromTimeDateTextView;

  @NonNull
  public final TextView fromTimeTextView;

  @NonNull
  public final TextView lastDataTimeTV;

  @NonNull
  public final TextView sensorSelectCoverTextView;

  @NonNull
  public final Spinner sensorSelectSensorSpinner;

  @NonNull
  public final TextView sensorSelectTitleTextView;

  @NonNull
  public final TextView toDateTextView;

  @NonNull
  public final TextView toTimeDateTextView;

  @NonNull
  public final TextView toTimeTextView;

  @NonNull
  public final ConstraintLayout viewDataConstraintLayout;

  @NonNull
  public final ConstraintLayout viewDataDataLoadingConstraintLayout;

  /**
   * If a view of another type carries this id, the assignment in bind fails with
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final LineChart viewDataLineChart;

  @NonNull
  public final ConstraintLayout viewDataSensorSelectConstraintLayout;

  @NonNull
  public final TextView viewDataVermicompostIdTextView;

  /**
   * Parameter order must match the call in bind argument for argument. Many parameters share a
   * type (eleven TextViews, three ConstraintLayouts, two Spinners), so a swapped pair would still
   * compile but bind the wrong view to a field.
   */
  private FragmentViewDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dataLoadingLoadDataButton, @NonNull Spinner dataLoadingTimeStepSpinner,
      @NonNull TextView dataLoadingTimeStepTitleTextView, @NonNull TextView fromDateTextView,
      @NonNull TextView fromTimeDateTextView, @NonNull TextView fromTimeTextView,
      @NonNull TextView lastDataTimeTV, @NonNull TextView sensorSelectCoverTextView,
      @NonNull Spinner sensorSelectSensorSpinner, @NonNull TextView sensorSelectTitleTextView,
      @NonNull TextView toDateTextView, @NonNull TextView toTimeDateTextView,
      @NonNull TextView toTimeTextView, @NonNull ConstraintLayout viewDataConstraintLayout,
      @NonNull ConstraintLayout viewDataDataLoadingConstraintLayout,
      @NonNull LineChart viewDataLineChart,
      @NonNull ConstraintLayout viewDataSensorSelectConstraintLayout,
      @NonNull TextView viewDataVermicompostIdTextView) {
    this.rootView = rootView;
    this.dataLoadingLoadDataButton = dataLoadingLoadDataButton;
    this.dataLoadingTimeStepSpinner = dataLoadingTimeStepSpinner;
    this.dataLoadingTimeStepTitleTextView = dataLoadingTimeStepTitleTextView;
    this.fromDateTextView = fromDateTextView;
    this.fromTimeDateTextView = fromTimeDateTextView;
    this.fromTimeTextView = fromTimeTextView;
    this.lastDataTimeTV = lastDataTimeTV;
    this.sensorSelectCoverTextView = sensorSelectCoverTextView;
    this.sensorSelectSensorSpinner = sensorSelectSensorSpinner;
    this.sensorSelectTitleTextView = sensorSelectTitleTextView;
    this.toDateTextView = toDateTextView;
    this.toTimeDateTextView = toTimeDateTextView;
    this.toTimeTextView = toTimeTextView;
    this.viewDataConstraintLayout = viewDataConstraintLayout;
    this.viewDataDataLoadingConstraintLayout = viewDataDataLoadingConstraintLayout;
    this.viewDataLineChart = viewDataLineChart;
    this.viewDataSensorSelectConstraintLayout = viewDataSensorSelectConstraintLayout;
    this.viewDataVermicompostIdTextView = viewDataVermicompostIdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout root itself. When
    // attachToParent is true, the root is added to parent afterwards, and a non-null parent still
    // supplies layout parameters either way.
    View root = inflater.inflate(R.layout.fragment_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the exception names
      // the first one in this sequence.
      id = R.id.dataLoadingLoadDataButton;
      Button dataLoadingLoadDataButton = ViewBindings.findChildViewById(rootView, id);
      if (dataLoadingLoadDataButton == null) {
        break missingId;
      }

      id = R.id.dataLoadingTimeStepSpinner;
      Spinner dataLoadingTimeStepSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dataLoadingTimeStepSpinner == null) {
        break missingId;
      }

      id = R.id.dataLoadingTimeStepTitleTextView;
      TextView dataLoadingTimeStepTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataLoadingTimeStepTitleTextView == null) {
        break missingId;
      }

      id = R.id.fromDateTextView;
      TextView fromDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTextView == null) {
        break missingId;
      }

      id = R.id.fromTimeDateTextView;
      TextView fromTimeDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeDateTextView == null) {
        break missingId;
      }

      id = R.id.fromTimeTextView;
      TextView fromTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeTextView == null) {
        break missingId;
      }

      id = R.id.lastDataTimeTV;
      TextView lastDataTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (lastDataTimeTV == null) {
        break missingId;
      }

      id = R.id.sensorSelectCoverTextView;
      TextView sensorSelectCoverTextView = ViewBindings.findChildViewById(rootView, id);
      if (sensorSelectCoverTextView == null) {
        break missingId;
      }

      id = R.id.sensorSelectSensorSpinner;
      Spinner sensorSelectSensorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sensorSelectSensorSpinner == null) {
        break missingId;
      }

      id = R.id.sensorSelectTitleTextView;
      TextView sensorSelectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sensorSelectTitleTextView == null) {
        break missingId;
      }

      id = R.id.toDateTextView;
      TextView toDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (toDateTextView == null) {
        break missingId;
      }

      id = R.id.toTimeDateTextView;
      TextView toTimeDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTimeDateTextView == null) {
        break missingId;
      }

      id = R.id.toTimeTextView;
      TextView toTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTimeTextView == null) {
        break missingId;
      }

      // The root is this layout itself, so it is cast rather than looked up. The cast runs only
      // after the thirteen lookups above have succeeded, so a root of the wrong type shows up as
      // ClassCastException here, not earlier.
      ConstraintLayout viewDataConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.viewDataDataLoadingConstraintLayout;
      // The nested section containers are resolved by id like any other child, so they must carry
      // these ids somewhere below the root.
      ConstraintLayout viewDataDataLoadingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDataDataLoadingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.viewDataLineChart;
      LineChart viewDataLineChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDataLineChart == null) {
        break missingId;
      }

      id = R.id.viewDataSensorSelectConstraintLayout;
      ConstraintLayout viewDataSensorSelectConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDataSensorSelectConstraintLayout == null) {
        break missingId;
      }

      id = R.id.viewDataVermicompostIdTextView;
      TextView viewDataVermicompostIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewDataVermicompostIdTextView == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; both casts yield the same
      // object as viewDataConstraintLayout.
      return new FragmentViewDataBinding((ConstraintLayout) rootView, dataLoadingLoadDataButton,
          dataLoadingTimeStepSpinner, dataLoadingTimeStepTitleTextView, fromDateTextView,
          fromTimeDateTextView, fromTimeTextView, lastDataTimeTV, sensorSelectCoverTextView,
          sensorSelectSensorSpinner, sensorSelectTitleTextView, toDateTextView, toTimeDateTextView,
          toTimeTextView, viewDataConstraintLayout, viewDataDataLoadingConstraintLayout,
          viewDataLineChart, viewDataSensorSelectConstraintLayout, viewDataVermicompostIdTextView);
    }
    // Reached only through a break, with id holding the first view whose lookup returned null;
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_appraisal_history layout. inflate builds the view tree and passes it
 * to bind, which finds the list container, back button and progress bar under the root and keeps
 * them in final fields. getRoot returns the ConstraintLayout root for setContentView. bind throws
 * if any of the three ids is absent, so a caller holding an instance can use every field without
 * null checks.
 */
package jp.co.jalralio.gushinori.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalralio.gushinori.R;

/**
 * Holds the views of R.layout.activity_appraisal_history, each found by id.
 */
public final class ActivityAppraisalHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appraisalHistoryLinearLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityAppraisalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appraisalHistoryLinearLayout, @NonNull Button backButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appraisalHistoryLinearLayout = appraisalHistoryLinearLayout;
    this.backButton = backButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppraisalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraisalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added afterwards when
    // attachToParent is true. A null parent with true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_appraisal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraisalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id names the view that was not
    // found, and the message below shows its resource name.
    missingId: {
      id = R.id.appraisalHistoryLinearLayout;
      LinearLayout appraisalHistoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (appraisalHistoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException.
      return new ActivityAppraisalHistoryBinding((ConstraintLayout) rootView,
          appraisalHistoryLinearLayout, backButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

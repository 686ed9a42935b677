/*
 * Wraps the inflated activity_induction layout. inflate builds the view tree and passes it to
 * bind, which finds seven contract image views, a progress bar and the top bar's back button under
 * the root and stores them in final fields. getRoot returns the ConstraintLayout root. bind either
 * returns a binding with all nine views present or throws, naming the first id it could not find.
 */
package jp.co.jalralio.gushinori.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalralio.gushinori.R;

/**
 * Holds the views of R.layout.activity_induction, each found by id.
 */
public final class ActivityInductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The contract buttons are ImageViews, not Buttons, each found by its own id, contractButton1
   * through contractButton7.
   */
  @NonNull
  public final ImageView contractButton1;

  @NonNull
  public final ImageView contractButton2;

  @NonNull
  public final ImageView contractButton3;

  @NonNull
  public final ImageView contractButton4;

  @NonNull
  public final ImageView contractButton5;

  @NonNull
  public final ImageView contractButton6;

  @NonNull
  public final ImageView contractButton7;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up under the id topBarBackButton, not the backButton id the other layouts use.
   */
  @NonNull
  public final Button topBarBackButton;

  /**
   * The constructor is private, so every instance comes from bind with all fields already
   * non-null.
   */
  private ActivityInductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contractButton1, @NonNull ImageView contractButton2,
      @NonNull ImageView contractButton3, @NonNull ImageView contractButton4,
      @NonNull ImageView contractButton5, @NonNull ImageView contractButton6,
      @NonNull ImageView contractButton7, @NonNull ProgressBar progressBar,
      @NonNull Button topBarBackButton) {
    this.rootView = rootView;
    this.contractButton1 = contractButton1;
    this.contractButton2 = contractButton2;
    this.contractButton3 = contractButton3;
    this.contractButton4 = contractButton4;
    this.contractButton5 = contractButton5;
    this.contractButton6 = contractButton6;
    this.contractButton7 = contractButton7;
    this.progressBar = progressBar;
    this.topBarBackButton = topBarBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters without adding
    // the view. When attachToParent is true, the view is added just below, and a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_induction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInductionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and id is assigned before each search, so a break leaves id
    // on the first view not found.
    missingId: {
      id = R.id.contractButton1;
      // findChildViewById searches the whole subtree under rootView, not only its direct children.
      ImageView contractButton1 = ViewBindings.findChildViewById(rootView, id);
      if (contractButton1 == null) {
        break missingId;
      }

      id = R.id.contractButton2;
      ImageView contractButton2 = ViewBindings.findChildViewById(rootView, id);
      if (contractButton2 == null) {
        break missingId;
      }

      id = R.id.contractButton3;
      ImageView contractButton3 = ViewBindings.findChildViewById(rootView, id);
      if (contractButton3 == null) {
        break missingId;
      }

      id = R.id.contractButton4;
      ImageView contractButton4 = ViewBindings.findChildViewById(rootView, id);
      if (contractButton4 == null) {
        break missingId;
      }

      id = R.id.contractButton5;
      ImageView contractButton5 = ViewBindings.findChildViewById(rootView, id);
      if (contractButton5 == null) {
        break missingId;
      }

      id = R.id.contractButton6;
      ImageView contractButton6 = ViewBindings.findChildViewById(rootView, id);
      if (contractButton6 == null) {
        break missingId;
      }

      id = R.id.contractButton7;
      ImageView contractButton7 = ViewBindings.findChildViewById(rootView, id);
      if (contractButton7 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBarBackButton;
      Button topBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityInductionBinding((ConstraintLayout) rootView, contractButton1,
          contractButton2, contractButton3, contractButton4, contractButton5, contractButton6,
          contractButton7, progressBar, topBarBackButton);
    }
    // getResourceName turns the id into its full resource name for the message; the error is
    // thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

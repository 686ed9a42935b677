/*
 * Gives typed access to the five views of the activity_animation layout. inflate creates the tree
 * from that layout and passes its root to bind. bind finds each required child by id in a fixed
 * order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the ConstraintLayout root for
 * the activity to show.
 */
package jp.co.jalralio.gushinori.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalralio.gushinori.R;

/**
 * All fields are final and are assigned once, in the private constructor that only bind calls.
 */
public final class ActivityAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button animationSkipButton;

  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView topBarBackground;

  /**
   * The two RelativeLayout parameters sit next to each other, so swapping mainRelativeLayout and
   * topBar in the call from bind would compile but store them in the wrong fields.
   */
  private ActivityAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button animationSkipButton, @NonNull RelativeLayout mainRelativeLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout topBar,
      @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.animationSkipButton = animationSkipButton;
    this.mainRelativeLayout = mainRelativeLayout;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build LayoutParams. Attachment is left to the
    // next step, which calls addView on parent and so needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is animationSkipButton, mainRelativeLayout, progressBar, topBar, then
   * topBarBackground. If both progressBar and topBar are absent, the error names progressBar.
   */
  @NonNull
  public static ActivityAnimationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      id = R.id.animationSkipButton;
      Button animationSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (animationSkipButton == null) {
        break missingId;
      }

      id = R.id.mainRelativeLayout;
      RelativeLayout mainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      ImageView topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a root of
      // another type fails here with a cast error.
      return new ActivityAnimationBinding((ConstraintLayout) rootView, animationSkipButton,
          mainRelativeLayout, progressBar, topBar, topBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven required child views of the activity_specified_commerce layout:
 * a back button, a progress bar, a scroll view, two relative layouts, a linear layout and a
 * top-bar image. The inflate overloads create the view tree and pass its root to bind. bind looks
 * each child up by ID in a fixed order and throws on the first one absent; otherwise it casts the
 * root to ConstraintLayout and builds the binding.
 */
package jp.co.jalralio.gushinori.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalralio.gushinori.R;

public final class ActivitySpecifiedCommerceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout subLinearLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView topBarBackground;

  private ActivitySpecifiedCommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull RelativeLayout mainRelativeLayout,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull LinearLayout subLinearLayout, @NonNull RelativeLayout topBar,
      @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.mainRelativeLayout = mainRelativeLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subLinearLayout = subLinearLayout;
    this.topBar = topBar;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecifiedCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecifiedCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own root, then adds it to parent
    // only when asked. With attachToParent true, parent must be non-null, and if bind later
    // throws, the root is already in parent.
    View root = inflater.inflate(R.layout.activity_specified_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecifiedCommerceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view. For example, a layout without topBar breaks with id equal to R.id.topBar and skips the
    // lookup of topBarBackground.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subLinearLayout;
      LinearLayout subLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLinearLayout == null) {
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

      // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout fails at
      // this cast with a ClassCastException.
      return new ActivitySpecifiedCommerceBinding((ConstraintLayout) rootView, backButton,
          mainRelativeLayout, progressBar, scrollView, subLinearLayout, topBar, topBarBackground);
    }
    // Resolves the ID to its resource name for the message; the thrown NullPointerException stops
    // construction, so no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

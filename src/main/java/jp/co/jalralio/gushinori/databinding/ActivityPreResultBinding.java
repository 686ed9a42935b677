/*
 * Binds the views of the activity_pre_result layout to typed, final fields so callers can use them
 * without their own lookups. Both inflate overloads inflate that layout and pass its root to bind,
 * and bind can also be called directly on a root that was inflated elsewhere. bind looks up each
 * required view by ID in a fixed order and, only when every lookup succeeds, passes them all to
 * the private constructor; getRoot then returns the root ConstraintLayout. The first view that is
 * not found ends the process with a NullPointerException that names that ID, so no instance is
 * ever built with a null field.
 */
package jp.co.jalralio.gushinori.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalralio.gushinori.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, which
 * only bind calls. A binding therefore always reflects the view tree it was bound to.
 */
public final class ActivityPreResultBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. It is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attractiviness;

  @NonNull
  public final RelativeLayout attractivinessRelativeLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button backTopButton;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthtime;

  @NonNull
  public final ImageButton contractButton;

  @NonNull
  public final TextView contractDescription1;

  @NonNull
  public final TextView contractDescription2;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final TextView fromPref;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton preResultAppraisalButton;

  @NonNull
  public final ImageButton preResultAppraisalPartlyButton;

  @NonNull
  public final ImageButton preResultProfileChangeButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The fields resultInfo11 through resultInfo26 map to the IDs resultInfo1_1 through
   * resultInfo2_6. The underscore in each ID is dropped in the field name, so search the layout
   * for resultInfo1_1 rather than resultInfo11.
   */
  @NonNull
  public final ImageView resultInfo11;

  @NonNull
  public final ImageView resultInfo12;

  @NonNull
  public final ImageView resultInfo13;

  @NonNull
  public final ImageView resultInfo14;

  @NonNull
  public final ImageView resultInfo15;

  @NonNull
  public final ImageView resultInfo16;

  @NonNull
  public final ImageView resultInfo21;

  @NonNull
  public final ImageView resultInfo22;

  @NonNull
  public final ImageView resultInfo23;

  @NonNull
  public final ImageView resultInfo24;

  @NonNull
  public final ImageView resultInfo25;

  @NonNull
  public final ImageView resultInfo26;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout subMenuConstraint;

  @NonNull
  public final ImageView subMenuTitleBottom;

  @NonNull
  public final RelativeLayout subMenuTitleCenter;

  @NonNull
  public final RelativeLayout subMenuTitleRelativeLayout;

  @NonNull
  public final ImageView subMenuTitleTop;

  /**
   * The target-prefixed TextViews are bound to their own IDs, separate from birthday, birthtime,
   * fromPref, fullName and gender above, so each one is a distinct view.
   */
  @NonNull
  public final TextView targetBirthday;

  @NonNull
  public final TextView targetBirthtime;

  @NonNull
  public final TextView targetFromPref;

  @NonNull
  public final TextView targetFullName;

  @NonNull
  public final TextView targetGender;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  @NonNull
  public final ImageView topBarBackground;

  private ActivityPreResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attractiviness, @NonNull RelativeLayout attractivinessRelativeLayout,
      @NonNull Button backButton, @NonNull Button backTopButton, @NonNull TextView birthday,
      @NonNull TextView birthtime, @NonNull ImageButton contractButton,
      @NonNull TextView contractDescription1, @NonNull TextView contractDescription2,
      @NonNull ConstraintLayout firstConstraintLayout, @NonNull TextView fromPref,
      @NonNull TextView fullName, @NonNull TextView gender, @NonNull Guideline guideline33,
      @NonNull Guideline guideline85, @NonNull ImageView imageView,
      @NonNull ImageButton preResultAppraisalButton,
      @NonNull ImageButton preResultAppraisalPartlyButton,
      @NonNull ImageButton preResultProfileChangeButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView resultInfo11, @NonNull ImageView resultInfo12,
      @NonNull ImageView resultInfo13, @NonNull ImageView resultInfo14,
      @NonNull ImageView resultInfo15, @NonNull ImageView resultInfo16,
      @NonNull ImageView resultInfo21, @NonNull ImageView resultInfo22,
      @NonNull ImageView resultInfo23, @NonNull ImageView resultInfo24,
      @NonNull ImageView resultInfo25, @NonNull ImageView resultInfo26,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout subMenuConstraint,
      @NonNull ImageView subMenuTitleBottom, @NonNull RelativeLayout subMenuTitleCenter,
      @NonNull RelativeLayout subMenuTitleRelativeLayout, @NonNull ImageView subMenuTitleTop,
      @NonNull TextView targetBirthday, @NonNull TextView targetBirthtime,
      @NonNull TextView targetFromPref, @NonNull TextView targetFullName,
      @NonNull TextView targetGender, @NonNull TextView textView,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull ImageView topBarBackground) {
    // Each argument is stored as given, with no checks here; nulls are kept out only by the checks
    // in bind.
    this.rootView = rootView;
    this.attractiviness = attractiviness;
    this.attractivinessRelativeLayout = attractivinessRelativeLayout;
    this.backButton = backButton;
    this.backTopButton = backTopButton;
    this.birthday = birthday;
    this.birthtime = birthtime;
    this.contractButton = contractButton;
    this.contractDescription1 = contractDescription1;
    this.contractDescription2 = contractDescription2;
    this.firstConstraintLayout = firstConstraintLayout;
    this.fromPref = fromPref;
    this.fullName = fullName;
    this.gender = gender;
    this.guideline33 = guideline33;
    this.guideline85 = guideline85;
    this.imageView = imageView;
    this.preResultAppraisalButton = preResultAppraisalButton;
    this.preResultAppraisalPartlyButton = preResultAppraisalPartlyButton;
    this.preResultProfileChangeButton = preResultProfileChangeButton;
    this.progressBar = progressBar;
    this.resultInfo11 = resultInfo11;
    this.resultInfo12 = resultInfo12;
    this.resultInfo13 = resultInfo13;
    this.resultInfo14 = resultInfo14;
    this.resultInfo15 = resultInfo15;
    this.resultInfo16 = resultInfo16;
    this.resultInfo21 = resultInfo21;
    this.resultInfo22 = resultInfo22;
    this.resultInfo23 = resultInfo23;
    this.resultInfo24 = resultInfo24;
    this.resultInfo25 = resultInfo25;
    this.resultInfo26 = resultInfo26;
    this.scrollView = scrollView;
    this.subMenuConstraint = subMenuConstraint;
    this.subMenuTitleBottom = subMenuTitleBottom;
    this.subMenuTitleCenter = subMenuTitleCenter;
    this.subMenuTitleRelativeLayout = subMenuTitleRelativeLayout;
    this.subMenuTitleTop = subMenuTitleTop;
    this.targetBirthday = targetBirthday;
    this.targetBirthtime = targetBirthtime;
    this.targetFromPref = targetFromPref;
    this.targetFullName = targetFullName;
    this.targetGender = targetGender;
    this.textView = textView;
    this.titleRelativeLayout = titleRelativeLayout;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the layout's own root and never the parent given to inflate, because inflate always
    // hands bind the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivityPreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root stands alone and the three-argument form
    // never reaches addView. With no parent, the inflater ignores the root's layout_ attributes
    // from the XML.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When parent is non-null, it is used to
   * build the root's layout parameters even if the view is not attached.
   */
  @NonNull
  public static ActivityPreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // inflated view, when it attaches. Inflating detached keeps root pointing at the layout's own
    // root, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_pre_result, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and a null parent here throws
      // NullPointerException. Callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Each call builds a new binding and repeats every lookup, so keep the returned binding rather
   * than calling bind again on the same root.
   */
  @NonNull
  public static ActivityPreResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the code after the block.
    // The success path returns from inside the block, so the code after it runs only when a view
    // is missing.
    missingId: {
      id = R.id.attractiviness;
      // ViewBindings.findChildViewById returns null rather than throwing when no view with this ID
      // is found under rootView, and the null checks test for exactly that.
      TextView attractiviness = ViewBindings.findChildViewById(rootView, id);
      if (attractiviness == null) {
        break missingId;
      }

      id = R.id.attractivinessRelativeLayout;
      RelativeLayout attractivinessRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attractivinessRelativeLayout == null) {
        break missingId;
      }

      // For example, if attractiviness and attractivinessRelativeLayout are found but backButton
      // is not, id holds R.id.backButton when the break runs and the exception names backButton.
      // Views later in the order are never looked up.
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backTopButton;
      Button backTopButton = ViewBindings.findChildViewById(rootView, id);
      if (backTopButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthtime;
      TextView birthtime = ViewBindings.findChildViewById(rootView, id);
      if (birthtime == null) {
        break missingId;
      }

      id = R.id.contractButton;
      ImageButton contractButton = ViewBindings.findChildViewById(rootView, id);
      if (contractButton == null) {
        break missingId;
      }

      id = R.id.contractDescription1;
      TextView contractDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (contractDescription1 == null) {
        break missingId;
      }

      id = R.id.contractDescription2;
      TextView contractDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (contractDescription2 == null) {
        break missingId;
      }

      id = R.id.firstConstraintLayout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fromPref;
      TextView fromPref = ViewBindings.findChildViewById(rootView, id);
      if (fromPref == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // Guidelines only help position views inside a ConstraintLayout, but they are looked up and
      // required like any other view, so removing one from the layout makes bind throw.
      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline85;
      Guideline guideline85 = ViewBindings.findChildViewById(rootView, id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.preResultAppraisalButton;
      ImageButton preResultAppraisalButton = ViewBindings.findChildViewById(rootView, id);
      if (preResultAppraisalButton == null) {
        break missingId;
      }

      id = R.id.preResultAppraisalPartlyButton;
      ImageButton preResultAppraisalPartlyButton = ViewBindings.findChildViewById(rootView, id);
      if (preResultAppraisalPartlyButton == null) {
        break missingId;
      }

      id = R.id.preResultProfileChangeButton;
      ImageButton preResultProfileChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (preResultProfileChangeButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The six resultInfo1_ IDs are looked up before the six resultInfo2_ IDs. This order matters
      // only for which missing view is reported first.
      id = R.id.resultInfo1_1;
      ImageView resultInfo11 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo11 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_2;
      ImageView resultInfo12 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo12 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_3;
      ImageView resultInfo13 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo13 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_4;
      ImageView resultInfo14 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo14 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_5;
      ImageView resultInfo15 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo15 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_6;
      ImageView resultInfo16 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo16 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_1;
      ImageView resultInfo21 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo21 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_2;
      ImageView resultInfo22 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo22 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_3;
      ImageView resultInfo23 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo23 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_4;
      ImageView resultInfo24 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo24 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_5;
      ImageView resultInfo25 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo25 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_6;
      ImageView resultInfo26 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo26 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subMenuConstraint;
      ConstraintLayout subMenuConstraint = ViewBindings.findChildViewById(rootView, id);
      if (subMenuConstraint == null) {
        break missingId;
      }

      id = R.id.subMenuTitleBottom;
      ImageView subMenuTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleBottom == null) {
        break missingId;
      }

      id = R.id.subMenuTitleCenter;
      RelativeLayout subMenuTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleCenter == null) {
        break missingId;
      }

      id = R.id.subMenuTitleRelativeLayout;
      RelativeLayout subMenuTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.subMenuTitleTop;
      ImageView subMenuTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleTop == null) {
        break missingId;
      }

      id = R.id.targetBirthday;
      TextView targetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthday == null) {
        break missingId;
      }

      id = R.id.targetBirthtime;
      TextView targetBirthtime = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthtime == null) {
        break missingId;
      }

      id = R.id.targetFromPref;
      TextView targetFromPref = ViewBindings.findChildViewById(rootView, id);
      if (targetFromPref == null) {
        break missingId;
      }

      id = R.id.targetFullName;
      TextView targetFullName = ViewBindings.findChildViewById(rootView, id);
      if (targetFullName == null) {
        break missingId;
      }

      id = R.id.targetGender;
      TextView targetGender = ViewBindings.findChildViewById(rootView, id);
      if (targetGender == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleRelativeLayout;
      RelativeLayout titleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRelativeLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view was found.
      id = R.id.topBarBackground;
      ImageView topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have succeeded, instead of the missing-view
      // exception.
      return new ActivityPreResultBinding((ConstraintLayout) rootView, attractiviness,
          attractivinessRelativeLayout, backButton, backTopButton, birthday, birthtime,
          contractButton, contractDescription1, contractDescription2, firstConstraintLayout,
          fromPref, fullName, gender, guideline33, guideline85, imageView,
          preResultAppraisalButton, preResultAppraisalPartlyButton, preResultProfileChangeButton,
          progressBar, resultInfo11, resultInfo12, resultInfo13, resultInfo14, resultInfo15,
          resultInfo16, resultInfo21, resultInfo22, resultInfo23, resultInfo24, resultInfo25,
          resultInfo26, scrollView, subMenuConstraint, subMenuTitleBottom, subMenuTitleCenter,
          subMenuTitleRelativeLayout, subMenuTitleTop, targetBirthday, targetBirthtime,
          targetFromPref, targetFullName, targetGender, textView, titleRelativeLayout,
          topBarBackground);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "jp.co.jalralio.gushinori:id/backButton", so the message names the exact view. If id is unknown
    // to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This point is reached only through a break, so id is the ID whose lookup returned null.
    // Throwing means no partial binding is ever returned, which keeps the @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

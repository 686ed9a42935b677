/*
 * Gives typed access to the views of the activity_additional_update layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up each required child by
 * resource id and hands all of them, with the root, to the private constructor, which stores them
 * in final fields. If any lookup fails, bind stops at that view and throws, so no instance is ever
 * built with a missing view. Callers obtain an instance only through inflate or bind and use
 * getRoot for the top ConstraintLayout.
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
 * Every field is final and is set only by the constructor, and the constructor runs only after all
 * lookups in bind have succeeded.
 */
public final class ActivityAdditionalUpdateBinding implements ViewBinding {
  /**
   * Holds the View passed to bind, cast to ConstraintLayout, so bind needs a ConstraintLayout root
   * or the cast fails when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three additionalUpdateSubMenuBackground fields are looked up one after another at the
   * start of bind, so a missing one is reported before any other view.
   */
  @NonNull
  public final ImageView additionalUpdateSubMenuBackgroundBottom;

  @NonNull
  public final RelativeLayout additionalUpdateSubMenuBackgroundCenter;

  @NonNull
  public final ImageView additionalUpdateSubMenuBackgroundHead;

  @NonNull
  public final ImageButton appraisalButton;

  @NonNull
  public final ImageButton appraisalButtonAllSee;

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
  public final TextView contractDescription3;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final TextView fromPref;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView gender;

  /**
   * Guideline fields keep their layout id names as they stand; the numbers are part of the ids.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton partlyAppraisalButton;

  @NonNull
  public final ImageButton preResultProfileChangeButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field resultInfo11 is bound from resource id resultInfo1_1, and resultInfo21 from
   * resultInfo2_1. The underscore in the id is dropped in the field name, so a search by field
   * name will not find the id.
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

  /**
   * Like every other public field, this one is non-null once an instance exists, because bind
   * returns only after each lookup has found a view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout subMenuConstraint;

  @NonNull
  public final RelativeLayout subMenuTitleRelativeLayout;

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

  /**
   * Private, so bind is the only way in. Many parameters share a type, such as ImageView or
   * TextView, so two arguments swapped in the call from bind would still compile but would store
   * the wrong views.
   */
  private ActivityAdditionalUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView additionalUpdateSubMenuBackgroundBottom,
      @NonNull RelativeLayout additionalUpdateSubMenuBackgroundCenter,
      @NonNull ImageView additionalUpdateSubMenuBackgroundHead,
      @NonNull ImageButton appraisalButton, @NonNull ImageButton appraisalButtonAllSee,
      @NonNull TextView attractiviness, @NonNull RelativeLayout attractivinessRelativeLayout,
      @NonNull Button backButton, @NonNull Button backTopButton, @NonNull TextView birthday,
      @NonNull TextView birthtime, @NonNull ImageButton contractButton,
      @NonNull TextView contractDescription1, @NonNull TextView contractDescription2,
      @NonNull TextView contractDescription3, @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull TextView fromPref, @NonNull TextView fullName, @NonNull TextView gender,
      @NonNull Guideline guideline33, @NonNull Guideline guideline85, @NonNull ImageView imageView,
      @NonNull ImageButton partlyAppraisalButton,
      @NonNull ImageButton preResultProfileChangeButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView resultInfo11, @NonNull ImageView resultInfo12,
      @NonNull ImageView resultInfo13, @NonNull ImageView resultInfo14,
      @NonNull ImageView resultInfo15, @NonNull ImageView resultInfo16,
      @NonNull ImageView resultInfo21, @NonNull ImageView resultInfo22,
      @NonNull ImageView resultInfo23, @NonNull ImageView resultInfo24,
      @NonNull ImageView resultInfo25, @NonNull ImageView resultInfo26,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout subMenuConstraint,
      @NonNull RelativeLayout subMenuTitleRelativeLayout, @NonNull TextView targetBirthday,
      @NonNull TextView targetBirthtime, @NonNull TextView targetFromPref,
      @NonNull TextView targetFullName, @NonNull TextView targetGender, @NonNull TextView textView,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull ImageView topBarBackground) {
    // Plain field stores with no checks; non-null values are ensured earlier by the null tests in
    // bind.
    this.rootView = rootView;
    this.additionalUpdateSubMenuBackgroundBottom = additionalUpdateSubMenuBackgroundBottom;
    this.additionalUpdateSubMenuBackgroundCenter = additionalUpdateSubMenuBackgroundCenter;
    this.additionalUpdateSubMenuBackgroundHead = additionalUpdateSubMenuBackgroundHead;
    this.appraisalButton = appraisalButton;
    this.appraisalButtonAllSee = appraisalButtonAllSee;
    this.attractiviness = attractiviness;
    this.attractivinessRelativeLayout = attractivinessRelativeLayout;
    this.backButton = backButton;
    this.backTopButton = backTopButton;
    this.birthday = birthday;
    this.birthtime = birthtime;
    this.contractButton = contractButton;
    this.contractDescription1 = contractDescription1;
    this.contractDescription2 = contractDescription2;
    this.contractDescription3 = contractDescription3;
    this.firstConstraintLayout = firstConstraintLayout;
    this.fromPref = fromPref;
    this.fullName = fullName;
    this.gender = gender;
    this.guideline33 = guideline33;
    this.guideline85 = guideline85;
    this.imageView = imageView;
    this.partlyAppraisalButton = partlyAppraisalButton;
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
    this.subMenuTitleRelativeLayout = subMenuTitleRelativeLayout;
    this.targetBirthday = targetBirthday;
    this.targetBirthtime = targetBirthtime;
    this.targetFromPref = targetFromPref;
    this.targetFullName = targetFullName;
    this.targetGender = targetGender;
    this.textView = textView;
    this.titleRelativeLayout = titleRelativeLayout;
    this.topBarBackground = topBarBackground;
  }

  /**
   * Returns the same object given to bind. After inflate, this is the root of the inflated layout,
   * ready to pass to the activity.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater cannot build
   * LayoutParams for the root, so the root's layout attributes take effect only once a container
   * adds it.
   */
  @NonNull
  public static ActivityAdditionalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAdditionalUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attach, so the inflater can use the parent to build
    // LayoutParams without adding the view. Any adding is done just below, under the caller's
    // flag.
    View root = inflater.inflate(R.layout.activity_additional_update, parent, false);
    // With attachToParent set, the root is added to the parent before binding. Binding searches
    // only within root, so the outcome of the lookups does not depend on this step.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures in bind reach the caller of inflate as the same NullPointerException.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout whose tree has
   * every required id. Views are checked in a fixed order, so only the first missing one is
   * reported. For example, if both backButton and textView are absent, the message names
   * backButton, because it is checked first.
   */
  @NonNull
  public static ActivityAdditionalUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    // The only normal exit from this labelled block is the return at its end. Each break skips
    // that return and falls through to the throw below, with id still holding the failed id.
    missingId: {
      // id is set before each lookup so that, if the lookup fails, the id used in the error
      // message is the one just tried.
      id = R.id.additionalUpdateSubMenuBackgroundBottom;
      // findChildViewById searches rootView's descendants for the given id. Its generic result
      // takes the type of the local variable, so a view of a different class under that id fails
      // the cast instead of returning null.
      ImageView additionalUpdateSubMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id; leaving the block here skips every
      // remaining lookup.
      if (additionalUpdateSubMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.additionalUpdateSubMenuBackgroundCenter;
      RelativeLayout additionalUpdateSubMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (additionalUpdateSubMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.additionalUpdateSubMenuBackgroundHead;
      ImageView additionalUpdateSubMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (additionalUpdateSubMenuBackgroundHead == null) {
        break missingId;
      }

      id = R.id.appraisalButton;
      ImageButton appraisalButton = ViewBindings.findChildViewById(rootView, id);
      if (appraisalButton == null) {
        break missingId;
      }

      id = R.id.appraisalButtonAllSee;
      ImageButton appraisalButtonAllSee = ViewBindings.findChildViewById(rootView, id);
      if (appraisalButtonAllSee == null) {
        break missingId;
      }

      id = R.id.attractiviness;
      TextView attractiviness = ViewBindings.findChildViewById(rootView, id);
      if (attractiviness == null) {
        break missingId;
      }

      id = R.id.attractivinessRelativeLayout;
      RelativeLayout attractivinessRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attractivinessRelativeLayout == null) {
        break missingId;
      }

      // Both back buttons are plain Button views rather than ImageButton, so the layout must
      // declare them as Button or a subclass of it.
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

      id = R.id.contractDescription3;
      TextView contractDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (contractDescription3 == null) {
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

      // Guidelines are looked up like any other view; a layout without them fails here even though
      // they draw nothing.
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

      id = R.id.partlyAppraisalButton;
      ImageButton partlyAppraisalButton = ViewBindings.findChildViewById(rootView, id);
      if (partlyAppraisalButton == null) {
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

      // The twelve resultInfo lookups run row 1 then row 2, each from 1 to 6, and this order
      // decides which missing id is reported first.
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

      // The ScrollView is bound directly by its own id, like every other view; the lookup does not
      // depend on it being the parent of any other bound view.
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

      id = R.id.subMenuTitleRelativeLayout;
      RelativeLayout subMenuTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleRelativeLayout == null) {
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

      // Last check: reaching the return below proves all of the required views were found.
      id = R.id.topBarBackground;
      ImageView topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      // rootView is cast here, not at the start of bind, so a wrong root type shows up only after
      // every lookup has succeeded. The argument order must match the constructor's parameter list
      // exactly.
      return new ActivityAdditionalUpdateBinding((ConstraintLayout) rootView,
          additionalUpdateSubMenuBackgroundBottom, additionalUpdateSubMenuBackgroundCenter,
          additionalUpdateSubMenuBackgroundHead, appraisalButton, appraisalButtonAllSee,
          attractiviness, attractivinessRelativeLayout, backButton, backTopButton, birthday,
          birthtime, contractButton, contractDescription1, contractDescription2, contractDescription3,
          firstConstraintLayout, fromPref, fullName, gender, guideline33, guideline85, imageView,
          partlyAppraisalButton, preResultProfileChangeButton, progressBar, resultInfo11,
          resultInfo12, resultInfo13, resultInfo14, resultInfo15, resultInfo16, resultInfo21,
          resultInfo22, resultInfo23, resultInfo24, resultInfo25, resultInfo26, scrollView,
          subMenuConstraint, subMenuTitleRelativeLayout, targetBirthday, targetBirthtime,
          targetFromPref, targetFullName, targetGender, textView, titleRelativeLayout,
          topBarBackground);
    }
    // Resolves the int id to its full resource name for the message, e.g. "Missing required view
    // with ID: jp.co.jalralio.gushinori:id/backButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding returned by inflate or bind is never null and
    // never partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_result layout, so callers can reach its
 * buttons, text fields, images, WebView, progress bar and scroll view without repeated ID lookups.
 * Either inflate overload builds the view tree from R.layout.activity_result and passes its root
 * to bind. bind finds every required child by ID and fails on the first absent one; only after all
 * are found does it cast the root to ConstraintLayout and call the private constructor. Once
 * built, each public field is final and was checked non-null, and getRoot returns the same root
 * the views were found under.
 */
package jp.co.jalralio.gushinori.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalralio.gushinori.R;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout, so a layout whose root is another type fails in bind with a
   * ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * advertising3 is the first ID bind checks, so a layout missing it reports that ID even when
   * later views are missing too.
   */
  @NonNull
  public final WebView advertising3;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button backTopButton;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthtime;

  @NonNull
  public final TextView fromPref;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView gender;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, yet bind still requires
   * both, so deleting either from the layout XML makes bind throw.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final RelativeLayout iconAdRelativeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView motif11;

  @NonNull
  public final ImageView motif15;

  @NonNull
  public final ImageView motif23;

  @NonNull
  public final ImageView motif26;

  @NonNull
  public final ImageView motifTitle1;

  @NonNull
  public final ImageView motifTitle3;

  @NonNull
  public final ImageView motifTitle5;

  @NonNull
  public final ImageView motifTitle6;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, so those
   * views can be shown or hidden together through this one reference.
   */
  @NonNull
  public final Group profile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recommendDescription;

  @NonNull
  public final LinearLayout recommendLinearLayout;

  /**
   * Field names drop the underscore of their IDs: resultInfo11 is bound from R.id.resultInfo1_1,
   * resultInfo26 from R.id.resultInfo2_6, and likewise for all twelve resultInfo views.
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
  public final ImageView resultMajorTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout subMenuLinearLayout;

  /**
   * The target-prefixed TextViews are distinct views from birthday, birthtime, fromPref, fullName
   * and gender; each has its own ID, and both sets must exist for bind to succeed.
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
  public final Group targetProfile;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  @NonNull
  public final ImageView topBarBackground;

  /**
   * Private, so bind is the only way to build a binding, which means every argument has already
   * been checked non-null. The parameter order must match the call at the end of bind exactly. The
   * twelve resultInfo arguments keep the underscored ID spelling and are stored into fields
   * without it.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull WebView advertising3,
      @NonNull Button backButton, @NonNull Button backTopButton, @NonNull TextView birthday,
      @NonNull TextView birthtime, @NonNull TextView fromPref, @NonNull TextView fullName,
      @NonNull TextView gender, @NonNull Guideline guideline33, @NonNull Guideline guideline85,
      @NonNull RelativeLayout iconAdRelativeLayout, @NonNull ImageView imageView,
      @NonNull ImageView motif11, @NonNull ImageView motif15, @NonNull ImageView motif23,
      @NonNull ImageView motif26, @NonNull ImageView motifTitle1, @NonNull ImageView motifTitle3,
      @NonNull ImageView motifTitle5, @NonNull ImageView motifTitle6, @NonNull Group profile,
      @NonNull ProgressBar progressBar, @NonNull TextView recommendDescription,
      @NonNull LinearLayout recommendLinearLayout, @NonNull ImageView resultInfo1_1,
      @NonNull ImageView resultInfo1_2, @NonNull ImageView resultInfo1_3,
      @NonNull ImageView resultInfo1_4, @NonNull ImageView resultInfo1_5,
      @NonNull ImageView resultInfo1_6, @NonNull ImageView resultInfo2_1,
      @NonNull ImageView resultInfo2_2, @NonNull ImageView resultInfo2_3,
      @NonNull ImageView resultInfo2_4, @NonNull ImageView resultInfo2_5,
      @NonNull ImageView resultInfo2_6, @NonNull ImageView resultMajorTitle,
      @NonNull ScrollView scrollView, @NonNull LinearLayout subMenuLinearLayout,
      @NonNull TextView targetBirthday, @NonNull TextView targetBirthtime,
      @NonNull TextView targetFromPref, @NonNull TextView targetFullName,
      @NonNull TextView targetGender, @NonNull Group targetProfile,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.advertising3 = advertising3;
    this.backButton = backButton;
    this.backTopButton = backTopButton;
    this.birthday = birthday;
    this.birthtime = birthtime;
    this.fromPref = fromPref;
    this.fullName = fullName;
    this.gender = gender;
    this.guideline33 = guideline33;
    this.guideline85 = guideline85;
    this.iconAdRelativeLayout = iconAdRelativeLayout;
    this.imageView = imageView;
    this.motif11 = motif11;
    this.motif15 = motif15;
    this.motif23 = motif23;
    this.motif26 = motif26;
    this.motifTitle1 = motifTitle1;
    this.motifTitle3 = motifTitle3;
    this.motifTitle5 = motifTitle5;
    this.motifTitle6 = motifTitle6;
    this.profile = profile;
    this.progressBar = progressBar;
    this.recommendDescription = recommendDescription;
    this.recommendLinearLayout = recommendLinearLayout;
    this.resultInfo11 = resultInfo1_1;
    this.resultInfo12 = resultInfo1_2;
    this.resultInfo13 = resultInfo1_3;
    this.resultInfo14 = resultInfo1_4;
    this.resultInfo15 = resultInfo1_5;
    this.resultInfo16 = resultInfo1_6;
    this.resultInfo21 = resultInfo2_1;
    this.resultInfo22 = resultInfo2_2;
    this.resultInfo23 = resultInfo2_3;
    this.resultInfo24 = resultInfo2_4;
    this.resultInfo25 = resultInfo2_5;
    this.resultInfo26 = resultInfo2_6;
    this.resultMajorTitle = resultMajorTitle;
    this.scrollView = scrollView;
    this.subMenuLinearLayout = subMenuLinearLayout;
    this.targetBirthday = targetBirthday;
    this.targetBirthtime = targetBirthtime;
    this.targetFromPref = targetFromPref;
    this.targetFullName = targetFullName;
    this.targetGender = targetGender;
    this.targetProfile = targetProfile;
    this.titleRelativeLayout = titleRelativeLayout;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received; every call returns that same object.
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which
    // bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      // Attached here instead of by the inflater so that root stays the inflated view; it is added
      // as the last child of parent.
      parent.addView(root);
    }
    // If any required child is absent, bind throws; when attachToParent was true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path, with id still holding the ID that was not found. For example, if motif15 is
    // missing, id equals R.id.motif15 at the break and the earlier lookups are discarded.
    missingId: {
      // findChildViewById searches below rootView and returns null when no view has this ID. The
      // result is assigned to a WebView-typed local, so a view of another class under this ID
      // fails with a ClassCastException rather than a break.
      id = R.id.advertising3;
      WebView advertising3 = ViewBindings.findChildViewById(rootView, id);
      if (advertising3 == null) {
        break missingId;
      }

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

      id = R.id.iconAdRelativeLayout;
      RelativeLayout iconAdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconAdRelativeLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.motif11;
      ImageView motif11 = ViewBindings.findChildViewById(rootView, id);
      if (motif11 == null) {
        break missingId;
      }

      id = R.id.motif15;
      ImageView motif15 = ViewBindings.findChildViewById(rootView, id);
      if (motif15 == null) {
        break missingId;
      }

      id = R.id.motif23;
      ImageView motif23 = ViewBindings.findChildViewById(rootView, id);
      if (motif23 == null) {
        break missingId;
      }

      id = R.id.motif26;
      ImageView motif26 = ViewBindings.findChildViewById(rootView, id);
      if (motif26 == null) {
        break missingId;
      }

      id = R.id.motifTitle1;
      ImageView motifTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (motifTitle1 == null) {
        break missingId;
      }

      id = R.id.motifTitle3;
      ImageView motifTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (motifTitle3 == null) {
        break missingId;
      }

      id = R.id.motifTitle5;
      ImageView motifTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (motifTitle5 == null) {
        break missingId;
      }

      id = R.id.motifTitle6;
      ImageView motifTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (motifTitle6 == null) {
        break missingId;
      }

      id = R.id.profile;
      Group profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommendDescription;
      TextView recommendDescription = ViewBindings.findChildViewById(rootView, id);
      if (recommendDescription == null) {
        break missingId;
      }

      id = R.id.recommendLinearLayout;
      LinearLayout recommendLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearLayout == null) {
        break missingId;
      }

      // Local names keep the underscore of the IDs; the twelve lookups run 1_1 to 1_6, then 2_1 to
      // 2_6.
      id = R.id.resultInfo1_1;
      ImageView resultInfo1_1 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo1_1 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_2;
      ImageView resultInfo1_2 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo1_2 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_3;
      ImageView resultInfo1_3 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo1_3 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_4;
      ImageView resultInfo1_4 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo1_4 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_5;
      ImageView resultInfo1_5 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo1_5 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_6;
      ImageView resultInfo1_6 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo1_6 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_1;
      ImageView resultInfo2_1 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo2_1 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_2;
      ImageView resultInfo2_2 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo2_2 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_3;
      ImageView resultInfo2_3 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo2_3 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_4;
      ImageView resultInfo2_4 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo2_4 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_5;
      ImageView resultInfo2_5 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo2_5 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_6;
      ImageView resultInfo2_6 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo2_6 == null) {
        break missingId;
      }

      // resultMajorTitle is checked after all resultInfo views, so when several views are missing,
      // the one reported is the first in this sequence, not the first in the layout.
      id = R.id.resultMajorTitle;
      ImageView resultMajorTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultMajorTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subMenuLinearLayout;
      LinearLayout subMenuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subMenuLinearLayout == null) {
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

      id = R.id.targetProfile;
      Group targetProfile = ViewBindings.findChildViewById(rootView, id);
      if (targetProfile == null) {
        break missingId;
      }

      id = R.id.titleRelativeLayout;
      RelativeLayout titleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      ImageView topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned non-null. The cast of rootView happens here,
      // after the lookups, so a root that is not a ConstraintLayout passes every check and only
      // then fails.
      return new ActivityResultBinding((ConstraintLayout) rootView, advertising3, backButton,
          backTopButton, birthday, birthtime, fromPref, fullName, gender, guideline33, guideline85,
          iconAdRelativeLayout, imageView, motif11, motif15, motif23, motif26, motifTitle1,
          motifTitle3, motifTitle5, motifTitle6, profile, progressBar, recommendDescription,
          recommendLinearLayout, resultInfo1_1, resultInfo1_2, resultInfo1_3, resultInfo1_4,
          resultInfo1_5, resultInfo1_6, resultInfo2_1, resultInfo2_2, resultInfo2_3, resultInfo2_4,
          resultInfo2_5, resultInfo2_6, resultMajorTitle, scrollView, subMenuLinearLayout,
          targetBirthday, targetBirthtime, targetFromPref, targetFullName, targetGender,
          targetProfile, titleRelativeLayout, topBarBackground);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/name, so the message shows which view is absent, for example one ending in
    // id/topBarBackground when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the failure surfaces at bind time instead of later as a
    // null field; concat joins the fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

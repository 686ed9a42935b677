/*
 * Looks up every view of the register screen's layout and holds them in final fields, so callers
 * reach each view without searching for it themselves. Both inflate overloads build
 * R.layout.activity_register and hand the root to bind, and bind can also be called on a root that
 * was inflated elsewhere. bind searches for 57 ids in a fixed order and stops at the first one
 * that is missing, throwing a NullPointerException that names that resource. The private
 * constructor runs only after every lookup has succeeded, so a binding never exists with one of
 * its views absent.
 */
package jp.co.jalralio.gushinori.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalralio.gushinori.R;
import jp.co.jalralio.gushinori.activity.RegisterScrollView;
import jp.co.jalralio.gushinori.activity.RegisterSpinner;

/**
 * Holds the views of R.layout.activity_register, each found by id.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The same View that was passed to bind, cast to ConstraintLayout. It is exposed only through
   * getRoot, which is what an activity passes to setContentView or a parent adds as its child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor. bind creates an instance only
   * after all lookups have returned non-null, so callers can use any field without a null check.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthtime;

  @NonNull
  public final TextView birthtimeText;

  /**
   * The declared type is enforced at bind time. findChildViewById is generic, so assigning its
   * result to a RegisterSpinner variable makes a view of another class fail with
   * ClassCastException inside bind, not later.
   */
  @NonNull
  public final RegisterSpinner blood;

  @NonNull
  public final TextView bloodText;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText firstNameKana;

  @NonNull
  public final TextView firstNameKanaText;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final RegisterSpinner fromPref;

  @NonNull
  public final TextView fromPrefText;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final EditText fullNameKana;

  @NonNull
  public final TextView fullNameKanaText;

  @NonNull
  public final TextView fullNameText;

  /**
   * genderF and genderM are found from the root, not from inside this group. bind only proves that
   * each exists somewhere under the root, not that the two buttons belong to this RadioGroup.
   */
  @NonNull
  public final RadioGroup genderButton;

  @NonNull
  public final RadioButton genderF;

  @NonNull
  public final RadioButton genderM;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText lastNameKana;

  @NonNull
  public final TextView lastNameKanaText;

  @NonNull
  public final TextView lastNameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView registerImageView1;

  @NonNull
  public final ImageView registerImageView3;

  @NonNull
  public final ImageView registerImageView4;

  /**
   * Held as the project's RegisterScrollView type, so the view with this id in the layout must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RegisterScrollView scrollView;

  @NonNull
  public final Button submitButton;

  /**
   * The target fields form a second set with the same 24 kinds of view as the unprefixed form
   * fields, matched type for type (TextView, EditText, RegisterSpinner, RadioGroup, RadioButton).
   */
  @NonNull
  public final TextView targetBirthday;

  @NonNull
  public final TextView targetBirthdayText;

  @NonNull
  public final TextView targetBirthtime;

  @NonNull
  public final TextView targetBirthtimeText;

  @NonNull
  public final RegisterSpinner targetBlood;

  @NonNull
  public final TextView targetBloodText;

  @NonNull
  public final EditText targetFirstName;

  @NonNull
  public final EditText targetFirstNameKana;

  @NonNull
  public final TextView targetFirstNameKanaText;

  @NonNull
  public final TextView targetFirstNameText;

  @NonNull
  public final RegisterSpinner targetFromPref;

  @NonNull
  public final TextView targetFromPrefText;

  @NonNull
  public final EditText targetFullName;

  @NonNull
  public final EditText targetFullNameKana;

  @NonNull
  public final TextView targetFullNameKanaText;

  @NonNull
  public final TextView targetFullNameText;

  @NonNull
  public final RadioGroup targetGenderButton;

  @NonNull
  public final RadioButton targetGenderF;

  @NonNull
  public final RadioButton targetGenderM;

  @NonNull
  public final TextView targetGenderText;

  @NonNull
  public final EditText targetLastName;

  @NonNull
  public final EditText targetLastNameKana;

  @NonNull
  public final TextView targetLastNameKanaText;

  @NonNull
  public final TextView targetLastNameText;

  @NonNull
  public final ImageView topBarBackground;

  /**
   * Only bind calls this. Parameters follow the alphabetical order of the ids, and many share the
   * type TextView or EditText. Swapping two of them in the call at the end of bind would still
   * compile but would wire the wrong views, so the parameter list and that call must change
   * together.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull TextView birthday, @NonNull TextView birthdayText, @NonNull TextView birthtime,
      @NonNull TextView birthtimeText, @NonNull RegisterSpinner blood, @NonNull TextView bloodText,
      @NonNull Button clearButton, @NonNull EditText firstName, @NonNull EditText firstNameKana,
      @NonNull TextView firstNameKanaText, @NonNull TextView firstNameText,
      @NonNull RegisterSpinner fromPref, @NonNull TextView fromPrefText, @NonNull EditText fullName,
      @NonNull EditText fullNameKana, @NonNull TextView fullNameKanaText,
      @NonNull TextView fullNameText, @NonNull RadioGroup genderButton,
      @NonNull RadioButton genderF, @NonNull RadioButton genderM, @NonNull TextView genderText,
      @NonNull EditText lastName, @NonNull EditText lastNameKana,
      @NonNull TextView lastNameKanaText, @NonNull TextView lastNameText,
      @NonNull ProgressBar progressBar, @NonNull ImageView registerImageView1,
      @NonNull ImageView registerImageView3, @NonNull ImageView registerImageView4,
      @NonNull RegisterScrollView scrollView, @NonNull Button submitButton,
      @NonNull TextView targetBirthday, @NonNull TextView targetBirthdayText,
      @NonNull TextView targetBirthtime, @NonNull TextView targetBirthtimeText,
      @NonNull RegisterSpinner targetBlood, @NonNull TextView targetBloodText,
      @NonNull EditText targetFirstName, @NonNull EditText targetFirstNameKana,
      @NonNull TextView targetFirstNameKanaText, @NonNull TextView targetFirstNameText,
      @NonNull RegisterSpinner targetFromPref, @NonNull TextView targetFromPrefText,
      @NonNull EditText targetFullName, @NonNull EditText targetFullNameKana,
      @NonNull TextView targetFullNameKanaText, @NonNull TextView targetFullNameText,
      @NonNull RadioGroup targetGenderButton, @NonNull RadioButton targetGenderF,
      @NonNull RadioButton targetGenderM, @NonNull TextView targetGenderText,
      @NonNull EditText targetLastName, @NonNull EditText targetLastNameKana,
      @NonNull TextView targetLastNameKanaText, @NonNull TextView targetLastNameText,
      @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.birthday = birthday;
    this.birthdayText = birthdayText;
    this.birthtime = birthtime;
    this.birthtimeText = birthtimeText;
    this.blood = blood;
    this.bloodText = bloodText;
    this.clearButton = clearButton;
    this.firstName = firstName;
    this.firstNameKana = firstNameKana;
    this.firstNameKanaText = firstNameKanaText;
    this.firstNameText = firstNameText;
    this.fromPref = fromPref;
    this.fromPrefText = fromPrefText;
    this.fullName = fullName;
    this.fullNameKana = fullNameKana;
    this.fullNameKanaText = fullNameKanaText;
    this.fullNameText = fullNameText;
    this.genderButton = genderButton;
    this.genderF = genderF;
    this.genderM = genderM;
    this.genderText = genderText;
    this.lastName = lastName;
    this.lastNameKana = lastNameKana;
    this.lastNameKanaText = lastNameKanaText;
    this.lastNameText = lastNameText;
    this.progressBar = progressBar;
    this.registerImageView1 = registerImageView1;
    this.registerImageView3 = registerImageView3;
    this.registerImageView4 = registerImageView4;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.targetBirthday = targetBirthday;
    this.targetBirthdayText = targetBirthdayText;
    this.targetBirthtime = targetBirthtime;
    this.targetBirthtimeText = targetBirthtimeText;
    this.targetBlood = targetBlood;
    this.targetBloodText = targetBloodText;
    this.targetFirstName = targetFirstName;
    this.targetFirstNameKana = targetFirstNameKana;
    this.targetFirstNameKanaText = targetFirstNameKanaText;
    this.targetFirstNameText = targetFirstNameText;
    this.targetFromPref = targetFromPref;
    this.targetFromPrefText = targetFromPrefText;
    this.targetFullName = targetFullName;
    this.targetFullNameKana = targetFullNameKana;
    this.targetFullNameKanaText = targetFullNameKanaText;
    this.targetFullNameText = targetFullNameText;
    this.targetGenderButton = targetGenderButton;
    this.targetGenderF = targetGenderF;
    this.targetGenderM = targetGenderM;
    this.targetGenderText = targetGenderText;
    this.targetLastName = targetLastName;
    this.targetLastNameKana = targetLastNameKana;
    this.targetLastNameKanaText = targetLastNameKanaText;
    this.targetLastNameText = targetLastNameText;
    this.topBarBackground = topBarBackground;
  }

  /**
   * Returns the layout's top-level view, which is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params generated from a container, so
   * whoever later adds it to a ViewGroup has to supply them, or the container's defaults apply.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by calling addView on parent after inflation, never by the inflater
   * itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent's type and the XML layout_ attributes without adding the view. The add happens
    // on the next lines, so bind always receives the layout's own root and never parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose subtree holds all 57 ids.
   * ViewBindings.findChildViewById searches the descendants of rootView.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the id being searched for at the moment of each check. When a lookup fails, it still
    // names that id after the block, and the error message is built from it.
    int id;
    // A labeled block. Every failed check breaks out of it to the error path, and the return at
    // its end is the only way to exit the method normally.
    missingId: {
      // Lookups run in the same alphabetical order as the fields. The first null stops the search,
      // so if, say, the tenth id is missing, the remaining 47 are never looked up and only the
      // tenth is reported.
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthtime;
      TextView birthtime = ViewBindings.findChildViewById(rootView, id);
      if (birthtime == null) {
        break missingId;
      }

      id = R.id.birthtimeText;
      TextView birthtimeText = ViewBindings.findChildViewById(rootView, id);
      if (birthtimeText == null) {
        break missingId;
      }

      id = R.id.blood;
      // The first lookup whose declared type is not a platform widget. A view with this id of any
      // other class fails here with ClassCastException rather than with the missing-id error.
      RegisterSpinner blood = ViewBindings.findChildViewById(rootView, id);
      if (blood == null) {
        break missingId;
      }

      id = R.id.bloodText;
      TextView bloodText = ViewBindings.findChildViewById(rootView, id);
      if (bloodText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameKana;
      EditText firstNameKana = ViewBindings.findChildViewById(rootView, id);
      if (firstNameKana == null) {
        break missingId;
      }

      id = R.id.firstNameKanaText;
      TextView firstNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameKanaText == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.fromPref;
      RegisterSpinner fromPref = ViewBindings.findChildViewById(rootView, id);
      if (fromPref == null) {
        break missingId;
      }

      id = R.id.fromPrefText;
      TextView fromPrefText = ViewBindings.findChildViewById(rootView, id);
      if (fromPrefText == null) {
        break missingId;
      }

      id = R.id.fullName;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameKana;
      EditText fullNameKana = ViewBindings.findChildViewById(rootView, id);
      if (fullNameKana == null) {
        break missingId;
      }

      id = R.id.fullNameKanaText;
      TextView fullNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameKanaText == null) {
        break missingId;
      }

      id = R.id.fullNameText;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.genderButton;
      RadioGroup genderButton = ViewBindings.findChildViewById(rootView, id);
      if (genderButton == null) {
        break missingId;
      }

      id = R.id.genderF;
      // Searched from the root, like every other view, rather than inside genderButton.
      RadioButton genderF = ViewBindings.findChildViewById(rootView, id);
      if (genderF == null) {
        break missingId;
      }

      id = R.id.genderM;
      RadioButton genderM = ViewBindings.findChildViewById(rootView, id);
      if (genderM == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameKana;
      EditText lastNameKana = ViewBindings.findChildViewById(rootView, id);
      if (lastNameKana == null) {
        break missingId;
      }

      id = R.id.lastNameKanaText;
      TextView lastNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameKanaText == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      TextView lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerImageView1;
      ImageView registerImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (registerImageView1 == null) {
        break missingId;
      }

      id = R.id.registerImageView3;
      ImageView registerImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (registerImageView3 == null) {
        break missingId;
      }

      id = R.id.registerImageView4;
      ImageView registerImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (registerImageView4 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      RegisterScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Beginning of the second set. It is checked in the same way, so a layout that lacks only
      // the target views still fails here.
      id = R.id.targetBirthday;
      TextView targetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthday == null) {
        break missingId;
      }

      id = R.id.targetBirthdayText;
      TextView targetBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthdayText == null) {
        break missingId;
      }

      id = R.id.targetBirthtime;
      TextView targetBirthtime = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthtime == null) {
        break missingId;
      }

      id = R.id.targetBirthtimeText;
      TextView targetBirthtimeText = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthtimeText == null) {
        break missingId;
      }

      id = R.id.targetBlood;
      RegisterSpinner targetBlood = ViewBindings.findChildViewById(rootView, id);
      if (targetBlood == null) {
        break missingId;
      }

      id = R.id.targetBloodText;
      TextView targetBloodText = ViewBindings.findChildViewById(rootView, id);
      if (targetBloodText == null) {
        break missingId;
      }

      id = R.id.targetFirstName;
      EditText targetFirstName = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstName == null) {
        break missingId;
      }

      id = R.id.targetFirstNameKana;
      EditText targetFirstNameKana = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstNameKana == null) {
        break missingId;
      }

      id = R.id.targetFirstNameKanaText;
      TextView targetFirstNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetFirstNameText;
      TextView targetFirstNameText = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstNameText == null) {
        break missingId;
      }

      id = R.id.targetFromPref;
      RegisterSpinner targetFromPref = ViewBindings.findChildViewById(rootView, id);
      if (targetFromPref == null) {
        break missingId;
      }

      id = R.id.targetFromPrefText;
      TextView targetFromPrefText = ViewBindings.findChildViewById(rootView, id);
      if (targetFromPrefText == null) {
        break missingId;
      }

      id = R.id.targetFullName;
      EditText targetFullName = ViewBindings.findChildViewById(rootView, id);
      if (targetFullName == null) {
        break missingId;
      }

      id = R.id.targetFullNameKana;
      EditText targetFullNameKana = ViewBindings.findChildViewById(rootView, id);
      if (targetFullNameKana == null) {
        break missingId;
      }

      id = R.id.targetFullNameKanaText;
      TextView targetFullNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (targetFullNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetFullNameText;
      TextView targetFullNameText = ViewBindings.findChildViewById(rootView, id);
      if (targetFullNameText == null) {
        break missingId;
      }

      id = R.id.targetGenderButton;
      RadioGroup targetGenderButton = ViewBindings.findChildViewById(rootView, id);
      if (targetGenderButton == null) {
        break missingId;
      }

      id = R.id.targetGenderF;
      RadioButton targetGenderF = ViewBindings.findChildViewById(rootView, id);
      if (targetGenderF == null) {
        break missingId;
      }

      id = R.id.targetGenderM;
      RadioButton targetGenderM = ViewBindings.findChildViewById(rootView, id);
      if (targetGenderM == null) {
        break missingId;
      }

      id = R.id.targetGenderText;
      TextView targetGenderText = ViewBindings.findChildViewById(rootView, id);
      if (targetGenderText == null) {
        break missingId;
      }

      id = R.id.targetLastName;
      EditText targetLastName = ViewBindings.findChildViewById(rootView, id);
      if (targetLastName == null) {
        break missingId;
      }

      id = R.id.targetLastNameKana;
      EditText targetLastNameKana = ViewBindings.findChildViewById(rootView, id);
      if (targetLastNameKana == null) {
        break missingId;
      }

      id = R.id.targetLastNameKanaText;
      TextView targetLastNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (targetLastNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetLastNameText;
      TextView targetLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (targetLastNameText == null) {
        break missingId;
      }

      // The last of the 57 lookups. Passing this check is what allows construction.
      id = R.id.topBarBackground;
      ImageView topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      // The cast happens only after every child has been found. A root that is not a
      // ConstraintLayout fails here with ClassCastException even though all the ids exist.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, backButton, birthday,
          birthdayText, birthtime, birthtimeText, blood, bloodText, clearButton, firstName,
          firstNameKana, firstNameKanaText, firstNameText, fromPref, fromPrefText, fullName,
          fullNameKana, fullNameKanaText, fullNameText, genderButton, genderF, genderM, genderText,
          lastName, lastNameKana, lastNameKanaText, lastNameText, progressBar, registerImageView1,
          registerImageView3, registerImageView4, scrollView, submitButton, targetBirthday,
          targetBirthdayText, targetBirthtime, targetBirthtimeText, targetBlood, targetBloodText,
          targetFirstName, targetFirstNameKana, targetFirstNameKanaText, targetFirstNameText,
          targetFromPref, targetFromPrefText, targetFullName, targetFullNameKana,
          targetFullNameKanaText, targetFullNameText, targetGenderButton, targetGenderF,
          targetGenderM, targetGenderText, targetLastName, targetLastNameKana,
          targetLastNameKanaText, targetLastNameText, topBarBackground);
    }
    // getResourceName turns the numeric id into the "package:id/name" form, so the message names
    // the missing view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which matches the @NonNull promise that every field makes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

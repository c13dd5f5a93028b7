/*
 * Holds the form's one-argument text functions as 26 shared instances of one Kotlin Lambda class,
 * and the index given to the constructor picks the branch of invoke that runs. Each branch casts
 * its argument to String. It then either returns a Boolean length check or returns the text
 * reformatted, through NumberFormatter or by re-inserting dashes. Most indexes only test that the
 * text is non-empty, including index 25, which has no case of its own. The field-named constants
 * are aliases of the lettered instances, and ProfileListablesBuilder pairs instances b through i
 * with a required-field message.
 */
package profile.editor;

import kotlin.jvm.internal.Lambda;

import app.model.NumberFormatter;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class InputValidator extends Lambda implements Function1 {
  /**
   * Instances b through j (indexes 0 to 7) are plain non-empty checks, as are n, r, u, v and y
   * through B. The rest test a specific length or reformat the text.
   */
  public static final InputValidator b = new InputValidator(1, 0);
  public static final InputValidator c = new InputValidator(1, 1);
  public static final InputValidator d = new InputValidator(1, 2);
  public static final InputValidator e = new InputValidator(1, 3);
  public static final InputValidator f = new InputValidator(1, 4);
  public static final InputValidator h = new InputValidator(1, 5);
  public static final InputValidator i = new InputValidator(1, 6);
  public static final InputValidator j = new InputValidator(1, 7);
  public static final InputValidator k = new InputValidator(1, 8);
  public static final InputValidator l = new InputValidator(1, 9);
  public static final InputValidator m = new InputValidator(1, 10);
  public static final InputValidator n = new InputValidator(1, 11);
  public static final InputValidator o = new InputValidator(1, 12);
  public static final InputValidator p = new InputValidator(1, 13);
  public static final InputValidator q = new InputValidator(1, 14);
  public static final InputValidator r = new InputValidator(1, 15);
  public static final InputValidator s = new InputValidator(1, 16);
  public static final InputValidator t = new InputValidator(1, 17);
  public static final InputValidator u = new InputValidator(1, 18);
  public static final InputValidator v = new InputValidator(1, 19);
  public static final InputValidator w = new InputValidator(1, 20);
  public static final InputValidator x = new InputValidator(1, 21);
  public static final InputValidator y = new InputValidator(1, 22);
  public static final InputValidator z = new InputValidator(1, 23);
  public static final InputValidator A = new InputValidator(1, 24);
  public static final InputValidator B = new InputValidator(1, 25);
  // The form's checks by field: each EMPTY/FORMAT check pairs with an error message, and the
  // validator of a field formats its text.
  public static final InputValidator TAX_NUMBER_EMPTY_ERROR_REGEX = j;
  public static final InputValidator TAX_NUMBER_FORMAT_ERROR_REGEX = k;
  public static final InputValidator taxNumber = l;
  public static final InputValidator REGISTRATION_NUMBER_FORMAT_ERROR_REGEX = m;
  public static final InputValidator REGISTRATION_NUMBER_EMPTY_ERROR_REGEX = n;
  public static final InputValidator registrationNumber = o;
  public static final InputValidator GROUP_NUMBER_FORMAT_ERROR_REGEX = p;
  public static final InputValidator groupNumber = q;
  public static final InputValidator PHONE_NUMBER_EMPTY_ERROR_REGEX = r;
  public static final InputValidator PHONE_NUMBER_FORMAT_ERROR_REGEX = s;
  public static final InputValidator phoneNumber = t;
  public static final InputValidator IDENTIFICATION_NUMBER_EMPTY_ERROR_REGEX = u;
  public static final InputValidator BUSINESS_PHONE_NUMBER_EMPTY_ERROR_REGEX = v;
  public static final InputValidator BUSINESS_PHONE_NUMBER_FORMAT_ERROR_REGEX = w;
  public static final InputValidator businessPhoneNumber = x;
  /**
   * Chooses the case in invoke and is fixed at construction, so an instance always applies the
   * same rule.
   */
  public final int index;

  /**
   * Every instance here passes arity 1 to Lambda, matching the single String argument that invoke
   * expects.
   */
  public InputValidator(int arity, int index) {
    super(arity);
    this.index = index;
  }

  @Override
  public final Object invoke(Object object) {
    String str;
    boolean bool;
    switch (this.index) {
      case 0:
        str = (String)object;
        return Boolean.valueOf(str.length() > 0);
      case 1:
        str = (String)object;
        return Boolean.valueOf(str.length() > 0);
      case 2:
        str = (String)object;
        return Boolean.valueOf(str.length() > 0);
      case 3:
        str = (String)object;
        return Boolean.valueOf(str.length() > 0);
      case 4:
        str = (String)object;
        return Boolean.valueOf(str.length() > 0);
      case 5:
        str = (String)object;
        return Boolean.valueOf(str.length() > 0);
      case 6:
        str = (String)object;
        return Boolean.valueOf(str.length() > 0);
      case 7:
        str = (String)object;
        return Boolean.valueOf(str.length() > 0);
      case 8:
        str = (String)object;
        // Tax number format: true only at exactly 13 characters, so an empty value also gives
        // false here, while emptiness has its own check j.
        return Boolean.valueOf((str.length() == 13));
      case 9:
        str = (String)object;
        return NumberFormatter.formatTaxNumber(str);
      case 10:
        str = (String)object;
        // Registration number format: an empty value passes, since emptiness is left to check n.
        // Otherwise only exactly 12 characters pass, so 11 gives false.
        if (str.length() == 0 || str.length() == 12) {
          bool = true;
        } else {
          bool = false;
        }
        return Boolean.valueOf(bool);
      case 11:
        str = (String)object;
        return Boolean.valueOf((str.length() > 0));
      case 12: {
        str = (String)object;
        // Removes any dashes already present, so that text which was formatted once can be
        // formatted again without doubled dashes.
        str = StringsKt.replace(str, "-", "", false);
        // Lengths 3 to 4 get one dash and lengths 5 to 10 get two, e.g. "1234" becomes "12-34" and
        // "1234567" becomes "12-34-567". Lengths 0 to 2, and 11 or more, come back without dashes.
        int length = str.length();
        // Re-inserts the dashes after the second and the fourth character
        if (3 <= length && length < 5) {
          str = StringsKt.substring(str, new IntRange(0, 1)) + "-" + str.substring(2);
        } else if (5 <= length && length < 11) {
          str = StringsKt.substring(str, new IntRange(0, 1)) + "-" + StringsKt.substring(str, new IntRange(2, 3)) + "-" + str.substring(4);
        }
        return str;
      }
      case 13:
        str = (String)object;
        // Group number format: empty, or exactly 13 characters, the same length as the tax number,
        // whose formatter the group number also uses below.
        if (str.length() == 0 || str.length() == 13) {
          bool = true;
        } else {
          bool = false;
        }
        return Boolean.valueOf(bool);
      case 14:
        str = (String)object;
        return NumberFormatter.formatTaxNumber(str);
      case 15:
        str = (String)object;
        return Boolean.valueOf((str.length() > 0));
      case 16:
        str = (String)object;
        // Phone number format: only 10 or 11 characters pass, so 9 and 12 give false.
        return Boolean.valueOf((10 <= str.length()) && (str.length() < 12));
      case 17:
        str = (String)object;
        return NumberFormatter.formatPhoneNumber(str);
      case 18:
        str = (String)object;
        return Boolean.valueOf((str.length() > 0));
      case 19:
        str = (String)object;
        return Boolean.valueOf((str.length() > 0));
      case 20:
        str = (String)object;
        // Same 10-to-11 character rule, applied to the business phone number.
        return Boolean.valueOf((10 <= str.length()) && (str.length() < 12));
      case 21:
        str = (String)object;
        return NumberFormatter.formatPhoneNumber(str);
      case 22:
        str = (String)object;
        return Boolean.valueOf((str.length() > 0));
      case 23:
        str = (String)object;
        return Boolean.valueOf((str.length() > 0));
      case 24:
        str = (String)object;
        return Boolean.valueOf((str.length() > 0));
    }
    // Reached only by indexes that have no case above, which here is index 25 (B), and it applies
    // the non-empty check.
    str = (String)object;
    return Boolean.valueOf((str.length() > 0));
  }
}

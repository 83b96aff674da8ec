/*
 * Two int identifier constants; elisa_prefs is assigned only during class initialization.
 */
package app.resources;

public final class PreferenceResourceIds {
  public static final int elisa_prefs;

  public static final int searchable = 2131886081;

  static {
    elisa_prefs = 2131886080;
  }
}

/*
 * A TextView that sets its typeface to the ArtScript font from Typefaces.get. Each of the four
 * constructors calls the superclass constructor and then init.
 */
package ru.telrevik.findcat.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.telrevik.findcat.zlib.utils.Typefaces;

public class FontView extends TextView {


  public FontView(Context context) {
    super(context);
    init(context, null);
  }

  public FontView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public FontView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public FontView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  /**
   * Runs after the superclass constructor, so the font set here replaces any typeface the
   * superclass applied.
   */
  private void init(Context context, AttributeSet attrs) {
    setTypeface(Typefaces.get(context, "fonts/ArtScript.ttf"));
  }
}

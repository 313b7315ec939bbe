/*
 * A TextView in the Exo2-Black font that can draw an outline around its text. The stroke settings
 * come from the CoustomTextView XML attributes in init, or from setStroke. When a stroke color is
 * present, onDraw draws the text twice. The first pass strokes it in the stroke color, and the
 * second pass fills it in the normal text color.
 */
package ru.telrevik.findcat.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.zlib.utils.Typefaces;

public class FontView1 extends TextView {

  /**
   * Boxed so that null can mean no outline. onDraw checks it before drawing the stroke.
   */
  private Integer strokeColor;
  private Paint.Join strokeJoin;
  private float strokeMiter;
  private float strokeWidth;

  public FontView1(Context context) {
    super(context);
    init(null);
  }

  public FontView1(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public FontView1(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }
  /**
   * Reads the CoustomTextView stroke attributes: color, join mode, miter and width. When
   * absent, width defaults to 1 px and miter to 10 px.
   */
  public void init(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CoustomTextView);
      // the stroke is drawn only when a stroke color is set
      if (a.hasValue(R.styleable.CoustomTextView_strokeColor)) {
        float strokeWidth = a.getDimensionPixelSize( R.styleable.CoustomTextView_strokeWidth, 1 );
        int strokeColor = a.getColor( R.styleable.CoustomTextView_strokeColor, Color.BLACK );
        float strokeMiter = a.getDimensionPixelSize( R.styleable.CoustomTextView_strokeMiter, 10 );
        // Maps the attribute to a join style: 0 gives MITER, 1 gives BEVEL and 2 gives ROUND. Any
        // other value, such as 5, leaves the join null.
        int mode = a.getInt( R.styleable.CoustomTextView_strokeJoinStyle, 0 );
        Paint.Join join;
        switch( mode ) {
          case 0:
            join = Paint.Join.MITER;
            break;
          case 1:
            join = Paint.Join.BEVEL;
            break;
          case 2:
            join = Paint.Join.ROUND;
            break;
          default:
            join = null;
        }
        setStroke( strokeWidth, strokeColor, join, strokeMiter );
      }
      // Returns the TypedArray for reuse. It runs whether or not a stroke color was found.
      a.recycle();
    }
    // Applied even when no attributes are given, so every constructor ends with this font.
    setTypeface(Typefaces.get(getContext(), "fonts/Exo2-Black.ttf"));
  }
  /**
   * Setting any stroke color here turns on the outline pass in onDraw.
   */
  public void setStroke( float strokeWidth, int strokeColor, Paint.Join strokeJoin, float strokeMiter ) {
    this.strokeWidth = strokeWidth;
    this.strokeColor = strokeColor;
    this.strokeJoin = strokeJoin;
    this.strokeMiter = strokeMiter;
  }

  @Override
  public void onDraw( Canvas canvas ) {
    // The current text color is saved, because the stroke pass temporarily replaces it with the
    // stroke color.
    int textColor = getCurrentTextColor();
    if( strokeColor != null ) {
      TextPaint textPaint = getPaint();
      textPaint.setStyle( Paint.Style.STROKE );
      textPaint.setStrokeJoin( strokeJoin );
      textPaint.setStrokeMiter( strokeMiter );
      setTextColor( strokeColor );
      textPaint.setStrokeWidth( strokeWidth );

      super.onDraw( canvas );

      // Restores the fill style and the original color, so the second pass paints the text body
      // over the outline.
      textPaint.setStyle( Paint.Style.FILL );
      setTextColor( textColor );
    }
    // Always runs. Without a stroke color, this is the only drawing pass.
    super.onDraw( canvas );
  }
}

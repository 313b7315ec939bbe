/*
 * Spinner that also draws centred text over the arc, by default a percentage set through
 * setProgress. The text position is recomputed from the measured size in onMeasure and on each
 * setText.
 */
package ru.telrevik.findcat.zlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import ru.telrevik.findcat.zlib.utils.Utils;

public class ViewProgressText extends ViewProgress {

	private Paint paintText;

	private String text;

	private float textWidth;
	private float textHeight;

	private float textX;
	private float textY;

	private static final int DEFAULT_TEXT_SIZE_SP = 12;

	private boolean visible;

	float progress = 0;

	public ViewProgressText(Context context) {
		super(context);
		init(context);
	}

	public ViewProgressText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setText(text);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(visible) {
			canvas.drawText(text, textX, textY, paintText);
		}
		invalidate();
	}

	@Override
	public void init(Context context) {
		super.init(context);

		visible = true;

		paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setColor(Color.WHITE);
		setTextSizeSp(DEFAULT_TEXT_SIZE_SP);
		setText("99.9%");
	}

	public void setText(String text) {
		this.text = text;
		textWidth = paintText.measureText(text);

		// Centred horizontally by the measured text width; the baseline is pushed down by 0.65 of
		// the text size so the glyphs look vertically centred. Before measuring, width and height
		// are 0, so onMeasure recomputes this.
		textX = (width - textWidth) * 0.5f;
		textY = (height + textHeight * 0.65f) * 0.5f;
		invalidate();
	}

	public void setProgress(float percent) {
		// Out-of-range values are clamped, so -5 shows 0.00% and 120 shows 100%.
		if(percent < 0) {
			percent = 0;
		} else if(percent > 100) {
			percent = 100;
		}

		// Fewer decimals are shown as the value grows: 5 gives "5.00%", 42.5 gives "42.5%" and 100
		// gives "100%". The decimal separator follows the default locale.
		// The bounds are where rounding reaches the next width, so 9.999 gives "10.0".
		if(percent < 9.995f) {
			text = String.format("%.2f", percent);
		} else if(percent < 99.95f) {
			text = String.format("%.1f", percent);
		} else {
			text = String.format("%.0f", percent);
		}

		text += "%";
		setText(text);
	}

	public void setTextVisibility(boolean visibility) {
		visible = visibility;
	}

	public void setTextSizeSp(float size) {
		textHeight = Utils.dpToPx(getResources(), size);
		paintText.setTextSize(textHeight);
	}

	public void setTextColor(String color) {
		paintText.setColor(Color.parseColor(color));
	}

}

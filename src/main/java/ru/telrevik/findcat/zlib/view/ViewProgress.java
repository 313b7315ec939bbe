/*
 * Endless spinner drawn as an arc that keeps rotating while its length cycles between short and
 * long. Each onDraw advances rotation and arc length by the real time since the previous frame,
 * steps through the Phase cycle, draws, and requests another draw, so the animation runs for as
 * long as the view is drawn. onMeasure sizes the arc rectangle from the measured size, stroke
 * width and padding; start and stop only gate the advancing and drawing.
 */
package ru.telrevik.findcat.zlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ru.telrevik.findcat.zlib.utils.Utils;

public class ViewProgress extends View {

	protected float width;
	protected float height;

	private static final float DEFAULT_LINE_WIDTH_SP = 4;
	private static final float MIN_SECTOR = 20;
	private static final float MAX_SECTOR = 270;
	private static final float VELOCITY_ROTATION_FAST = 640;
	private static final float VELOCITY_ROTATION_SLOW = 160;
	private static final float VELOCITY_SECTOR_EXPANSION = 480;
	private static final float VELOCITY_SECTOR_COMPRESSION = 480;
	private static final float PAUSE = 0.10f;

	private Paint paintProgress;
	private RectF rect;

	private float sector;
	private float rotation;
	private float timer;

	private long timePrevious;

	private boolean started;

	private Phase phase;

	/**
	 * Cycle of expand, pause, compress, pause; the pause phases keep spinning slowly while the
	 * timer counts up to PAUSE seconds.
	 */
	private enum Phase {
		EXPANSION,
		COMPRESSION,
		AFTER_EXPANSION,
		AFTER_COMPRESSION;

		public Phase getNext() {
			switch (this) {
				case EXPANSION:
					return AFTER_EXPANSION;
				case AFTER_EXPANSION:
					return COMPRESSION;
				case COMPRESSION:
					return AFTER_COMPRESSION;
				case AFTER_COMPRESSION:
					return EXPANSION;
				default:
					return this;
			}
		}
	}

	public ViewProgress(Context context) {
		super(context);
		init(context);
	}

	public ViewProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		height = getMeasuredHeight();

		// The arc rect depends on the measured size, so it is set here for the current stroke width
		// rather than in init, where width and height are still 0.
		setLineWidth(paintProgress.getStrokeWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.parseColor("#00000000"));

		long timeNow = System.currentTimeMillis();
		// Time-based steps keep the speed independent of frame rate: at 60 fps deltaTime is about
		// 0.0167 s, so EXPANSION adds about 10.7 degrees of rotation and 8 of arc per frame,
		// growing from 20 to 270 in roughly 0.52 s.
		float deltaTime = (timeNow - timePrevious) / 1000f;

		if(started) {
			switch(phase) {
				case EXPANSION:
					rotation += deltaTime * VELOCITY_ROTATION_FAST;
					sector += deltaTime * VELOCITY_SECTOR_EXPANSION;
					if(sector >= MAX_SECTOR) {
						sector = MAX_SECTOR;
						phase = this.phase.getNext();
					}
					break;

				case AFTER_EXPANSION:
					rotation += deltaTime * VELOCITY_ROTATION_SLOW;
					timer += deltaTime;
					if(timer > PAUSE) {
						timer = 0;
						phase = this.phase.getNext();
					}
					break;

				case COMPRESSION:
					rotation +=deltaTime * VELOCITY_ROTATION_SLOW;
					sector -= deltaTime * VELOCITY_SECTOR_COMPRESSION;
					if(sector <= MIN_SECTOR) {
						sector =MIN_SECTOR;
						phase = this.phase.getNext();
					}
					break;

				case AFTER_COMPRESSION:
					rotation += deltaTime * VELOCITY_ROTATION_SLOW;
					timer += deltaTime;
					if(timer > PAUSE) {
						timer = 0;
						phase = this.phase.getNext();
					}
					break;
			}

			control360();
			// A negative sweep draws the arc backwards from the rotation angle, so its leading end
			// sits at rotation.
			canvas.drawArc(rect, rotation, -sector, false, paintProgress);
		}

		// Updated even while stopped, so start does not cause one large jump covering the time
		// spent stopped.
		timePrevious = timeNow;

		// Requesting a redraw from inside onDraw is what keeps the animation running frame after
		// frame.
		invalidate();
	}

	public void init(Context context) {
		timer = 0;
		rotation = 0;
		sector =MIN_SECTOR;
		phase = Phase.EXPANSION;
		timePrevious = System.currentTimeMillis();
		rect = new RectF();

		paintProgress = new Paint();

		paintProgress.setStyle(Paint.Style.STROKE);
		paintProgress.setStrokeWidth(Utils.dpToPx(context.getResources(), DEFAULT_LINE_WIDTH_SP));
		paintProgress.setAntiAlias(true);
		setLineColor("#ffffff");

		started = true;
	}

	public void setLineColor(String color) {
		paintProgress.setColor(Color.parseColor(color));
	}

	public void setLineWidth(float width) {
		paintProgress.setStrokeWidth(width);
		// Insetting by half the stroke keeps it inside the view: a 100 px wide view with an 8 px
		// stroke and no padding gives left 4 and right 96. Before measuring, this.width is 0,
		// hence the recompute in onMeasure.
		rect.left = 0 + width * 0.5f + getPaddingLeft();
		rect.right = this.width - width * 0.5f - getPaddingRight();
		rect.top = 0 + width * 0.5f + getPaddingTop();
		rect.bottom = this.height - width * 0.5f - getPaddingBottom();
	}

	private void control360() {
		// Removes whole turns until the angle is 360 or less, keeping the float from growing
		// without bound.
		while(rotation > 360) {
			rotation -= 360;
		}
	}

	public void start() {started = true;}
	public void stop() {started = false;}
}
